/*
 * Lists every input that consultation presentation code can raise as one sealed hierarchy, so a
 * when over it can be exhaustive without an else branch. State-change events carry a single new
 * value, while most action events carry the token that the token-taking use cases require.
 */
package ir.privilor.consultation_presentation.models

import ir.privilor.core.util.UiText

sealed class ConsultationEvent {
    /* State Changes */
    data class ChangeSection(val section: ConsultationSection) : ConsultationEvent()
    data class SetSelectedStatus(val status: ConsultationStatus) : ConsultationEvent()
    data class SetSelectedWeekDay(val weekDay: String) : ConsultationEvent()
    data class SetCategory(val category: String) : ConsultationEvent()
    data class SetType(val type: String) : ConsultationEvent()
    data class SetDescription(val description: String) : ConsultationEvent()
    /**
     * Selects a call time by its Int id rather than by a value.
     */
    data class SetCallTime(val id: Int) : ConsultationEvent()

    /* Events */
    data class OpenConsultationDetailsAlertDialog(val requestId: Int) : ConsultationEvent()
    data class AddConsultationRequest(val token: String) : ConsultationEvent()
    data class GetConsultationRequests(val token: String) : ConsultationEvent()
    /**
     * chatsIntervalSec is nullable, so a sender may leave it unset.
     */
    data class GetConsultationMessages(val token: String, val consultationRequestId: Int, val chatsIntervalSec: Int?) : ConsultationEvent()
    data class ResendConsultationMessage(val token: String, val consultationRequestId: Int, val message: String) : ConsultationEvent()
    data class SendConsultationMessage(val token: String, val consultationRequestId: Int, val message: String) : ConsultationEvent()
    data class GetCallTimes(val token: String) : ConsultationEvent()
    data class ShowSnackBar(val uiText: UiText.StringResource) : ConsultationEvent()
}
