/*
 * Pairs a text message and Boolean status with a Message that may be null.
 */
package ir.privilor.messages_domain.model.response.add_messages

import ir.privilor.messages_domain.model.response.Message

data class SendMessageResponse(
    val message: String,
    val newMessage: Message?,
    val status: Boolean
)
