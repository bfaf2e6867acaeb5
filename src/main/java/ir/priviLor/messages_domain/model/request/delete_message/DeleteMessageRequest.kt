/*
 * Pairs the id of a message to delete with a token; equality compares both fields by value.
 */
package ir.privilor.messages_domain.model.request.delete_message

data class DeleteMessageRequest(
    val id: String,
    val token: String
)
