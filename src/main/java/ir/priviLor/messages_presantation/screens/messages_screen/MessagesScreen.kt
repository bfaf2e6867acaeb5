/*
 * Draws the conversations list from MessagesViewModel's state and sends user actions back to it.
 * The last response selects one of four bodies: the list when it succeeded with rows, an empty
 * text when it succeeded with none, a connection error with retry when it failed, or a spinner
 * while the first load runs. With no response and no load running, nothing is drawn. Pulling down
 * and the retry buttons call getAllMessages, the footer calls loadMore, and a tap opens the chat
 * through onNavigate. The screen never sends OnGetAllMessages, so the caller must start the first
 * load, because getAllMessages needs a stored request.
 */
package ir.privilor.messages_presantation.screens.messages_screen

import R.MessageCardContent
import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.components.ConnectionErrorScreen
import ir.privilor.core_ui.components.SwipeToRefresh
import ir.privilor.messages_presantation.R
import ir.privilor.messages_presantation.screens.messages_screen.components.MessagesPaginationStatusItem
import ir.privilor.messages_presantation.model.messages.MessagesEvent

/**
 * The user's conversations (the funds tab's messages page), written from its callers: the compiled
 * restart lambda (`R/ComposeScreenLambda` branch 5) gives the parameters, `FundsMessagesContent`
 * the values. Pull to refresh reloads the first page, the footer loads the next one, a row opens
 * its personal chat through [onNavigate] and its card's menu deletes the conversation.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessagesScreen(
    viewModel: MessagesViewModel,
    token: String,
    phone: String,
    userId: String,
    onNavigate: (UiEvent.Navigate) -> Unit,
    snackbarHostState: SnackbarHostState,
    listState: LazyListState,
) {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    // state comes from the view model's Compose state holder, so every setState there recomposes
    // this function.
    val state = viewModel.state
    val response = state.getAllMessagesResponse
    // Branch order matters. Success is checked before failure, and the spinner only shows when no
    // response exists yet, so a refresh over loaded rows uses the pull indicator instead.
    when {
        // Example: status true with three rows shows the list; status true with zero rows falls
        // through to the empty text.
        response != null && response.status && response.messages.isNotEmpty() ->
            SwipeToRefresh(isRefreshing = state.isLoading, onRefresh = viewModel::getAllMessages) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(horizontal = spacing.large.sdp),
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                ) {
                    // refreshFailed is only true when a refresh failed while rows were already
                    // loaded. The old rows stay, and this top item offers another first-page load.
                    if (state.refreshFailed) item("messages_refresh_error") {
                        TextButton(onClick = viewModel::getAllMessages) { Text(stringResource(R.string.retry)) }
                    }
                    // Keying by conversationId lets each row's remembered menu flag follow its
                    // conversation when rows are removed or pages appended. LazyColumn rejects
                    // duplicate keys, so one conversationId repeated across pages would fail here.
                    items(response.messages, key = { it.conversationId }) { message ->
                        // The row's card body is the first commit's MessageCardContent; a long press opens its menu,
                        // whose delete deletes the conversation.
                        val expandedState = remember { mutableStateOf(false) }
                        // The route carries the phone, the full name URI-encoded so spaces or
                        // slashes stay inside one path segment, and a literal false as the last
                        // segment.
                        Card(Modifier.fillMaxWidth().combinedClickable(
                            onClick = { onNavigate(UiEvent.Navigate("personal_chat_screen/${message.phone}/${Uri.encode("${message.firstName} ${message.lastName}")}/false")) },
                            onLongClick = { expandedState.value = true },
                        )) {
                            // The row counts as a fund's message when fundName is non-empty and as
                            // the user's own when status is "sent". The delete callback sends the
                            // screen's token with this row's conversationId.
                            with(MessageCardContent(spacing, sizing, message.fundName.isNotEmpty(), message.status == "sent",
                                MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.secondary, message, phone, expandedState,
                                { viewModel.onEvent(MessagesEvent.OnDeleteConversation(token, message.conversationId)) })) { invoke() }
                        }
                    }
                    // The footer asks for the next page once it shows; after a failure it offers a retry.
                    if (response.hasMore || state.isLoadingMore || state.loadMoreFailed) item("messages_load_more") {
                        // Keyed by the row count, this runs loadMore when the footer first
                        // composes and again after each appended page grows the list. It is
                        // skipped after a failure, so the footer waits for a tap instead of
                        // retrying in a loop. loadMore itself also returns early when no page is
                        // left or a load is running.
                        if (!state.loadMoreFailed && !state.isLoadingMore) LaunchedEffect(response.messages.size) { viewModel.loadMore() }
                        MessagesPaginationStatusItem(sizing, spacing, viewModel::loadMore, state.isLoadingMore, state.loadMoreFailed)
                    }
                }
            }
        // The response succeeded but its message list is empty.
        response != null && response.status -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.empty), color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // Any response with status false lands here, including the placeholder the view model
        // stores when a first load throws. Retry reloads the first page with the stored request,
        // and isLoading drives the button's busy state.
        response != null -> ConnectionErrorScreen(
            isLoading = state.isLoading,
            title = stringResource(R.string.connection_error_title),
            message = stringResource(R.string.connection_error_message),
            buttonText = stringResource(R.string.connection_error_retry),
            onRetry = viewModel::getAllMessages,
        )
        // No response yet: the spinner shows while the first load runs. If nothing is loading
        // either, no branch matches and the screen stays blank.
        state.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(Modifier.size((sizing.iconSize * 2).sdp))
        }
    }
}
