/*
 * Draws two pieces of the add-fund form: the repayment schedule's two text fields and a general
 * titled slider. The two fields appear and disappear with an animation as the schedule is switched
 * on and off. Neither composable keeps state: values come from the caller and each edit goes back
 * through a callback.
 */
package ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.localSpacing
import ir.privilor.lottery_fund_presentation.R

/**
 * The repayment term's fields of the add-fund form (the term code and the interval in days), shown while the schedule
 * is [isEnabled]; each field hands its text on, and its done key submits it.
 */
@Composable
fun RepaymentScheduleSelector(
    isEnabled: Boolean,
    termCode: String,
    intervalDays: Int,
    termCodeError: String?,
    intervalDaysError: String?,
    onTermCodeChange: (String) -> Unit,
    onIntervalDaysChange: (String) -> Unit,
    onTermCodeSubmit: (String) -> Unit,
    onIntervalDaysSubmit: (String) -> Unit,
    modifier: Modifier?,
) {
    val focusManager = LocalFocusManager.current
    // A null modifier falls back to the plain Modifier. When isEnabled turns false, the fields
    // animate out and leave composition.
    AnimatedVisibility(isEnabled, modifier ?: Modifier) {
        Column(verticalArrangement = Arrangement.spacedBy(localSpacing.current.tiny.sdp)) {
            // Done submits the termCode passed in, since no text is kept here; next moves focus
            // down to the interval field.
            FormTextField(
                value = termCode, label = stringResource(R.string.form_field_repayment_term_code), isLastField = false,
                hint = termCodeError, onDone = { onTermCodeSubmit(termCode) },
                onNext = { focusManager.moveFocus(FocusDirection.Down) }, onValueChange = onTermCodeChange
            )
            // The Int is shown as its decimal text, so 30 appears as "30". Edits reach
            // onIntervalDaysChange as raw strings, so turning them back into a number is the
            // caller's job.
            FormTextField(
                value = intervalDays.toString(), label = stringResource(R.string.form_field_repayment_interval_days),
                isNumber = true, isLastField = true, hint = intervalDaysError, onDone = { onIntervalDaysSubmit(intervalDays.toString()) },
                onNext = { focusManager.moveFocus(FocusDirection.Down) }, onValueChange = onIntervalDaysChange
            )
        }
    }
}

/** A titled slider over [valueRange] in [steps] steps, its subtitle the current value's text. */
@Composable
fun IntervalSlider(
    title: String,
    subtitle: String,
    value: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    steps: Int,
    onValueChange: (Float) -> Unit,
) {
    Column {
        Text(title, style = MaterialTheme.typography.titleSmall)
        Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        // steps counts the stops strictly between the two ends of valueRange. For example, 1f..30f
        // with 28 steps allows the 30 whole values 1 to 30, while 0 steps gives a continuous
        // slider.
        Slider(value, onValueChange, valueRange = valueRange, steps = steps)
    }
}
