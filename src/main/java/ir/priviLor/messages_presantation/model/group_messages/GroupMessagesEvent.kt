package ir.privilor.messages_presantation.model.group_messages

sealed class GroupMessagesEvent {
    /** The draft of the fund's new group message. */
    data class OnChangeDescription(val description: String) : GroupMessagesEvent()
    /** Sends the draft to the fund [lotteryId]'s members. */
    data class OnSendMessage(val lotteryId: String, val token: String) : GroupMessagesEvent()
    data class OnDeleteMessage(val id: String, val token: String) : GroupMessagesEvent()
    object OnDismissOperationError : GroupMessagesEvent()
}
