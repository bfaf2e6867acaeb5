/*
 * Shows a countdown as a tinted, rounded panel holding five evenly spaced units, each a fixed
 * square with its value above a localized unit label. CountdownDisplay takes strings that are
 * already formatted for month, days, hours, minutes and seconds and does no time arithmetic
 * itself. Padding such as leading zeros is therefore up to the caller. TimerUnit draws one value
 * and label pair, sizing its box from the sizing locals.
 */
package ir.priviLor.familybank.ui.screen.plans.components.active

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing

/**
 * All five values are plain strings and are shown exactly as given, including empty ones.
 */
@Composable
fun CountdownDisplay(
    month: String,
    days: String,
    hours: String,
    minutes: String,
    seconds: String,
) {

    val spacing = localSpacing.current
    val sizing = localSizing.current

    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(
                horizontal = spacing.extraLarge.sdp
            )
            .padding(
                bottom = spacing.extraLarge.sdp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.extraLarge,
            color = MaterialTheme.colorScheme.primary.copy(
                alpha = 0.08f
            ),
            border = BorderStroke(
                1.sdp, MaterialTheme.colorScheme.primary.copy(
                    alpha = 0.14f
                )
            )
        ) {
            // SpaceEvenly puts equal gaps between the five units. They are emitted seconds first
            // and month last, so seconds sits at the row's start edge, which is the right side
            // under a right-to-left layout direction.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        spacing.medium.sdp
                    ),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                TimerUnit(
                    value = seconds, label = stringResource(
                        R.string.timer_second
                    )
                )
                TimerUnit(
                    value = minutes, label = stringResource(
                        R.string.timer_minute
                    )
                )
                TimerUnit(
                    value = hours, label = stringResource(
                        R.string.timer_hour
                    )
                )
                TimerUnit(
                    value = days, label = stringResource(
                        R.string.timer_day
                    )
                )
                TimerUnit(
                    value = month, label = stringResource(
                        R.string.timer_month
                    )
                )
            }
        }

    }
}

/**
 * The value box is a square of sizing.boxSize holding a single line of text, so a value cannot
 * make the box grow.
 */
@Composable
fun TimerUnit(
    value: String, label: String
    ) {
    val spacing = localSpacing.current
    val sizing = localSizing.current

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // In Material 3, a tonalElevation of spacing.tiny tints the surface colour slightly, which
        // sets the value box apart from the tinted panel behind it.
        Surface(
            modifier = Modifier.size(
                size = sizing.boxSize.sdp
            ), shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.surface, border = BorderStroke(
                1.sdp, MaterialTheme.colorScheme.outline.copy(
                    alpha = 0.1f
                )
            ), tonalElevation = spacing.tiny.sdp
        ) {
            Box(
                modifier = Modifier.fillMaxSize()
                    .padding(spacing.tiny.sdp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = value, style = MaterialTheme.typography.titleMedium, maxLines = 1, color = MaterialTheme.colorScheme.onSurface
                )
            }
        }
        Spacer(
            modifier = Modifier.height(
                spacing.tiny.sdp
            )
        )
        // The label sits under the box after a tiny spacer and has no line limit. A label wider
        // than the box widens that unit's column.
        Text(
            text = label, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
