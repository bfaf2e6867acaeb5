/*
 * Wraps a list of the requests above, which may be empty, with a status flag and a message.
 */
package ir.privilor.consultation_domain.model.response.consultation_request.get

data class GetConsultationRequestsResponse(
    val items: List<ConsultationRequest>,
    val message: String,
    val status: Boolean
)
