/*
 * Builds a lucky draw header: a row with the title on the left and a coloured status pill on the
 * right, optionally followed by a Markdown description panel. HeaderSection owns the layout and
 * hands the raw status string and the dark-mode flag to StatusBadge. StatusBadge turns them into a
 * container colour, a content colour and a localised label. All three choices compare against the
 * same exact strings, Open, Closed and Drawn, and any other value gets neutral colours and the
 * ended label.
 */
package ir.privilor.lucky_draw_presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import dev.jeziellago.compose.markdowntext.MarkdownText
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.ClosedStatusDark
import ir.privilor.core_ui.ClosedStatusLight
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.OpenStatusDark
import ir.privilor.core_ui.OpenStatusLight
import ir.privilor.lucky_draw_presentation.R

/**
 * compact reduces the title to one line in bodyMedium and hides the description; isDark affects
 * only the description panel's opacity and the badge colours.
 */
@Composable
fun HeaderSection(
    isDark: Boolean,
    title: String,
    description: String,
    status: String,
    compact: Boolean = false
) {
    val spacing = LocalSpacing.current
    val colorScheme = MaterialTheme.colorScheme

    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp)
        ) {
            // weight(1f) gives the title whatever width the badge leaves, so a long title
            // ellipsizes instead of pushing the badge out of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    style = if (compact) MaterialTheme.typography.bodyMedium else MaterialTheme.typography.titleSmall,
                    color = colorScheme.onSurface,
                    fontWeight = FontWeight.ExtraBold,
                    maxLines = if (compact) 1 else 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
            StatusBadge(status, isDark)
        }

        // The panel appears only when the description has visible characters and the header is not
        // compact; a whitespace-only description adds neither the spacer nor the panel.
        if (description.isNotBlank() && !compact) {
            Spacer(modifier = Modifier.height(spacing.medium.sdp))
            // Clipping and border share the large shape, and the background alpha is 0.24 on dark
            // and 0.52 on light. The content is justified labelLarge text at 0.72 alpha.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(MaterialTheme.shapes.large)
                    .background(colorScheme.surface.copy(alpha = if (isDark) 0.24f else 0.52f))
                    .border(
                        BorderStroke(
                            spacing.extraTiny.sdp,
                            colorScheme.outline.copy(alpha = 0.08f)
                        ),
                        MaterialTheme.shapes.large
                    )
                    .padding(
                        horizontal = spacing.medium.sdp,
                        vertical = spacing.tiny.sdp
                    )
            ) {
                // Markdown
                MarkdownText(
                    markdown = description,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.labelLarge.copy(
                        color = colorScheme.onSurface.copy(alpha = 0.72f),
                        textAlign = TextAlign.Justify
                    )
                )
            }
        }
    }
}

/**
 * Colours come in light and dark pairs picked by isDark. Each when below compares status
 * case-sensitively, so "open" or "DRAWN" falls to the else branch.
 */
@Composable
private fun StatusBadge(status: String, isDark: Boolean) {
    val spacing = LocalSpacing.current
    val colorScheme = MaterialTheme.colorScheme
    val openStatus = if (isDark) OpenStatusDark else OpenStatusLight
    val closedStatus = if (isDark) ClosedStatusDark else ClosedStatusLight

    // Examples: Open on dark gives OpenStatusDark at 0.92 alpha, Closed on light gives
    // ClosedStatusLight at 0.70, and an unknown status gets surfaceContainerHighest at full
    // opacity.
    val container = when {
        status == "Open" -> openStatus.copy(alpha = if (isDark) 0.92f else 0.88f)
        status == "Closed" -> closedStatus.copy(alpha = if (isDark) 0.78f else 0.70f)
        status == "Drawn" -> colorScheme.primaryContainer.copy(alpha = if (isDark) 0.78f else 0.72f)
        else -> colorScheme.surfaceContainerHighest
    }

    // Open and Closed share one content colour, light gray on dark and 82% black on light, so only
    // the container tells them apart.
    val content = when {
        status == "Open" -> if (isDark) Color.LightGray else Color.Black.copy(alpha = 0.82f)
        status == "Closed" -> if (isDark) Color.LightGray else Color.Black.copy(alpha = 0.82f)
        status == "Drawn" -> colorScheme.onPrimaryContainer
        else -> colorScheme.onSurfaceVariant
    }

    // The two padding calls add up to horizontal spacing.small on each side, spacing.tiny on top
    // and spacing.extraTiny at the bottom. The border is the content colour at 0.10 alpha.
    Row(
        modifier = Modifier
            .clip(MaterialTheme.shapes.large)
            .background(container)
            .border(
                BorderStroke(
                    spacing.extraTiny.sdp,
                    content.copy(alpha = 0.10f)
                ),
                MaterialTheme.shapes.large
            )
            .padding(
                horizontal = spacing.small.sdp, vertical = 0.dp
            )
            .padding(
                top = spacing.tiny.sdp,
                bottom = spacing.extraTiny.sdp
            ),
        horizontalArrangement = Arrangement.spacedBy(spacing.tiny.sdp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A dot sized spacing.tiny, clipped to the small shape and filled with the content colour
        // at 0.78 alpha, comes before the label.
        Box(
            modifier = Modifier
                .size(spacing.tiny.sdp)
                .clip(MaterialTheme.shapes.small)
                .background(content.copy(alpha = 0.78f))
        )
        // The shown text is localised from resources, while matching still uses the fixed English
        // keys; any unrecognised status reads as ended.
        Text(
            text = stringResource(
                when {
                    status == "Open" -> R.string.lucky_draw_status_open
                    status == "Closed" -> R.string.lucky_draw_status_closed
                    status == "Drawn" -> R.string.lucky_draw_status_drawn
                    else -> R.string.lucky_draw_status_ended
                }
            ),
            color = content,
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.Bold,
            maxLines = 1
        )
    }
}
