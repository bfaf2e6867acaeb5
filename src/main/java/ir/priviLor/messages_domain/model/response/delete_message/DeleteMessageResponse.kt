/*
 * Holds the result of deleting a message: a message text and a boolean status.
 */
package ir.privilor.messages_domain.model.response.delete_message

data class DeleteMessageResponse(
    val message: String,
    val status: Boolean
)
