/*
 * Holds the screen state in a Compose mutableStateOf and replaces it by copy on each change,
 * routing every NotificationsEvent through onEvent to the use cases. Paging appends each older
 * page to the items already held. Marking read edits the matching items locally and then refetches
 * the unread count. Navigation leaves as one-shot UiEvents over a buffered channel. At most one
 * repeating check job polls for newer notifications and reloads the first page when there are any.
 */
package ir.privilor.notifications_presentation.screens

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.privilor.core.util.UiEvent
import ir.privilor.notifications_domain.model.response.UserNotification
import ir.privilor.notifications_domain.use_case.NotificationsUseCases
import ir.privilor.notifications_presentation.models.GetNotificationError
import ir.privilor.notifications_presentation.models.NotificationsEvent
import ir.privilor.notifications_presentation.models.NotificationsState
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import javax.inject.Inject

const val NOTIFICATIONS_PAGE_SIZE = 20

/**
 * The notifications list (pages before the oldest item shown), unread count, marking read and the
 * new-notification check. A tapped notification is marked read and its route sent as Navigate.
 */
@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val useCases: NotificationsUseCases,
) : ViewModel() {
    var state by mutableStateOf(NotificationsState())
        private set
    /**
     * BUFFERED lets trySend enqueue a Navigate without suspending; receiveAsFlow hands each event
     * to a single collector.
     */
    private val uiEventChannel = Channel<UiEvent>(Channel.BUFFERED)
    val uiEvent = uiEventChannel.receiveAsFlow()
    /**
     * Kept so that a new StartCheckNewNotification can cancel the loop already running.
     */
    private var checkJob: Job? = null

    fun onEvent(event: NotificationsEvent) {
        when (event) {
            is NotificationsEvent.GetNotifications -> getNotifications(event)
            is NotificationsEvent.GetUnreadNotificationCount -> getUnreadCount(event.token)
            is NotificationsEvent.OnNotificationItemClick -> {
                // This goes back through onEvent, so the mark-read runs in its own coroutine and
                // navigation does not wait for it. Items that are already read skip the server
                // call.
                if (!event.userNotification.isRead) onEvent(NotificationsEvent.MarkNotificationToRead(event.token, event.userNotification.id))
                event.userNotification.notification.route?.let { uiEventChannel.trySend(UiEvent.Navigate(it)) }
            }
            is NotificationsEvent.MarkNotificationToRead -> viewModelScope.launch {
                // Only a success with status true changes state, and matching uses the id echoed
                // in reply.item. A failure leaves the item unread locally and shows no error.
                useCases.markNotificationToRead(event.token, event.notificationId).onSuccess { reply ->
                    if (reply.status) markRead(event.token) { it.id == reply.item.id }
                }
            }
            is NotificationsEvent.MarkNotificationToReadByRoute -> viewModelScope.launch {
                // Marks exactly the ids the server reports; an empty list skips both the local
                // edit and the count refresh.
                useCases.markNotificationToReadByRoute(event.token, event.route).onSuccess { reply ->
                    if (reply.status && reply.markedIds.isNotEmpty()) markRead(event.token) { it.id in reply.markedIds }
                }
            }
            is NotificationsEvent.MarkAllNotificationsToRead -> viewModelScope.launch {
                useCases.markAllNotificationsToRead(event.token).onSuccess { reply ->
                    if (reply.status) markRead(event.token) { true }
                }
            }
            is NotificationsEvent.CheckNewNotification -> viewModelScope.launch { checkNew(event.token) }
            is NotificationsEvent.StartCheckNewNotification -> {
                // Cancelling first means repeated starts leave only one polling loop alive.
                checkJob?.cancel()
                checkJob = viewModelScope.launch {
                    // isActive ends the loop once the job or viewModelScope is cancelled. The wait
                    // comes after each check finishes, so the period is refreshTime plus the
                    // request time.
                    while (isActive) {
                        checkNew(event.token)
                        delay(event.refreshTime)
                    }
                }
            }
            is NotificationsEvent.SetBottomSheetStatus -> state = state.copy(notificationType = event.type)
            is NotificationsEvent.GetAnnouncement -> viewModelScope.launch {
                useCases.getAnnouncement(event.token, event.announcementId).onSuccess {
                    // The announcement is stored whatever its id; AnnouncementScreen shows it only
                    // if the id matches the one it asked for.
                    state = state.copy(announcement = it.announcement)
                }
            }
            // An announcement's action opens the route its value names.
            is NotificationsEvent.AnAnnouncementActionClick -> uiEventChannel.trySend(UiEvent.Navigate(event.value))
        }
    }

    /** The list's load-more row: the next page, before the oldest notification shown, or the first. */
    fun onButtonClick(token: String) {
        // When nothing is loaded yet, the load-more row asks for the first page instead.
        val last = state.response?.items?.lastOrNull() ?: return onEvent(NotificationsEvent.GetNotifications(token))
        // Example: if the oldest shown item has id 57 and date D, this asks for 20 items before D
        // and 57. The before bounds make getNotifications treat it as a next page.
        onEvent(NotificationsEvent.GetNotifications(token, NOTIFICATIONS_PAGE_SIZE, beforeTime = last.notification.date, beforeId = last.id))
    }

    private fun getNotifications(event: NotificationsEvent.GetNotifications) {
        // Any request made while one is in flight is dropped, including a reload triggered by
        // checkNew.
        if (state.isLoading) return
        // Only a before bound marks a next page, so a request with since bounds alone replaces the
        // list like a first load.
        val nextPage = event.beforeTime != null || event.beforeId != null
        // isLoading is set before launching to block a second call, and error is cleared so the
        // retry row hides while loading.
        state = state.copy(isLoading = true, error = null)
        viewModelScope.launch {
            val result = useCases.getNotifications(event.token, event.limit ?: NOTIFICATIONS_PAGE_SIZE,
                event.beforeTime, event.sinceTime, event.beforeId, event.sinceId)
            // A reply with status false is treated the same as a thrown error.
            val page = result.getOrNull()?.takeIf { it.status }
            state = when {
                // Loaded items survive a failure; the error kind tells the screen whether the
                // first page or a later one failed.
                page == null -> state.copy(isLoading = false, error = if (nextPage) GetNotificationError.LOAD_MORE else GetNotificationError.LOAD)
                // hasMore and the other fields come from the new page, and items are the old list
                // followed by the new one.
                nextPage -> state.copy(isLoading = false,
                    response = page.copy(items = state.response?.items.orEmpty() + page.items))
                else -> state.copy(isLoading = false, response = page)
            }
        }
    }

    private fun getUnreadCount(token: String) = viewModelScope.launch {
        useCases.unreadCountNotifications(token).onSuccess { if (it.status) state = state.copy(unreadCount = it.unreadCount) }
    }

    /**
     * With no response yet, only the local edit is skipped; the count is still refreshed.
     */
    private fun markRead(token: String, which: (UserNotification) -> Boolean) {
        state.response?.let { response ->
            state = state.copy(response = response.copy(items = response.items.map { if (which(it)) it.copy(isRead = true) else it }))
        }
        getUnreadCount(token)
    }

    /** Reloads the first page when the server has a notification newer than the newest one shown. */
    private suspend fun checkNew(token: String) {
        val newest = state.response?.items?.firstOrNull()
        // With nothing loaded, the check asks from time 0 with no id.
        useCases.checkNewNotification(token, newest?.notification?.date ?: 0L, newest?.id).onSuccess {
            if (!it.status) return@onSuccess
            state = state.copy(unreadCount = it.unreadCount)
            // Reloading the first page replaces the whole list, which drops any older pages
            // already appended.
            if (it.hasNew) getNotifications(NotificationsEvent.GetNotifications(token))
        }
    }
}
