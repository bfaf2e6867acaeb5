/*
 * Holds a token, a limit defaulting to 20, and two cursor fields that default to null.
 */
package ir.privilor.messages_domain.model.request.get_all_messages

data class GetAllMessagesRequest(
    val token: String,
    val limit: Int = 20,
    val cursorDate: String? = null,
    val cursorMessageId: String? = null
)
