package ir.privilor.consultation_presentation.ui

import ir.privilor.consultation_presentation.models.ConsultationEvent
import ir.privilor.consultation_presentation.models.ConsultationSection

/**
 * Kind 0 closes the request details dialog; kind 1 (the requests section's button) opens the
 * add-request section.
 */
class DismissAction(private val viewModel: ConsultationViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            viewModel.updateState(viewModel.state.copy(consultationRequestDetailsAlertModel = null))
        } else {
            viewModel.onEvent(ConsultationEvent.ChangeSection(ConsultationSection.AddConsultation))
        }
    }
}
