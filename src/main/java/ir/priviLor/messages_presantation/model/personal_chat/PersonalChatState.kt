package ir.privilor.messages_presantation.model.personal_chat

import ir.privilor.messages_domain.model.request.add_messages.SendMessageRequest
import ir.privilor.messages_domain.model.request.get_messages.GetMessagesRequest
import ir.privilor.messages_domain.model.response.Message
import ir.privilor.messages_domain.model.response.add_messages.SendMessageResponse
import ir.privilor.messages_domain.model.response.get_messages.GetMessagesResponse

/** One personal chat: the server's messages and the local copies of those being sent (messages). */
data class PersonalChatState(
    val messages: List<Message> = emptyList(),
    val getMessagesRequest: GetMessagesRequest? = null,
    val getMessagesResponse: GetMessagesResponse? = null,
    val loading: Boolean = false,
    val sendMessageRequest: SendMessageRequest? = null,
    val sendMessageResponse: SendMessageResponse? = null,
)
