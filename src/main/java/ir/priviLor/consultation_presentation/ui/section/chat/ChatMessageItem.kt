package ir.privilor.consultation_presentation.ui.section.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.sdp
import ir.privilor.consultation_domain.model.response.messages.Message
import ir.privilor.consultation_presentation.models.ConsultationEvent
import ir.privilor.consultation_presentation.ui.ConsultationViewModel
import ir.privilor.consultation_presentation.ui.section.chat.componnets.ChatDatedSection
import ir.privilor.consultation_presentation.ui.section.chat.componnets.MessageItemContent
import ir.privilor.consultation_presentation.ui.section.chat.componnets.MessageItemStatus
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

/**
 * One message (the newest first): the day's date over the oldest message of each day, the bubble
 * and its status; a failed message of the user's is sent again from its retry icon.
 */
@Composable
internal fun ChatMessageItem(
    message: Message,
    nextMessage: Message?,
    index: Int,
    spacing: Spacing,
    sizing: Sizing,
    timestampMillis: Long,
    lastTimestampMillis: Long,
    viewModel: ConsultationViewModel,
    inputText: String,
    consultationId: Int,
) {
    val isFromMe = message.senderType == "User"
    Column(
        Modifier.fillMaxWidth().padding(horizontal = spacing.medium.sdp, vertical = spacing.tiny.sdp),
        horizontalAlignment = if (isFromMe) Alignment.Start else Alignment.End,
    ) {
        // the oldest message (no next one) always has its date; the others when the next is a day before
        ChatDatedSection(if (nextMessage == null) 0 else index + 1, message.date, nextMessage?.date ?: 0L, if (nextMessage == null) 0 else index)
        MessageItemContent(
            isFromMe, MaterialTheme.colorScheme.primaryContainer, MaterialTheme.colorScheme.surfaceVariant, message, {}, Modifier,
        )
        MessageItemStatus(Modifier, isFromMe, message, spacing, sizing) {
            val token = viewModel.state.getConsultationMessagesRequest?.token ?: return@MessageItemStatus
            viewModel.onEvent(ConsultationEvent.ResendConsultationMessage(token, consultationId, message.message))
        }
    }
}
