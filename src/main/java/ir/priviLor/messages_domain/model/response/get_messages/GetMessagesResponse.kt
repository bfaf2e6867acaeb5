package ir.privilor.messages_domain.model.response.get_messages

import ir.privilor.messages_domain.model.response.Message

/** One conversation's messages (get chat); conversation is null until the two users have one. */
data class GetMessagesResponse(
    val message: String,
    val messages: List<Message>,
    val status: Boolean,
    val conversation: Conversation?
) {
    data class Conversation(val id: String)
}
