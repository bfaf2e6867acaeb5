/*
 * Renders a contact card from the values held in a ContactCardLambda, and the variant picks one of
 * two layouts when the card is invoked inside a composition. Variant 0 draws a row with a round
 * person avatar beside a title and, when the subtitle is not blank, a phone icon followed by
 * content from SubtitleContentLambda. Any other variant draws a centered column with the title
 * above an emphasized subtitle. Colors come from the supplied ColorScheme, while text styles come
 * from MaterialTheme.typography.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

/**
 * Holds the card's inputs and draws nothing by itself; the invoke extension below renders it when
 * a composable calls it.
 */
class ContactCardLambda(
    val spacing: Spacing,
    val colorScheme: ColorScheme,
    val title: String,
    val showSubtitle: Boolean,
    val subtitle: String,
    val variant: Int
) {
    /**
     * Always yields variant 0, the row layout; its parameter order differs from the primary
     * constructor, with colorScheme first and showSubtitle last.
     */
    constructor(
        colorScheme: ColorScheme,
        sizing: Sizing,
        spacing: Spacing,
        title: String,
        subtitle: String,
        showSubtitle: Boolean
    ) : this(spacing, colorScheme, title, showSubtitle, subtitle, 0)
}

@Composable
operator fun ContactCardLambda.invoke() {
    // Only 0 selects the row; every other value, negatives included, falls to the centered column.
    when (variant) {
        0 -> {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = spacing.medium.sdp,
                    vertical = spacing.medium.sdp
                )
        ) {
            // Avatar
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .size(38.sdp)
                    .clip(CircleShape)
                    .background(colorScheme.primary.copy(alpha = 0.12f))
                    .border(1.sdp, colorScheme.primary.copy(alpha = 0.18f), CircleShape)
            ) {
                // The 20 sdp icon is centered in a 38 sdp circle filled with primary at alpha 0.12
                // and bordered at alpha 0.18; clip comes before background, so the fill stays
                // round.
                Icon(
                    Icons.Default.Person,
                    contentDescription = null,
                    tint = colorScheme.primary,
                    modifier = Modifier.size(20.sdp)
                )
            }

            Spacer(modifier = Modifier.width(spacing.medium.sdp))

            // weight(1f) gives this column all width left after the avatar and spacer, so a long
            // title is cut with an ellipsis instead of widening the row.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.bodySmall,
                    fontWeight = FontWeight.Bold,
                    color = colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // In this variant the subtitle row depends only on the text being non-blank;
                // showSubtitle does not hide it and only mirrors the icon below.
                if (subtitle.isNotBlank()) {
                    Spacer(modifier = Modifier.height(spacing.extraTiny.sdp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // When showSubtitle is true, scaleX -1 mirrors the phone icon at draw time
                        // without changing its 12 sdp layout size.
                        Icon(
                            Icons.Default.Phone,
                            contentDescription = null,
                            tint = colorScheme.onSurfaceVariant.copy(alpha = 0.82f),
                            modifier = Modifier
                                .size(12.sdp)
                                .graphicsLayer { if (showSubtitle) scaleX = -1f }
                        )
                        Spacer(
                            modifier = Modifier.width(
                                spacing.extraTiny.sdp
                            )
                        )
                        // Forces left-to-right layout for the subtitle content only, even when the
                        // surrounding row runs right-to-left.
                        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                            // Invoked directly with the composer in use and 0, so its content is
                            // emitted into this composition at this spot.
                            SubtitleContentLambda(
                                subtitle,
                                colorScheme
                            ).invoke(currentComposer, 0)
                        }
                    }
                }
            }
        }
        }
        else -> {
        Column(
            modifier = Modifier.padding(
                horizontal = spacing.extraLarge.sdp,
                vertical = spacing.small.sdp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.labelLarge,
                fontWeight = FontWeight.SemiBold,
                color = colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Unlike variant 0, this layout shows the subtitle only when showSubtitle is true,
            // even if the subtitle is blank.
            if (showSubtitle) {
                Spacer(modifier = Modifier.height(spacing.extraTiny.sdp))
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.ExtraBold,
                    color = colorScheme.primary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        }
    }
}
