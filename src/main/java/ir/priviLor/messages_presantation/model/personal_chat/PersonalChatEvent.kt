/*
 * Sealed set of the personal chat screen's requests, so a when over it must handle every case.
 * Loading takes the full request and an optional poll interval in seconds. The send request is
 * built from a destination phone and a title, and sending names a parent id. Retry and delete each
 * name a message id, and both deletes also carry the destination phone.
 */
package ir.privilor.messages_presantation.model.personal_chat

import ir.privilor.messages_domain.model.request.get_messages.GetMessagesRequest

/** What the personal chat screen asks of PersonalChatViewModel; OnSetSendMessageRequest's title carries the token. */
sealed class PersonalChatEvent {
    data class OnGetMessages(val getMessagesRequest: GetMessagesRequest, val pollIntervalSeconds: Int?) : PersonalChatEvent()
    data class OnSetSendMessageRequest(val destinationPhone: String, val title: String) : PersonalChatEvent()
    data class OnChangeDescription(val description: String) : PersonalChatEvent()
    data class OnSendMessage(val parentId: String) : PersonalChatEvent()
    data class OnRetryMessage(val messageId: String) : PersonalChatEvent()
    data object OnBackClicked : PersonalChatEvent()
    data object OnAddMessage : PersonalChatEvent()
    data class OnDeleteMessage(val messageId: String, val destinationPhone: String) : PersonalChatEvent()
    data class OnDeleteConversation(val destinationPhone: String) : PersonalChatEvent()
}
