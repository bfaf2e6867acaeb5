/*
 * Adds the chat rows to a lazy list scope: one leading spacer item, then one ChatMessageItem per
 * message from the state's messages response, in the response's order. Each row gets its own index
 * and the message after it, or null for the last one.
 */
package ir.privilor.consultation_presentation.ui.section.chat

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.sdp
import ir.privilor.consultation_presentation.models.ConsultationState
import ir.privilor.consultation_presentation.ui.ConsultationViewModel
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

internal fun LazyListScope.ChatMessagesListBuilder(
    state: ConsultationState,
    spacing: Spacing,
    sizing: Sizing,
    timestampMillis: Long,
    lastTimestampMillis: Long,
    viewModel: ConsultationViewModel,
    inputText: String,
    consultationId: Int,
) {
    // When the caller lays the list out in reverse, this first item sits at the bottom edge as
    // padding.
    item {
        Spacer(modifier = Modifier.height(LocalSpacing.current.medium.sdp))
    }
    // The `!!` throws if there is no response yet. The shown caller only reaches this after
    // checking that status is true and the message list is not empty.
    val messages = state.getConsultationMessagesResponse!!.messages.toList()
    // Keys must be unique. A repeated message.id makes the lazy list throw at runtime.
    itemsIndexed(
        items = messages,
        key = { _, message -> message.id },
    ) { index, message ->
        ChatMessageItem(
            message = message,
            nextMessage = messages.getOrNull(index + 1),
            index = index,
            spacing = spacing,
            sizing = sizing,
            timestampMillis = timestampMillis,
            lastTimestampMillis = lastTimestampMillis,
            viewModel = viewModel,
            inputText = inputText,
            consultationId = consultationId,
        )
    }
}
