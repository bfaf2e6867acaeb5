/*
 * Lists the user's consultation requests of one status, picked from a horizontally scrollable row
 * of chips, with an add button floating in the bottom-end corner. Loading starts once per token
 * through LoadDataAction. Chip clicks and row clicks only send events to the view model, and its
 * new state recomposes this screen with the chosen status or the details dialog. The status filter
 * compares each request's status string with the enum entry's name.
 */
package ir.privilor.consultation_presentation.ui.section.list

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.effects.ComposableSwitchLambda
import ir.dravivia.sdpcompose.sdp
import ir.privilor.consultation_presentation.models.ConsultationEvent
import ir.privilor.consultation_presentation.models.ConsultationState
import ir.privilor.consultation_presentation.models.ConsultationStatus
import ir.privilor.consultation_presentation.ui.ConsultationViewModel
import ir.privilor.consultation_presentation.ui.section.add.LoadDataAction
import ir.privilor.consultation_presentation.ui.section.list.components.ConsultationRequestItem
import ir.privilor.core_ui.LocalSpacing

/** The user's requests of the selected status; a request opens its details, the add button (ComposableSwitchLambda kind 10) the form. */
@Composable
internal fun ConsultationRequestsSection(state: ConsultationState, viewModel: ConsultationViewModel, token: String) {
    val spacing = LocalSpacing.current
    // This runs when the token changes, not on every recomposition. The 1 is passed through to
    // LoadDataAction unchanged.
    LaunchedEffect(token) { LoadDataAction(viewModel, token, 1).invoke() }
    // A Box, so the add button is layered over the column and aligned to its bottom-end corner.
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            Row(
                Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = spacing.medium.sdp),
                horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp),
            ) {
                // There is one chip per enum entry, in declaration order, and the chip equal to
                // state.selectedStatus shows as selected.
                ConsultationStatus.entries.forEach { status ->
                    FilterChip(
                        selected = state.selectedStatus == status,
                        onClick = { viewModel.onEvent(ConsultationEvent.SetSelectedStatus(status)) },
                        label = { Text(stringResource(status.titleRes)) },
                    )
                }
            }
            // Matching is by exact string: a request with status "Pending" only appears under an
            // entry named Pending, and any other spelling matches no chip.
            val requests = state.consultationRequests.filter { it.status == state.selectedStatus.name }
            LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(spacing.small.sdp)) {
                // Rows are keyed by request id so they keep their state when the filtered list
                // changes. LazyColumn rejects duplicate keys, so ids must be unique here.
                itemsIndexed(requests, key = { _, request -> request.id }) { index, request ->
                    ConsultationRequestItem(request, index, true) {
                        viewModel.onEvent(ConsultationEvent.OpenConsultationDetailsAlertDialog(request.id))
                    }
                }
            }
        }
        // The first commit's add button, ComposableSwitchLambda kind 10 (always enabled and expanded here)
        val addButton = remember(viewModel) { ComposableSwitchLambda(true, viewModel, mutableStateOf(true), 10) }
        // The remembered button lambda is invoked with the current composer and 1, inside a Box
        // padded in from the corner.
        Box(Modifier.align(Alignment.BottomEnd).padding(spacing.medium.sdp)) { addButton(currentComposer, 1) }
    }
}
