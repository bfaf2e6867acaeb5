/*
 * Pairs a conversation id with a token; as a data class, two requests are equal when both fields
 * match.
 */
package ir.privilor.messages_domain.model.request.delete_conversation

data class DeleteConversationRequest(
    val id: String,
    val token: String
)
