package ir.privilor.lucky_draw_presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lucky_draw_presentation.R

/** Where a draw stands: before registration, registering, waiting for the draw, drawn. */
enum class DateStep { START_REGISTRATION, END_REGISTRATION, DRAW_DATE, DONE }

/** The step of a draw whose times (epoch ms as text) are [start], [end] and [draw], at [now]. */
fun dateStepAt(start: String, end: String, draw: String, now: Long = System.currentTimeMillis()): DateStep = when {
    now < (start.toLongOrNull() ?: 0) -> DateStep.START_REGISTRATION
    now < (end.toLongOrNull() ?: 0) -> DateStep.END_REGISTRATION
    now < (draw.toLongOrNull() ?: 0) -> DateStep.DRAW_DATE
    else -> DateStep.DONE
}

/** The title of the step the draw is in. */
@Composable
fun DatesSection(payload: DateStep) {
    Text(
        text = stringResource(
            when (payload) {
                DateStep.START_REGISTRATION -> R.string.registration_time_on
                DateStep.END_REGISTRATION -> R.string.registration_time_off
                DateStep.DRAW_DATE -> R.string.draw_date
                DateStep.DONE -> R.string.drawFinished
            }
        ),
        style = MaterialTheme.typography.labelLarge,
        fontWeight = FontWeight.Bold,
        color = MaterialTheme.colorScheme.primary
    )
}

/** One date with its title; the current step is highlighted, past ones are dimmed. */
@Composable
fun DateItem(title: String, value: String, highlighted: Boolean, secondary: Boolean, active: Boolean, modifier: Modifier) {
    val colorScheme = MaterialTheme.colorScheme
    val color = when {
        highlighted && active -> colorScheme.primary
        secondary || !active -> colorScheme.onSurfaceVariant.copy(alpha = 0.6f)
        else -> colorScheme.onSurface
    }
    Column(modifier = modifier) {
        Text(text = title, style = MaterialTheme.typography.labelSmall, color = color)
        Text(
            text = value,
            style = MaterialTheme.typography.bodySmall,
            color = color,
            fontWeight = if (highlighted) FontWeight.ExtraBold else FontWeight.Normal
        )
    }
}

@Composable
fun DateItemEnd(title: String, value: String, highlighted: Boolean, secondary: Boolean, active: Boolean) =
    DateItem(title, value, highlighted, secondary, active, Modifier.fillMaxWidth())

@Composable
fun DateDivider(modifier: Modifier) =
    VerticalDivider(modifier = modifier.height(24.sdp), color = MaterialTheme.colorScheme.outline.copy(alpha = 0.2f))

/** One countdown value with its unit below it. */
@Composable
fun CountdownItem(value: String, label: String, active: Boolean) {
    val color = if (active) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = value, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.ExtraBold, color = color)
        Text(text = label, style = MaterialTheme.typography.labelSmall, color = color)
    }
}

/** The three dates of the standard card; [status] and [isCompact] don't change them. */
@Composable
fun datesSection(
    start: String,
    end: String,
    draw: String,
    isCompact: Boolean,
    status: String,
    isFinished: Boolean,
    isStarted: Boolean
) = DrawPresentationContent(LocalSpacing.current, dateStepAt(start, end, draw), draw, !isFinished, start, end)

/** The three dates of the compact card. */
@Composable
fun DatesOverview(start: String, end: String, draw: String, active: Boolean, status: String) =
    DrawPresentationContent(LocalSpacing.current, dateStepAt(start, end, draw), draw, active, start, end)

/** The three dates of a draw in the list. */
@Composable
fun TimingSection(
    registrationStart: String,
    endTime: String,
    drawTime: String,
    localSpacing: Spacing,
    localSizing: Sizing,
    colorScheme: ColorScheme
) {
    val step = dateStepAt(registrationStart, endTime, drawTime)
    DrawPresentationContent(localSpacing, step, drawTime, step != DateStep.DONE, registrationStart, endTime)
}

/** A gap of [height] sdp. */
@Composable
fun NeonSpacer(height: Int) = Spacer(modifier = Modifier.height(height.sdp))
