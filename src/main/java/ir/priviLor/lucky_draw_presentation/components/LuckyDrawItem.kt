/*
 * Lays out one lucky draw as a full-width card with a header showing the title, description and
 * status badge, then a timing section and a row with the participant and winner counts. For drawn
 * draws it adds a button that reports taps through onShowResultClick, and NeonSpacer separates the
 * sections. The composable holds no state: every value arrives ready from the caller, and the
 * spacing, sizing and colour scheme read here are passed to TimingSection explicitly.
 */
package ir.privilor.lucky_draw_presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.lucky_draw_presentation.R

/**
 * status is read twice: HeaderSection matches it exactly for the badge, while the button check
 * below ignores case.
 */
@Composable
fun LuckyDrawItem(
    isDark: Boolean,
    title: String,
    description: String,
    status: String,
    registrationStart: String,
    registrationEnd: String,
    drawDate: String,
    participantCount: Int,
    winnerCount: Int,
    onShowResultClick: () -> Unit
) {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    val colorScheme = MaterialTheme.colorScheme

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.extraLarge,
        colors = CardDefaults.cardColors(
            containerColor = colorScheme.surfaceContainer
        ),
        elevation = CardDefaults.cardElevation(
            spacing.tiny.sdp
        ),
        border = BorderStroke(
            spacing.extraTiny.sdp,
            colorScheme.outline.copy(alpha = 0.1f)
        ),
    ) {
        Column(
            modifier = Modifier
                .padding(spacing.medium.sdp)
        ) {
            // compact keeps its default of false, so the card always allows two title lines and
            // shows a non-blank description panel.
            HeaderSection(
                isDark = isDark,
                title = title,
                description = description,
                status = status
            )

            NeonSpacer(spacing.medium)

            // registrationEnd and drawDate map to TimingSection's endTime and drawTime parameters,
            // and the locals read above are passed along instead of being read again.
            TimingSection(
                registrationStart = registrationStart,
                endTime = registrationEnd,
                drawTime = drawDate,
                localSpacing = spacing,
                localSizing = sizing,
                colorScheme = colorScheme
            )

            NeonSpacer(spacing.medium)

            // SpaceBetween puts the participant count at the start and the winner count at the
            // end; both are bare numbers with no label or grouping, so 1200 shows as 1200.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = participantCount.toString(),
                    color = colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = winnerCount.toString(),
                    color = colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // Case-insensitive, so both Drawn and drawn show the result button, while the badge
            // recognises only Drawn exactly.
            if (status.equals("drawn", ignoreCase = true)) {
                NeonSpacer(spacing.large)
                // The result action is entirely the onShowResultClick callback. PaddingValues with
                // only a vertical value gives spacing.tiny above and below and no horizontal
                // padding.
                Button(
                    onClick = onShowResultClick,
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.onSurface),
                    shape = MaterialTheme.shapes.large,
                    contentPadding = PaddingValues(vertical = spacing.tiny.sdp)
                ) {
                    // contentDescription is null, so accessibility services announce only the
                    // button text next to the icon.
                    Icon(
                        imageVector = Icons.Default.EmojiEvents,
                        contentDescription = null,
                        modifier = Modifier.size(spacing.large.sdp)
                    )
                    Spacer(modifier = Modifier.width(spacing.small.sdp))
                    Text(
                        stringResource(R.string.lucky_draw_show_result),
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}
