/*
 * Immutable value of seven non-null strings, linked to others through conversationId and parentId.
 */
package ir.privilor.messages_domain.model.response

data class Message(
    val conversationId: String,
    val date: String,
    val description: String,
    val  id: String,
    val  parentId: String,
    val  status: String,
    val  title: String
)
