/*
 * Builds the full-size draw card by passing its stored flags and display strings to the section
 * composables, in a fixed top-to-bottom order, over a gradient backdrop. The class holds no state
 * of its own, and invoke reads only its constructor values. Header, countdown, dates and
 * participants share one padded, evenly spaced column. The participate button sits below that
 * column, so it spans the box without the inner padding.
 */
package ir.privilor.lucky_draw_presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing

/**
 * Card body of the standard (non-compact) card.
 *
 * A gradient backdrop holds a padded column with the sections in order:
 * header → countdown → date range → participants progress, followed by
 * the participate button below that column.
 */
class CardContent(
    val colorScheme: ColorScheme,
    val highlighted: Boolean,
    val spacing: Spacing,
    val isActive: Boolean,
    val isLoading: Boolean,
    val isFull: Boolean,
    val isStarted: Boolean,
    val isFinished: Boolean,
    val isRegistered: Boolean,
    val onParticipate: () -> Unit,
    val title: String,
    val subtitle: String,
    val description: String,
    val countdownStart: String,
    val countdownEnd: String,
    val countdownDay: String,
    val countdownTime: String,
    val startDate: String,
    val endDate: String,
    val drawDate: String,
    val participantCount: Int,
    val maxParticipants: Int
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The first gradient stop is primaryContainer at 16% alpha when highlighted and 24%
        // otherwise. It fades through a 96%-opaque surface to a solid surface at the bottom.
        Box(
            modifier = Modifier
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            colorScheme.primaryContainer.copy(alpha = if (highlighted) 0.16f else 0.24f),
                            colorScheme.surface.copy(0.96f),
                            colorScheme.surface
                        )
                    )
                ),
        ) {
            Column {
                // Only this inner column gets spacing.large padding and spacedBy gaps. Moving a
                // section outside it changes both its inset and its spacing.
                Column(
                    modifier = Modifier.padding(spacing.large.sdp),
                    verticalArrangement = Arrangement.spacedBy(spacing.large.sdp),
                ) {
                    HeaderSection(
                        highlighted,
                        title,
                        subtitle,
                        description
                    )

                    // Arguments are positional, so their order must match the countdown's
                    // parameters: start and end labels, day, time, then isFinished before
                    // isStarted.
                    CountdownTimer(
                        countdownStart,
                        countdownEnd,
                        countdownDay,
                        countdownTime,
                        isFinished,
                        isStarted
                    )

                    // isCompact = false selects the full-size layout. The description is passed
                    // here as well as to the header.
                    datesSection(
                        startDate,
                        endDate,
                        drawDate,
                        isCompact = false,
                        description,
                        isFinished,
                        isStarted
                    )

                    // The raw counts are passed through; clamping and the percentage are worked
                    // out inside the section.
                    participantsSection(
                        participantCount,
                        maxParticipants,
                        isCompact = false
                    )
                }

                // All seven state flags go to the button, which derives its clickability, colors
                // and label from them.
                participateButton(
                    highlighted,
                    isActive,
                    isLoading,
                    isFull,
                    isStarted,
                    isFinished,
                    isRegistered,
                    onParticipate
                )
            }
        }
    }
}
