/*
 * Builds one small piece of search-status UI in Jetpack Compose from values fixed at construction.
 * The secondary constructors all lead into the primary one, and invoke, called inside a
 * composition, branches once on mode to emit a single layout. Every padding and gap comes from the
 * spacing tokens scaled through sdp. Text is shown directly, formatted into a string resource, or
 * used as a key to pick one.
 */
package app.ui.animation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import java.util.Locale

/**
 * Renders one of several small status pieces, chosen by [mode]:
 * 0 timer, 1 warning row, 2 model label, 3 title, anything else a labelled value.
 */
class SearchStatusComposable(
    @JvmField val spacing: Spacing,
    @JvmField val text: String?,
    @JvmField val mode: Int,
) {

    @Suppress("UNUSED_PARAMETER")
    constructor(spacing: Spacing, sizing: Sizing, text: String?, mode: Int) : this(spacing, text, mode)

    /**
     * With no mode given this picks 0, so a two-argument instance always renders the animated
     * timer.
     */
    constructor(spacing: Spacing, text: String?) : this(spacing, text, 0)

    /**
     * Nothing is remembered between calls: mode and text are read from the instance each time
     * invoke runs, and the when picks exactly one branch.
     */
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // Only the last two characters are the animation key. For example, "01:45"
                    // gives "45", so the slide plays only when those two characters change. New
                    // digits enter from below while old ones leave upward. Text must be non-null
                    // here, or the non-null assertion throws.
                    AnimatedContent(
                        targetState = text!!.takeLast(2),
                        transitionSpec = {
                            (slideInVertically { it } + fadeIn()) togetherWith (slideOutVertically { -it } + fadeOut())
                        },
                        label = "timer_animation",
                    ) { value ->
                        Text(
                            text = value,
                            modifier = Modifier.padding(spacing.small.sdp),
                            style = MaterialTheme.typography.titleLarge,
                        )
                    }
                }
            }

            1 -> {
                Row(
                    modifier = Modifier.padding(spacing.medium.sdp),
                    horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null content description marks the icon as decorative for accessibility
                    // services.
                    Icon(
                        imageVector = Icons.Filled.Warning,
                        contentDescription = null,
                        modifier = Modifier.size(20.sdp),
                        tint = MaterialTheme.colorScheme.error,
                    )
                    // Non-blank text is passed as the format argument of one resource. Null, empty
                    // or whitespace-only text falls back to a fixed message. Weight 1f gives the
                    // message all the row width left after the 20.sdp icon and the medium gap.
                    Text(
                        text = if (!text.isNullOrBlank()) stringResource(2131756921, text) else stringResource(2131756922),
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onErrorContainer,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }

            2 -> {
                // Uppercasing with Locale.ROOT makes the match case-insensitive without depending
                // on the device language, so "fast" and "Fast_Search" get the same label. Null
                // text, unknown values and the GEMMA/DEEP_SEARCH group all resolve to one shared
                // resource.
                val label = when (text?.uppercase(Locale.ROOT)) {
                    "FAST", "FAST_SEARCH", "PARS_BERT" -> stringResource(2131755126)
                    "THINKING" -> stringResource(2131755129)
                    "GEMMA", "DEEP_SEARCH" -> stringResource(2131755124)
                    else -> stringResource(2131755124)
                }
                // The chosen label is always a resource string, never the raw text, so
                // unrecognised values never appear on screen.
                Text(
                    text = label,
                    modifier = Modifier.padding(horizontal = spacing.medium.sdp, vertical = spacing.small.sdp),
                    style = MaterialTheme.typography.labelSmall,
                )
            }

            3 -> {
                // Text must be non-null here. A long title is cut to one line and ends with an
                // ellipsis rather than wrapping.
                Text(
                    text = text!!,
                    modifier = Modifier.padding(horizontal = spacing.medium.sdp, vertical = spacing.small.sdp),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontWeight = FontWeight.Black,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium,
                )
            }

            else -> {
                // A half-alpha caption sits above the centered value. Both are capped to one line,
                // with spacing.small between them.
                Column(
                    modifier = Modifier.padding(horizontal = spacing.large.sdp, vertical = spacing.medium.sdp),
                    verticalArrangement = Arrangement.spacedBy(spacing.small.sdp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(2131755531),
                        color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.5f),
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelLarge,
                    )
                    // Text must be non-null in this fallback branch too, which covers every mode
                    // other than 0 to 3, including negative values.
                    Text(
                        text = text!!,
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontWeight = FontWeight.Black,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
        }
    }
}
