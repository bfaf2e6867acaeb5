package ir.privilor.messages_presantation.screens.personal_chat_screen

import android.content.ClipData
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.ClipboardManager
import ir.privilor.messages_domain.model.response.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A chat message menu's second item (the first commit's app/ui ComposableSlotLambda case 3), written from its call: it
 * closes the menu and puts the message's text on the clipboard in [scope].
 */
class ChatMessageActionLambda(
    private val scope: CoroutineScope,
    private val message: Message,
    private val clipboard: ClipboardManager,
    private val menuExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        menuExpanded.value = false
        scope.launch { clipboard.setClip(ClipEntry(ClipData.newPlainText("personal_message_copy", message.description))) }
    }
}
