/*
 * Shows a consultation request's chat: a message list fills the space above an input area. When a
 * consultationId is first shown, the view model is asked to load that request's messages, and the
 * poll interval is passed along with the request. The list receives the current time in seconds
 * and the newest message's date. The input text lives in one saved state, which the dispatcher
 * below shares.
 */
package ir.privilor.consultation_presentation.ui.section.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import app.ui.content.ComposableDispatcher
import ir.privilor.consultation_presentation.models.ConsultationEvent
import ir.privilor.consultation_presentation.models.ConsultationState
import ir.privilor.consultation_presentation.ui.ConsultationViewModel
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing

/** A request's chat: its messages, polled every chatsIntervalSec, over the input (app.ui.content's ComposableDispatcher kind 3). */
@Composable
internal fun ConsultationChatSection(
    state: ConsultationState,
    viewModel: ConsultationViewModel,
    token: String,
    consultationId: Int,
    chatsIntervalSec: Int?,
) {
    val spacing = LocalSpacing.current
    // This survives configuration changes. The dispatcher gets the state object itself, while the
    // list only gets its current value.
    val input = rememberSaveable { mutableStateOf("") }
    // Keyed on consultationId, so the load is requested once per request shown. It is requested
    // again only when the id changes, not on each recomposition.
    LaunchedEffect(consultationId) {
        viewModel.onEvent(ConsultationEvent.GetConsultationMessages(token, consultationId, chatsIntervalSec))
    }
    // With no response yet this is an empty list, so the date passed below falls back to 0.
    val messages = state.getConsultationMessagesResponse?.messages.orEmpty()
    Column(Modifier.fillMaxSize()) {
        ConsultationChatSectionContent(
            Modifier.weight(1f), state, spacing, LocalSizing.current,
            System.currentTimeMillis() / 1000, messages.firstOrNull()?.date ?: 0L,
            viewModel, input.value, consultationId, null,
        )
        ComposableDispatcher(state, input, viewModel, token, consultationId, 3)()
    }
}
