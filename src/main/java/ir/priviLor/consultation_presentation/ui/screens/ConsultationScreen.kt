/*
 * Builds the consultation screen from the view model's state: a top bar, then whichever section
 * state.selectedSection names, with the details dialog drawn over it while its model is set.
 * Sections receive the state and view model directly and report changes through onEvent, so every
 * section switch happens in the view model. Snackbars from the view model are collected once per
 * view model and shown through the host state passed in.
 */
package ir.privilor.consultation_presentation.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ir.privilor.consultation_presentation.R
import ir.privilor.consultation_presentation.models.ConsultationEvent
import ir.privilor.consultation_presentation.models.ConsultationSection
import ir.privilor.consultation_presentation.models.ConsultationType
import ir.privilor.consultation_presentation.ui.ConsultationViewModel
import ir.privilor.consultation_presentation.ui.section.add.AddConsultationSection
import ir.privilor.consultation_presentation.ui.section.chat.ConsultationChatSection
import ir.privilor.consultation_presentation.ui.section.list.ConsultationRequestsSection
import ir.privilor.consultation_presentation.ui.section.list.components.ConsultationRequestDetailsAlertDialog
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.core.domain.model.remote.response.ServiceStatus

/**
 * The consultations: the user's requests (the first section), the add-request form and a
 * request's chat. consultationId above 0 (a route's id) opens that request's chat; services are the
 * user's subscription services that the add form's gate reads. A request whose service is missing
 * has onStatusMissing load the services; one whose service is used up goes to
 * onSubscriptionRequired with its type.
 */
@Composable
fun ConsultationScreen(
    viewModel: ConsultationViewModel = hiltViewModel(),
    chatsIntervalSec: Int?,
    token: String,
    userId: String,
    isDark: Boolean,
    snackbarHostState: SnackbarHostState,
    padding: Dp = 0.dp,
    consultationId: Int,
    showDialog: Boolean = false,
    services: List<ServiceStatus>,
    onSubscriptionRequired: (ConsultationType) -> Unit,
    navigationIcon: @Composable () -> Unit,
    sendAdTraceEvent: (String, List<AdTraceParameter>) -> Unit,
    onStatusMissing: () -> Unit,
    onClose: () -> Unit,
) {
    // Reading snapshot-backed state here makes the screen recompose on every state change.
    val state = viewModel.state
    val context = LocalContext.current
    LaunchedEffect(viewModel) {
        // Keyed on the view model, so the collector survives recompositions and restarts only for
        // a new instance. showSnackbar suspends until the snackbar ends, so snackbars show one
        // after another.
        viewModel.snackbar.collect { snackbarHostState.showSnackbar(it.asString(context)) }
    }
    // Runs on first composition and whenever consultationId changes. An id of 0 or less keeps the
    // starting list section. Going back to the list doesn't rerun this, so the route's chat
    // reopens only if the id changes.
    LaunchedEffect(consultationId) {
        if (consultationId > 0) viewModel.onEvent(ConsultationEvent.ChangeSection(ConsultationSection.ConsultationChat(consultationId)))
    }
    Column(Modifier.fillMaxSize().padding(padding)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // On the list section the caller's navigation icon shows. Elsewhere a back arrow
            // returns to the list, and through ChangeSection that also stops chat polling.
            if (state.selectedSection == ConsultationSection.ConsultationRequest) {
                navigationIcon()
            } else {
                IconButton(onClick = { viewModel.onEvent(ConsultationEvent.ChangeSection(ConsultationSection.ConsultationRequest)) }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.consultations))
                }
            }
            Text(stringResource(R.string.consultations), style = MaterialTheme.typography.titleMedium)
        }
        // The when covers all three sections; the chat section carries the request id it opens.
        when (val section = state.selectedSection) {
            ConsultationSection.ConsultationRequest -> ConsultationRequestsSection(state, viewModel, token)
            ConsultationSection.AddConsultation -> AddConsultationSection(
                state, viewModel, token, userId, services, onSubscriptionRequired, sendAdTraceEvent, onStatusMissing,
            )
            is ConsultationSection.ConsultationChat -> ConsultationChatSection(state, viewModel, token, section.consultationRequestId, chatsIntervalSec)
        }
    }
    // Drawn after the Column so the dialog sits above it. DismissAction kind 0 nulls the model,
    // which closes the dialog.
    state.consultationRequestDetailsAlertModel?.let { ConsultationRequestDetailsAlertDialog(it) }
}
