/*
 * Pairs the single request defined above with a status flag and a message.
 */
package ir.privilor.consultation_domain.model.response.consultation_request.add

data class ConsultationRequestAddResponse(
    val message: String,
    val request: ConsultationRequest,
    val status: Boolean
)
