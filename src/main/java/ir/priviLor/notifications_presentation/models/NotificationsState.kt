package ir.privilor.notifications_presentation.models

import ir.privilor.notifications_domain.model.response.get_announcement.Announcement
import ir.privilor.notifications_domain.model.response.get_notification.GetNotificationsResponse

/** Which notifications request failed: the first page or a further one. */
enum class GetNotificationError { LOAD, LOAD_MORE }

/**
 * response holds every page loaded so far (items in server order, hasMore of the last page).
 */
data class NotificationsState(
    val response: GetNotificationsResponse? = null,
    val error: GetNotificationError? = null,
    val isLoading: Boolean = false,
    val unreadCount: Int = 0,
    val notificationType: NotificationType? = null,
    val announcement: Announcement? = null,
)
