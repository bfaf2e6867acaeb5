/*
 * Holds one consultation chat message; only error is mutable, defaulting to false.
 */
package ir.privilor.consultation_domain.model.response.messages

data class Message(
    val date: Long,
    val id: Int,
    val message: String,
    val senderType: String,
    var error: Boolean = false,
)
