/*
 * Wraps a list of AiRequest records with a message text and a boolean status flag.
 */
package ir.privilor.ai_domain.model.response.get

data class GetUserAiRequestsResponse(
    val aiRequests: List<AiRequest>,
    val message: String,
    val status: Boolean,
)
