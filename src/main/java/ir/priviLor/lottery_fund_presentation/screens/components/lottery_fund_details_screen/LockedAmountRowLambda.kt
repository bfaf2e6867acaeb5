/*
 * Draws a padded row with a lock icon beside a bold title and a smaller subtitle, using the single
 * colour for all three. The class only stores its five constructor values, and invoke lays them
 * out.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

/**
 * Card content showing a lock icon beside a title and a subtitle,
 * all tinted with [color].
 */
class LockedAmountRowLambda(
    val spacing: Spacing,
    val sizing: Sizing,
    val color: Color,
    val title: String,
    val subtitle: String,
) {

    @Composable
    operator fun invoke() {
        // The extraLarge padding is applied on every side, and the medium gap separates the icon
        // from the text column.
        Row(
            modifier =
                Modifier.padding(
                    spacing.extraLarge.sdp,
                ),
            horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            verticalAlignment = Alignment.Top,
        ) {
            // A null content description marks the icon as decorative, so accessibility services
            // announce only the title and subtitle text.
            Icon(
                imageVector = Icons.Filled.Lock,
                contentDescription = null,
                modifier = Modifier.size(18.sdp),
                tint = color,
            )

            // The title and subtitle stack with a tiny gap between them. Because the row aligns to
            // Top, the icon lines up with the title rather than the middle of the text block.
            Column(
                verticalArrangement = Arrangement.spacedBy(spacing.tiny.sdp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleMedium,
                    color = color,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.bodyMedium,
                    color = color,
                )
            }
        }
    }
}
