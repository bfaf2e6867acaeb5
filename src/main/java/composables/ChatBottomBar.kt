package composables

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.sdp
import ir.privilor.consultation_presentation.ui.section.chat.componnets.ChatInputField
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.messages_presantation.model.personal_chat.PersonalChatEvent
import ir.privilor.messages_presantation.model.personal_chat.PersonalChatState
import ir.privilor.messages_presantation.screens.personal_chat_screen.PersonalChatAction
import ir.privilor.messages_presantation.screens.personal_chat_screen.PersonalChatViewModel

/**
 * The personal chat's input bar (the compiled body is `ComposableScreenLambda2` kind 18): the draft's
 * text, its changes to the view model, and the send action PersonalChatAction kind 0 for [title].
 * The input is the chat input field that the consultation chat uses; it refuses a blank message.
 */
fun ChatBottomBar(
    state: PersonalChatState,
    viewModel: PersonalChatViewModel,
    title: String,
): @Composable () -> Unit = {
    ChatInputField(
        isEnabled = state.sendMessageRequest != null,
        isLoading = false,
        input = state.sendMessageRequest?.description ?: "",
        onInputChange = { viewModel.onEvent(PersonalChatEvent.OnChangeDescription(it)) },
        onSend = PersonalChatAction(viewModel, title, 0),
        modifier = Modifier.padding(LocalSpacing.current.small.sdp),
    )
}
