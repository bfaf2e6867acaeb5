/*
 * Shows the funds tab's message list for the given user, passing navigation, the snackbar host and
 * the list state through unchanged.
 */
package ir.priviLor.familybank.ui.screen

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.messages_presantation.screens.messages_screen.MessagesScreen
import ir.privilor.messages_presantation.screens.messages_screen.MessagesViewModel

/** The funds tab's messages page: the user's conversations ([MessagesScreen]); a tapped one opens its chat. */
@Composable
internal fun FundsMessagesContent(
    user: User,
    messagesViewModel: MessagesViewModel,
    onNavigateRoute: (UiEvent.Navigate) -> Unit,
    snackbarHostState: SnackbarHostState,
    listState: LazyListState,
) {
    // The list state and snackbar host belong to the caller, so the scroll position and messages
    // outlast this page's recomposition.
    MessagesScreen(messagesViewModel, user.token, user.phone, user.id, onNavigateRoute, snackbarHostState, listState)
}
