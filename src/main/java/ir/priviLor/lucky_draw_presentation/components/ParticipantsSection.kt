/*
 * Shows how full a draw is, as a progress bar above a "count / max (percent%)" label inside a
 * bordered surface. The fill fraction is computed once, clamped, and shared by the bar and the
 * percentage text. The count text uses the raw inputs. isCompact only switches the surface color,
 * elevation and text style.
 */
package ir.privilor.lucky_draw_presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing

/**
 * A surface card that shows a visual progress bar and numeric
 * participant count (e.g. "23 / 50").
 */
@Composable
fun participantsSection(
    participants: Int,
    maxParticipants: Int,
    isCompact: Boolean = false
) {
    // Spacing and sizing come from composition locals, so the nearest enclosing provider decides
    // all paddings and the bar height.
    val spacing = localSpacing.current
    val sizing = localSizing.current
    val colorScheme = MaterialTheme.colorScheme
    // The fill fraction is clamped to 0..1. For example, 2 of 3 gives about 0.667, 60 of 50 gives
    // 1.0, and a negative count gives 0. A max of zero or less shows a full bar rather than
    // dividing by zero.
    val progress = if (maxParticipants > 0) {
        (participants.toFloat() / maxParticipants.toFloat()).coerceIn(0f, 1f)
    } else 1f
    // toInt truncates, so 0.667 becomes 66, not 67. Because it uses the clamped value, it stays
    // between 0 and 100.
    val percentage = (progress * 100).toInt()

    // The compact variant uses a 34%-alpha surface and extraSmall elevation. The standard variant
    // uses primaryContainer at 10% with small elevation.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.extraLarge,
        color = if (isCompact) colorScheme.surface.copy(alpha = 0.34f) else colorScheme.primaryContainer.copy(alpha = 0.1f),
        tonalElevation = if (isCompact) spacing.extraSmall.sdp else spacing.small.sdp,
        border = BorderStroke(
            spacing.extraSmall.sdp,
            colorScheme.outline.copy(alpha = 0.1f)
        )
    ) {
        Column(modifier = Modifier.padding(spacing.medium.sdp)) {
            // ── Progress Bar ──────────────────────────────────────────────
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(sizing.progressLT.sdp),
                trackColor = colorScheme.surface.copy(alpha = 0.2f),
                color = colorScheme.tertiary,
            )

            Spacer(modifier = Modifier.height(spacing.extraSmall.sdp))

            // ── Header: count/percentage ─────────────────────────────────
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The outer row is spaced SpaceBetween but holds only this inner row, so both
                // labels sit together at the start side.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(spacing.extraSmall.sdp)
                ) {
                    // Unclamped values are shown, so 60 of 50 reads "60 / 50" while the bar and
                    // the percentage stop at full.
                    Text(
                        text = "$participants / $maxParticipants",
                        style = if (isCompact) MaterialTheme.typography.bodyMedium else MaterialTheme.typography.bodySmall,
                        color = colorScheme.onSurface,
                        fontWeight = FontWeight.Bold
                    )
                    // Shows the truncated percentage, for example "(66%)" for 2 of 3.
                    Text(
                        text = "($percentage%)",
                        style = if (isCompact) MaterialTheme.typography.labelSmall else MaterialTheme.typography.labelSmall,
                        color = colorScheme.onSurfaceVariant
                    )
                }
            }
        }
    }
}
