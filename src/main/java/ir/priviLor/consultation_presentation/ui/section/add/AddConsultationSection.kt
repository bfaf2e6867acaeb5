/*
 * Draws the add-request form from the draft in ConsultationState. The draft holds category and
 * type as strings, which are matched back to enum entries to drive the selectors, and each edit
 * goes to the view model as a Set event. The submit button's enabled flag mirrors what a complete
 * draft needs. Its click hands the matching subscription service, the callbacks and the current
 * state to AddRequestClickAction.
 */
package ir.privilor.consultation_presentation.ui.section.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.sdp
import ir.privilor.consultation_presentation.models.ConsultationCategory
import ir.privilor.consultation_presentation.models.ConsultationEvent
import ir.privilor.consultation_presentation.models.ConsultationState
import ir.privilor.consultation_presentation.models.ConsultationType
import ir.privilor.consultation_presentation.ui.ConsultationViewModel
import ir.privilor.consultation_presentation.ui.section.add.components.CallTimeSelector
import ir.privilor.consultation_presentation.ui.section.add.components.CategorySelector
import ir.privilor.consultation_presentation.ui.section.add.components.ConsultationTypeSelector
import ir.privilor.consultation_presentation.ui.section.add.components.DescriptionInput
import ir.privilor.consultation_presentation.ui.section.add.components.SubmitButton
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core.util.ServiceType
import ir.privilor.core_ui.LocalSpacing

/**
 * The add-request form: category, type, a call time for a call, the description; the submit goes
 * through AddRequestClickAction's gate with the service of the chosen type.
 */
@Composable
internal fun AddConsultationSection(
    state: ConsultationState,
    viewModel: ConsultationViewModel,
    token: String,
    userId: String,
    services: List<ServiceStatus>,
    onSubscriptionRequired: (ConsultationType) -> Unit,
    sendAdTraceEvent: (String, List<AdTraceParameter>) -> Unit,
    onStatusMissing: () -> Unit,
) {
    val spacing = LocalSpacing.current
    // LoadDataAction kind 0 runs once when the section enters composition, and again only if the
    // token changes.
    LaunchedEffect(token) { LoadDataAction(viewModel, token, 0).invoke() }
    val request = state.consultationRequestAddRequest
    // A null draft or a name that matches no entry gives null, so no chip shows as selected.
    val category = ConsultationCategory.entries.find { it.name == request?.category }
    val type = ConsultationType.entries.find { it.name == request?.type }
    // With no type chosen this falls to the chat service, but the button is disabled then, so the
    // service is only looked up once a type exists.
    val serviceType = if (type == ConsultationType.Call) ServiceType.CONSULTATION_CALL else ServiceType.CONSULTATION_CHAT
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(spacing.medium.sdp),
        verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
    ) {
        CategorySelector(category) { viewModel.onEvent(ConsultationEvent.SetCategory(it.name)) }
        ConsultationTypeSelector(type) { viewModel.onEvent(ConsultationEvent.SetType(it.name)) }
        // The call-time picker shows only for calls. Switching back to a chat hides it but leaves
        // any chosen callTimeId in the draft.
        if (type == ConsultationType.Call) CallTimeSelector(state, viewModel)
        DescriptionInput(request?.description.orEmpty()) { viewModel.onEvent(ConsultationEvent.SetDescription(it)) }
        // Enabled needs both a category and a type, plus a call time when the type is Call, and is
        // off while a submit runs. For example, Legal with Text and no call time is enabled, while
        // Legal with Call and no call time isn't. services.find gives null when the user has no
        // service of that name.
        SubmitButton(
            enabled = state.addRequestButtonEnabled && category != null && type != null &&
                (type != ConsultationType.Call || request?.callTimeId != null),
            onClick = {
                AddRequestClickAction(
                    services.find { it.type == serviceType.name }, viewModel, token,
                    { type?.let(onSubscriptionRequired) }, onStatusMissing, sendAdTraceEvent, userId, state,
                ).invoke()
            },
        )
    }
}
