/*
 * Wraps a list of Message items with a text and status; hasMore defaults to false and both cursor
 * fields default to null.
 */
package ir.privilor.messages_domain.model.response.get_all_messages

data class GetAllMessagesResponse(
    val message: String,
    val messages: List<Message>,
    val status: Boolean,
    val hasMore: Boolean = false,
    val nextCursorDate: String? = null,
    val nextCursorMessageId: String? = null
)
