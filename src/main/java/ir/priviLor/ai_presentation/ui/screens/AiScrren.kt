package ir.privilor.ai_presentation.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import dev.jeziellago.compose.markdowntext.MarkdownText
import ir.dravivia.sdpcompose.sdp
import ir.privilor.ai_domain.model.Category
import ir.privilor.ai_presentation.R
import ir.privilor.ai_presentation.components.AiWaitingCard
import ir.privilor.ai_presentation.components.ChatInputField
import ir.privilor.ai_presentation.models.AiEvent
import ir.privilor.ai_presentation.models.AiRequestState
import ir.privilor.ai_presentation.ui.AiViewModel
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.LocalSpacing

/**
 * The AI tab: the user's questions and their answers (newest at the bottom, older ones paged in
 * on scrolling up), a waiting card while an answer is being made, and the input with the model
 * selector. Asking needs the user's AI service ([services], type AI_CONTENT): a missing status
 * calls [onStatusMissing], an inactive one locks the input and no remaining use calls
 * [onSubscriptionExpired]. [providers], [usages], [isDark] and [sendAdTraceEvent] are for the
 * content cards of answers, which are not in the build yet.
 */
@Composable
fun AiScreen(
    viewModel: AiViewModel,
    isDark: Boolean,
    services: List<ServiceStatus>,
    providers: List<Category>?,
    usages: List<Category>?,
    onSubscriptionExpired: () -> Unit,
    token: String,
    userId: String,
    onNavigate: (UiEvent.Navigate) -> Unit,
    snackbarHostState: SnackbarHostState,
    navController: NavController,
    sendAdTraceEvent: (String, List<AdTraceParameter>) -> Unit,
    onStatusMissing: () -> Unit,
) {
    val state = viewModel.state
    val spacing = LocalSpacing.current
    val context = LocalContext.current
    val listState = rememberLazyListState()
    var input by remember { mutableStateOf("") }
    val service = services.firstOrNull { it.type == "AI_CONTENT" }

    LaunchedEffect(token) { viewModel.onEvent(AiEvent.GetUserAiRequests(token, state.showHistory, loadMore = false, userId = userId)) }
    LaunchedEffect(viewModel) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UiEvent.Navigate -> onNavigate(event)
                UiEvent.NavigateUp -> navController.navigateUp()
                is UiEvent.ShowSnackBar -> snackbarHostState.showSnackbar(event.message.asString(context))
            }
        }
    }
    LaunchedEffect(state.scrollToNewItem) {
        if (state.scrollToNewItem) {
            listState.animateScrollToItem(0)
            viewModel.onEvent(AiEvent.SetScrollToItem(false))
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            state = listState,
            reverseLayout = true,
            contentPadding = PaddingValues(spacing.medium.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.large.sdp)
        ) {
            items(state.getUserAiRequestsResponse?.aiRequests.orEmpty(), key = { it.id ?: it.createdAt }) { request ->
                Column(verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp)) {
                    Text(request.prompt, modifier = Modifier.align(Alignment.End), fontWeight = FontWeight.Bold)
                    when {
                        AiRequestState.isProcessing(request.status) -> AiWaitingCard(request = request)
                        request.answer != null -> MarkdownText(markdown = request.answer!!, modifier = Modifier.fillMaxWidth(),
                            style = MaterialTheme.typography.bodyMedium)
                        else -> Column {
                            request.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                            TextButton(onClick = {
                                viewModel.onEvent(AiEvent.Reload(token, request.prompt, request.id, request.errorMessage, request.contentId, userId))
                            }) { Text(stringResource(R.string.retry)) }
                        }
                    }
                }
            }
            state.getMoreCursorId?.let { cursor ->
                item(key = "more") {
                    Text(stringResource(R.string.loading_more), modifier = Modifier.padding(spacing.medium.sdp))
                    LaunchedEffect(cursor) {
                        viewModel.onEvent(AiEvent.GetUserAiRequests(token, state.showHistory, loadMore = true, reload = false, userId = userId))
                    }
                }
            }
        }
        ChatInputField(
            modifier = Modifier.padding(horizontal = spacing.medium.sdp, vertical = spacing.medium.sdp),
            isEnabled = state.sendMessageButtonEnabled,
            isAvailable = service?.isActive != false,
            input = input,
            onInputChange = { input = it },
            onSend = {
                when {
                    service == null -> onStatusMissing()
                    service.remaining != null && service.remaining!! <= 0 -> onSubscriptionExpired()
                    else -> {
                        viewModel.onEvent(AiEvent.AskQuestion(token, input, null, userId))
                        input = ""
                    }
                }
            },
            selectedModelName = state.selectedModelName,
            onModelSelected = { viewModel.onEvent(AiEvent.ChangeSelectedModel(it, userId)) },
            showModelSelector = true,
        )
    }
}
