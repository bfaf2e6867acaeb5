/*
 * Holds the result of deleting a conversation: a message text and a boolean status.
 */
package ir.privilor.messages_domain.model.response.delete_conversation

data class DeleteConversationResponse(
    val message: String,
    val status: Boolean
)
