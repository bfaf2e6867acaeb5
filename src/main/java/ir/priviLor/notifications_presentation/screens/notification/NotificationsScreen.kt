/*
 * Lays out the notifications tab as a single LazyColumn fed by NotificationsViewModel state. A
 * change of token triggers a first load and an unread count, and a collector turns Navigate events
 * into plain route strings. The column holds the profile content, the rows, an optional retry row
 * and the bottom spacing. One infinite transition drives the unread-dot animation for every row.
 * NotificationsScreenContent is a visibility and click wrapper for composable content.
 */
package ir.privilor.notifications_presentation.screens.notification

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.localSpacing
import ir.privilor.messages_presantation.screens.personal_chat_screen.PersonalChatLambdas
import ir.privilor.notifications_presentation.components.NotificationItem
import ir.privilor.notifications_presentation.models.NotificationsEvent
import ir.privilor.notifications_presentation.screens.NotificationsViewModel

/**
 * The notifications tab of the main screen: the profile content on top, then the user's
 * notifications, newest first. The next page loads when the last row shows; a failed load leaves a
 * load-more button. A tapped notification is marked read and its route handed to onNavigateRoute.
 */
@Composable
fun NotificationsScreen(
    viewModel: NotificationsViewModel,
    userId: String,
    onAdTraceEvent: (String, List<AdTraceParameter>) -> Unit,
    profileContent: @Composable () -> Unit,
    token: String,
    onNavigateRoute: (String) -> Unit,
) {
    val spacing = localSpacing.current
    val state = viewModel.state
    // Keyed on token, so a new token reloads the first page and the count.
    LaunchedEffect(token) {
        viewModel.onEvent(NotificationsEvent.GetNotifications(token))
        viewModel.onEvent(NotificationsEvent.GetUnreadNotificationCount(token))
    }
    LaunchedEffect(viewModel) {
        viewModel.uiEvent.collect { if (it is UiEvent.Navigate) onNavigateRoute(it.route) }
    }
    val transition = rememberInfiniteTransition(label = "unread dot")
    // The two scales run in opposite directions between 0.8 and 1.2, taking 700 ms each way. As
    // the dot widens it also flattens, and the reverse.
    val dotScaleX by transition.animateFloat(0.8f, 1.2f, infiniteRepeatable(tween(700), RepeatMode.Reverse), label = "x")
    val dotScaleY by transition.animateFloat(1.2f, 0.8f, infiniteRepeatable(tween(700), RepeatMode.Reverse), label = "y")
    // Empty until the first page arrives, so at first only the profile content and the spacing
    // show.
    val items = state.response?.items.orEmpty()
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item { profileContent() }
        // Row keys come from PersonalChatLambdas.keySelector and must be distinct per
        // notification, because LazyColumn rejects duplicate keys.
        itemsIndexed(items, key = PersonalChatLambdas.keySelector) { index, notification ->
            NotificationItem(dotScaleX, dotScaleY, notification) {
                viewModel.onEvent(NotificationsEvent.OnNotificationItemClick(token, notification))
            }
            // Automatic loading happens only at the last row, when the last page reported hasMore
            // and no error is set. After a failure, the retry button takes over.
            if (index == items.lastIndex && state.response?.hasMore == true && state.error == null) {
                // Keyed on the last item's id, so each new last row triggers one request and
                // recomposing the same row does not trigger another.
                LaunchedEffect(notification.id) { viewModel.onButtonClick(token) }
            }
        }
        // Shown for both LOAD and LOAD_MORE errors; onButtonClick picks the first or the next
        // page.
        if (state.error != null) {
            item {
                Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Spacer(Modifier.height(spacing.large.sdp))
                    Button(onClick = { viewModel.onButtonClick(token) }) { Text(stringResource(R.string.load_more)) }
                    Spacer(Modifier.height(spacing.large.sdp))
                }
            }
        }
        item { Spacer(Modifier.height(spacing.contentBottomSpacing.sdp)) }
    }
}

/** The notifications page's [content] in [modifier], shown while [visible]; a tap on it is [onClick]. */
@Composable
fun NotificationsScreenContent(content: ComposableLambda, modifier: Modifier, onClick: () -> Unit, visible: Boolean) {
    // While visible is false nothing is composed, not even the Box. When shown, the whole Box is
    // the click target.
    if (visible) Box(modifier.clickable(onClick = onClick)) { content.invoke(currentComposer, 0) }
}
