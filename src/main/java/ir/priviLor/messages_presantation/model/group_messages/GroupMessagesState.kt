package ir.privilor.messages_presantation.model.group_messages

import ir.privilor.core.util.UiText

/**
 * A fund's group messages: the draft, the send in flight, and [message], the server's answer to
 * the last send or delete that succeeded (fund details reload the messages when it changes).
 */
data class GroupMessagesState(
    val description: String = "",
    val isSending: Boolean = false,
    val message: String? = null,
    val operationError: UiText? = null,
)
