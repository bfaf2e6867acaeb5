package app.compose

import ir.privilor.consultation_domain.model.response.consultation_request.get.ConsultationRequest
import ir.privilor.consultation_presentation.models.ConsultationEvent
import ir.privilor.consultation_presentation.models.ConsultationSection
import ir.privilor.consultation_presentation.ui.ConsultationViewModel

/**
 * The request details dialog's confirm: an open (pending or active) request opens its chat; the
 * dialog closes whatever the status.
 */
class CalendarClickHandler(
    private val request: ConsultationRequest,
    private val viewModel: ConsultationViewModel,
) : () -> Unit {
    override fun invoke() {
        if (request.status == "Pending" || request.status == "Active") {
            viewModel.onEvent(ConsultationEvent.ChangeSection(ConsultationSection.ConsultationChat(request.id)))
        }
        viewModel.updateState(viewModel.state.copy(consultationRequestDetailsAlertModel = null))
    }
}
