package ir.privilor.core.event

/**
 * EventBus: changes to chats that the conversation lists and open chats follow.
 */
sealed class ConversationsEvent {
    data object OnNewMessageSend : ConversationsEvent()
    data object OnDeleteMessage : ConversationsEvent()
    data class DeleteConversation(val conversationId: String) : ConversationsEvent()
    data class OnNewMessageReceive(val destinationPhone: String) : ConversationsEvent()
}
