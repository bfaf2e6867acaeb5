/*
 * Picks what the chat area shows from the messages response: a loading animation, the message
 * list, an empty-state screen, or an error screen with retry. The branches are tried in order, so
 * the loader only appears before any response exists. Once a response is present, it stays visible
 * during later reloads. When nothing is loading and the response is null, no branch matches and
 * nothing is drawn.
 */
package ir.privilor.consultation_presentation.ui.section.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.consultation_presentation.R
import ir.privilor.consultation_presentation.models.ConsultationState
import ir.privilor.consultation_presentation.ui.ConsultationViewModel
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.ConnectionErrorScreen
import ir.privilor.core_ui.components.EmptyScreen
import ir.privilor.universal_presentation.components.progress.showBallScaleMultiple

@Composable
internal fun ConsultationChatSectionContent(
    contentModifier: Modifier,
    state: ConsultationState,
    spacing: Spacing,
    sizing: Sizing,
    timestampMillis: Long,
    lastTimestampMillis: Long,
    viewModel: ConsultationViewModel,
    inputText: String,
    consultationId: Int,
    failedRequestId: Int?,
) {
    val response = state.getConsultationMessagesResponse

    when {
        // A reload that already has an earlier response falls through to the branches below. Old
        // messages or the error screen therefore stay on screen instead of flashing the loader.
        state.isLoading && response == null -> {
            Box(
                modifier = contentModifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                showBallScaleMultiple(
                    modifier = Modifier.size(sizing.loadingIndicatorSize.sdp),
                )
            }
        }

        // `status == true` can only hold for a non-null response. That lets the next line use
        // response directly, and it is what keeps the `!!` in ChatMessagesListBuilder from
        // failing.
        response?.status == true -> {
            if (response.messages.isNotEmpty()) {
                // With reverseLayout, the first item renders at the bottom and the list opens
                // scrolled there. Arrangement.Bottom packs a short list against the bottom instead
                // of leaving a gap under it.
                LazyColumn(
                    modifier = contentModifier.fillMaxWidth(),
                    reverseLayout = true,
                    verticalArrangement = Arrangement.Bottom,
                ) {
                    ChatMessagesListBuilder(
                        state = state,
                        spacing = spacing,
                        sizing = sizing,
                        timestampMillis = timestampMillis,
                        lastTimestampMillis = lastTimestampMillis,
                        viewModel = viewModel,
                        inputText = inputText,
                        consultationId = consultationId,
                    )
                }
            } else {
                // A successful response with zero messages shows this screen instead of an empty
                // list.
                EmptyScreen(
                    modifier = contentModifier.fillMaxWidth(),
                    title = stringResource(R.string.consultation_chat_empty),
                )
            }
        }

        // Reached for any non-null response whose status is false or null. The loading flag is
        // passed on so the error screen can reflect a retry that is in progress.
        response != null -> {
            ConnectionErrorScreen(
                modifier = contentModifier.fillMaxWidth(),
                isLoading = state.isLoading,
                title = stringResource(R.string.consultation_chat_error_title),
                message = stringResource(R.string.consultation_chat_error_subtitle),
                buttonText = stringResource(R.string.consultation_chat_error_retry),
                onRetry = {
                    viewModel.onEvent(
                        ConsultationChatEvent.Retry(
                            message = inputText,
                            consultationId = consultationId,
                            failedRequestId = failedRequestId,
                        ),
                    )
                },
            )
        }
    }
}
