/*
 * Shows a title and a value as a compact label pair in one of two layouts chosen by variant.
 * Variant 0 stacks the title above the value in a Column, and every other variant puts them on one
 * full-width Row with the value at the end. Both texts are single-line and ellipsize on overflow.
 * The title uses onSurfaceVariant and SemiBold, the value uses onSurface. Colors come from the
 * passed colorScheme, while typography is still read from MaterialTheme.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing

@Composable
internal fun LotteryFundSummaryText(
    variant: Int,
    spacing: Spacing,
    colorScheme: ColorScheme,
    title: String,
    value: String
) {
    // Only exactly 0 selects the stacked form; 1, -1 or any other number falls through to the row.
    if (variant == 0) {
        Column(
            modifier = Modifier.padding(
                horizontal = spacing.medium.sdp,
                vertical = spacing.medium.sdp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.labelMedium,
                color = colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The stacked value is shown as given, so a blank value renders as empty text. It uses
            // ExtraBold rather than the row layout's Bold.
            Text(
                text = value,
                style = MaterialTheme.typography.labelLarge,
                color = colorScheme.onSurface,
                fontWeight = FontWeight.ExtraBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    } else {
        // fillMaxWidth together with SpaceBetween keeps the title at the start and the value at
        // the end of the available width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = spacing.medium.sdp,
                    vertical = spacing.medium.sdp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the title is weighted, so Row measures the value first and gives the title
            // whatever width remains. A long value therefore shortens the title and makes it
            // ellipsize.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.labelMedium,
                color = colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // This fixed medium gap keeps the title and the value apart even when the title fills
            // all of its weighted space.
            Spacer(
                modifier = Modifier.width(spacing.medium.sdp)
            )
            // A blank value, such as "" or "   ", is replaced with "-" in this layout only.
            // TextAlign.End aligns the value to the end of its own width.
            Text(
                text = value.ifBlank { "-" },
                style = MaterialTheme.typography.labelLarge,
                color = colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
