package ir.privilor.messages_presantation.screens.messages_screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.mapper.toFormattedDate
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
 * its personal chat through [onNavigate] and its delete button deletes the conversation.
 */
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
    val state = viewModel.state
    val response = state.getAllMessagesResponse
    when {
        response != null && response.status && response.messages.isNotEmpty() ->
            SwipeToRefresh(isRefreshing = state.isLoading, onRefresh = viewModel::getAllMessages) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(horizontal = spacing.large.sdp),
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                ) {
                    if (state.refreshFailed) item("messages_refresh_error") {
                        TextButton(onClick = viewModel::getAllMessages) { Text(stringResource(R.string.retry)) }
                    }
                    items(response.messages, key = { it.conversationId }) { message ->
                        Card(Modifier.fillMaxWidth().clickable {
                            onNavigate(UiEvent.Navigate("personal_chat_screen/${message.phone}/${message.firstName} ${message.lastName}/false"))
                        }) {
                            Row(Modifier.padding(spacing.medium.sdp), verticalAlignment = Alignment.CenterVertically) {
                                Column(Modifier.weight(1f)) {
                                    Text(
                                        message.fundName.ifEmpty { "${message.firstName} ${message.lastName}" },
                                        fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis,
                                    )
                                    Text(message.description, maxLines = 1, overflow = TextOverflow.Ellipsis,
                                        color = MaterialTheme.colorScheme.onSurfaceVariant)
                                    Text(message.messageDate.toFormattedDate(), style = MaterialTheme.typography.bodySmall)
                                }
                                IconButton(onClick = { viewModel.onEvent(MessagesEvent.OnDeleteConversation(token, message.conversationId)) }) {
                                    Icon(Icons.Filled.Delete, stringResource(R.string.delete))
                                }
                            }
                        }
                    }
                    // The footer asks for the next page once it shows; after a failure it offers a retry.
                    if (response.hasMore || state.isLoadingMore || state.loadMoreFailed) item("messages_load_more") {
                        if (!state.loadMoreFailed && !state.isLoadingMore) LaunchedEffect(response.messages.size) { viewModel.loadMore() }
                        MessagesPaginationStatusItem(sizing, spacing, viewModel::loadMore, state.isLoadingMore, state.loadMoreFailed)
                    }
                }
            }
        response != null && response.status -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.empty), color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        response != null -> ConnectionErrorScreen(
            isLoading = state.isLoading,
            title = stringResource(R.string.connection_error_title),
            message = stringResource(R.string.connection_error_message),
            buttonText = stringResource(R.string.connection_error_retry),
            onRetry = viewModel::getAllMessages,
        )
        state.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(Modifier.size((sizing.iconSize * 2).sdp))
        }
    }
}
