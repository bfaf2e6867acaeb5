/*
 * Pairs a token with a consultation id; ConsultationState keeps it as its message request.
 */
package ir.privilor.consultation_presentation.models

data class GetConsultationMessageRequest(
    val token: String,
    val consultationId: Int
)
