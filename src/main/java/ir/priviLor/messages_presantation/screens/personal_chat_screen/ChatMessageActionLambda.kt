package ir.privilor.messages_presantation.screens.personal_chat_screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import ir.privilor.ai_presentation.components.AlertDialogContent2
import ir.privilor.messages_domain.model.response.Message
import kotlinx.coroutines.CoroutineScope

/**
 * A chat message menu's second item (the first commit's app/ui ComposableSlotLambda case 3), written from its call: the
 * copy menu item's click (AlertDialogContent2) for the message's text.
 */
class ChatMessageActionLambda(
    private val scope: CoroutineScope,
    private val message: Message,
    private val clipboard: ClipboardManager,
    private val menuExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() = AlertDialogContent2(scope, message.description, clipboard, menuExpanded)()
}
