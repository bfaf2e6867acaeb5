/*
 * Renders a countdown as a full-width tinted card holding a row of four boxes, days, hours,
 * minutes and seconds, each drawn by TimeUnitBox with its value above a fixed label. The caller
 * passes already formatted strings, so no time arithmetic happens here. CountdownTimer derives one
 * flag, compact && !isUrgent, and uses it both for its own padding and gaps and as TimeUnitBox's
 * compactMode, so urgency overrides compact and yields the full, primary-coloured style. Spacing
 * and sizing come from the LocalSpacing and LocalSizing composition locals and are scaled with
 * sdp.
 */
package ir.privilor.lucky_draw_presentation.components

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing

/**
 * The four strings are shown verbatim, and an empty string still gets a full-size box. With
 * compact = true and isUrgent = true the result looks the same as with compact = false.
 */
@Composable
fun CountdownTimer(
    days: String,
    hours: String,
    minutes: String,
    seconds: String,
    compact: Boolean,
    isUrgent: Boolean
) {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    val colorScheme = MaterialTheme.colorScheme

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.extraLarge,
        tonalElevation = spacing.tiny.sdp,
        shadowElevation = 0.dp,
        color = colorScheme.surfaceContainer.copy(alpha = 0.72f),
        border = BorderStroke(
            spacing.extraTiny.sdp,
            colorScheme.outline.copy(0.1f)
        )
    ) {
        // Keyed on all four strings, so the list is rebuilt only when one of them changes; its
        // order must match labels, because the loop below pairs them by index.
        val values = remember(days, hours, minutes, seconds) { listOf(days, hours, minutes, seconds) }
        // No keys are needed because the labels never change; they are fixed English words rather
        // than string resources.
        val labels = remember { listOf("Day", "Hour", "Min", "Sec") }

        Row(
            modifier = Modifier.padding(
                horizontal = (
                    if (compact && !isUrgent) {
                        // The compact, non-urgent layout pads the row with spacing.small on every
                        // side; the urgent or full layout uses spacing.tiny.
                        spacing.small
                    } else {
                        spacing.tiny
                    }
                ).sdp,
                vertical = (
                    if (compact && !isUrgent) {
                        spacing.small
                    } else {
                        spacing.tiny
                    }
                ).sdp
            ),
            horizontalArrangement = Arrangement.spacedBy(
                (
                    if (compact && !isUrgent) {
                        // The gap between boxes is spacing.medium in compact, non-urgent mode and
                        // spacing.large otherwise; for example, compact = true with isUrgent =
                        // false picks medium.
                        spacing.medium
                    } else {
                        spacing.large
                    }
                ).sdp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // index runs from 0 to 3 and selects the label at the same position, so index 0 pairs
            // days with Day and index 3 pairs seconds with Sec.
            values.forEachIndexed { index, value ->
                TimeUnitBox(
                    value = value,
                    label = labels[index],
                    compactMode = compact && !isUrgent
                )
                // Skipped after the last box, so three spacers sit between the four boxes.
                if (index < values.lastIndex) {
                    Spacer(
                        modifier = Modifier.height(
                            spacing.medium.sdp
                        )
                    )
                }
            }
        }
    }
}

/**
 * Draws one unit: a fixed-size rounded surface with the value centred, a spacing.tiny gap, then
 * the label beneath. In compactMode the surface is a translucent highest container with extraTiny
 * elevation and a faint outline, and the value is onSurface in titleSmall. Otherwise the surface
 * is plain with spacing.extraLarge tonal elevation and a primary-tinted border, and the value is
 * primary in titleMedium.
 */
@Composable
private fun TimeUnitBox(
    value: String,
    label: String,
    compactMode: Boolean
) {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    val colorScheme = MaterialTheme.colorScheme
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Every box has the same size, sizing.boxSize, so values of different lengths do not
        // shift the row.
        Surface(
            modifier = Modifier
                .size(
                    sizing.boxSize.sdp
                ),
            shape = MaterialTheme.shapes.large,
            color = if (compactMode) {
                colorScheme.surfaceContainerHighest.copy(alpha = 0.7f)
            } else {
                colorScheme.surface
            },
            tonalElevation = (
                if (compactMode) {
                    spacing.extraTiny
                } else {
                    spacing.extraLarge
                }
            ).sdp,
            shadowElevation = 0.dp,
            border = BorderStroke(
                spacing.extraTiny.sdp,
                if (compactMode) {
                    colorScheme.outline.copy(alpha = 0.08f)
                } else {
                    colorScheme.primary.copy(alpha = 0.16f)
                }
            )
        ) {
            Box(
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = value,
                    color = if (compactMode) {
                        colorScheme.onSurface
                    } else {
                        colorScheme.primary
                    },
                    fontWeight = FontWeight.ExtraBold,
                    style = if (compactMode) {
                        MaterialTheme.typography.titleSmall
                    } else {
                        MaterialTheme.typography.titleMedium
                    }
                )
            }
        }

        Spacer(modifier = Modifier.height(spacing.tiny.sdp))

        // The label uses onSurfaceVariant at 0.56 alpha in compact mode and at full strength
        // otherwise, always in labelLarge.
        Text(

            text = label,
            color = if (compactMode) {
                colorScheme.onSurfaceVariant.copy(alpha = 0.56f)
            } else {
                colorScheme.onSurfaceVariant
            },
            style = MaterialTheme.typography.labelLarge
        )
    }
}
