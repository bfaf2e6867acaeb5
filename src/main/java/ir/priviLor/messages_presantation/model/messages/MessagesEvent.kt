package ir.privilor.messages_presantation.model.messages

sealed class MessagesEvent {
    /** Loads the first page of the user's conversations. */
    data class OnGetAllMessages(val token: String) : MessagesEvent()
    data class OnDeleteConversation(val token: String, val conversationId: String) : MessagesEvent()
}
