/*
 * Pairs one consultation request with the yes and dismiss handlers, so a details alert gets
 * everything it needs as one value.
 */
package ir.privilor.consultation_presentation.models

import app.compose.CalendarClickHandler
import ir.privilor.consultation_domain.model.response.consultation_request.get.ConsultationRequest
import ir.privilor.consultation_presentation.ui.DismissAction

data class ConsultationRequestDetailsAlertModel(
    val item: ConsultationRequest,
    val onYesClick: CalendarClickHandler,
    val onDismiss: DismissAction
)
