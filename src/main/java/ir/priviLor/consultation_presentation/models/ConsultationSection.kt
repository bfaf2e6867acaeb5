/*
 * Names the consultation section on show; only the chat section carries data, its consultation
 * request id.
 */
package ir.privilor.consultation_presentation.models

sealed class ConsultationSection {
    data object AddConsultation : ConsultationSection()
    data object ConsultationRequest : ConsultationSection()
    data class ConsultationChat(val consultationRequestId: Int) : ConsultationSection()
}
