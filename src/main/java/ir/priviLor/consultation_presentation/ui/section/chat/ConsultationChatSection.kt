package ir.privilor.consultation_presentation.ui.section.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.sdp
import ir.privilor.consultation_presentation.models.ConsultationEvent
import ir.privilor.consultation_presentation.models.ConsultationState
import ir.privilor.consultation_presentation.ui.ConsultationViewModel
import ir.privilor.consultation_presentation.ui.section.chat.componnets.ChatInputField
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing

/** A request's chat: its messages, polled every chatsIntervalSec, over the input. */
@Composable
internal fun ConsultationChatSection(
    state: ConsultationState,
    viewModel: ConsultationViewModel,
    token: String,
    consultationId: Int,
    chatsIntervalSec: Int?,
) {
    val spacing = LocalSpacing.current
    var input by rememberSaveable { mutableStateOf("") }
    LaunchedEffect(consultationId) {
        viewModel.onEvent(ConsultationEvent.GetConsultationMessages(token, consultationId, chatsIntervalSec))
    }
    val messages = state.getConsultationMessagesResponse?.messages.orEmpty()
    Column(Modifier.fillMaxSize()) {
        ConsultationChatSectionContent(
            Modifier.weight(1f), state, spacing, LocalSizing.current,
            System.currentTimeMillis() / 1000, messages.firstOrNull()?.date ?: 0L,
            viewModel, input, consultationId, null,
        )
        ChatInputField(
            isEnabled = state.getConsultationMessagesResponse?.status == true,
            isLoading = false,
            input = input,
            onInputChange = { input = it },
            onSend = {
                viewModel.onEvent(ConsultationEvent.SendConsultationMessage(token, consultationId, input.trim()))
                input = ""
            },
            modifier = Modifier.padding(spacing.medium.sdp),
        )
    }
}
