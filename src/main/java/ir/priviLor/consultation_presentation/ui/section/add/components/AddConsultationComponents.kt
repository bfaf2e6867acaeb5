/*
 * Supplies the form's building blocks. The category, type and week-day pickers all go through one
 * generic, horizontally scrolling row of filter chips that takes a selection test and a callback,
 * so it holds no selection of its own. The call-time options, the description field and the submit
 * button are stateless too: each shows the value it is given and reports changes through its
 * lambda, so the view model keeps the draft.
 */
package ir.privilor.consultation_presentation.ui.section.add.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.effects.ComposableSwitchLambda
import ir.dravivia.sdpcompose.sdp
import ir.privilor.consultation_domain.model.response.call_time.CallTime
import ir.privilor.consultation_presentation.R
import ir.privilor.consultation_presentation.models.ConsultationCategory
import ir.privilor.consultation_presentation.models.ConsultationEvent
import ir.privilor.consultation_presentation.models.ConsultationState
import ir.privilor.consultation_presentation.models.ConsultationType
import ir.privilor.consultation_presentation.ui.ConsultationViewModel
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing

/**
 * Each item's selection comes from isSelected, so several chips could look selected if the test
 * allows it. Clicking a selected chip calls onSelect again rather than clearing it.
 */
@Composable
private fun <T> ChipRow(items: List<T>, isSelected: (T) -> Boolean, onSelect: (T) -> Unit, label: @Composable (T) -> Unit) {
    // horizontalScroll lets chips run past the screen width instead of wrapping.
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.small.sdp),
    ) {
        items.forEach { item -> FilterChip(selected = isSelected(item), onClick = { onSelect(item) }, label = { label(item) }) }
    }
}

/** The consultation's category, one chip each with its icon. */
@Composable
fun CategorySelector(selected: ConsultationCategory?, onSelect: (ConsultationCategory) -> Unit) {
    ChipRow(ConsultationCategory.entries, { it == selected }, onSelect) { category ->
        Icon(painterResource(category.iconRes), contentDescription = null, modifier = Modifier.size(LocalSizing.current.smallIcon.sdp))
        Text(stringResource(category.titleRes))
    }
}

/** A call or a chat. */
@Composable
fun ConsultationTypeSelector(selected: ConsultationType?, onSelect: (ConsultationType) -> Unit) {
    ChipRow(ConsultationType.entries, { it == selected }, onSelect) { Text(stringResource(it.titleRes)) }
}

/** The week days that have call times, then the selected day's call times. */
@Composable
fun CallTimeSelector(state: ConsultationState, viewModel: ConsultationViewModel) {
    Column(verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.small.sdp)) {
        // Days are matched by name against selectedWeekDay, which getCallTimes sets to the first
        // call time's day when none is picked.
        ChipRow(state.weekDays, { it.weekDay == state.selectedWeekDay }, { viewModel.onEvent(ConsultationEvent.SetSelectedWeekDay(it.weekDay)) }) {
            Text(it.weekDay)
        }
        // Only the selected day's times are listed, and nothing shows when no day is selected.
        // Because selection is by callTimeId, a time picked on one day stays in the draft after
        // switching to another day.
        state.callTimeList.filter { it.weekDay == state.selectedWeekDay }.forEach {
            CallTimeOption(it, it.id == state.consultationRequestAddRequest?.callTimeId) { viewModel.onEvent(ConsultationEvent.SetCallTime(it.id)) }
        }
    }
}

@Composable
fun DescriptionInput(value: String, onValueChange: (String) -> Unit) {
    // minLines = 3 gives the field three lines of height even when empty, and it still grows as
    // text is added.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(R.string.your_description)) },
        minLines = 3,
    )
}

@Composable
fun SubmitButton(enabled: Boolean, onClick: () -> Unit) {
    // The Button ignores clicks and shows disabled while enabled is false, so onClick needs no
    // check of its own.
    Button(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.add_consultation_request))
    }
}

/** A call time to pick (CallTimeSelector's options), its day and hours (ComposableSwitchLambda kind 1) checked when [selected]; ComposableSwitchLambda kind 2 calls it too. */
@Composable
fun CallTimeOption(callTime: CallTime, selected: Boolean, onClick: () -> Unit) =
    OutlinedCard(onClick) { ComposableSwitchLambda(LocalSpacing.current, selected, callTime, 0, 1)(currentComposer, 1) }
