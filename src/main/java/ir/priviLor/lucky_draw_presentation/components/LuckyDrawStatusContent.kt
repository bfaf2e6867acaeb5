/*
 * Shows a draw's seat count and fill level as a row with participants out of maximum at one end
 * and remaining seats at the other, above a rounded progress bar. Every figure arrives precomputed
 * from the caller, and nothing here derives remaining seats or progress from the counts.
 */
package ir.privilor.lucky_draw_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.R as CoreR
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

/**
 * isCompact switches the paddings, the gap and the bar height together. progress is drawn as given
 * on a 0 to 1 scale, so 30 of 50 seats would be 0.6.
 */
@Composable
fun LuckyDrawStatusContent(
    isCompact: Boolean,
    spacing: Spacing,
    progress: Float,
    sizing: Sizing,
    colorScheme: ColorScheme,
    participants: Int,
    maxParticipants: Int,
    remainingSeats: Int,
) {
    // Compact mode takes the larger medium padding and normal mode the smaller small padding, the
    // same on both axes.
    val horizontalPadding = if (isCompact) spacing.medium.sdp else spacing.small.sdp
    val verticalPadding = if (isCompact) spacing.medium.sdp else spacing.small.sdp

    Column(
        modifier = Modifier.padding(
            horizontal = horizontalPadding,
            vertical = verticalPadding
        )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The string resource takes participants and then maxParticipants as its two format
            // arguments.
            Text(
                text = stringResource(CoreR.string.participants_count, participants, maxParticipants),
                style = MaterialTheme.typography.labelLarge,
                color = colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
            )
            // remainingSeats is shown as passed and is not checked against maxParticipants minus
            // participants.
            Text(
                text = stringResource(CoreR.string.remaining_seats, remainingSeats),
                style = MaterialTheme.typography.labelLarge,
                color = colorScheme.primary,
                fontWeight = FontWeight.ExtraBold
            )
        }

        Spacer(modifier = Modifier.height(if (isCompact) spacing.tiny.sdp else spacing.medium.sdp))

        // The bar is 6 sdp high when compact and 8 sdp otherwise, on a track of the outline color
        // at 12% alpha.
        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier
                .fillMaxWidth()
                .height(if (isCompact) 6.sdp else 8.sdp),
            color = colorScheme.primary,
            trackColor = colorScheme.outline.copy(alpha = 0.12f),
            strokeCap = StrokeCap.Round
        )
    }
}
