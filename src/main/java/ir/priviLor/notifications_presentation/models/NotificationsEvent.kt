/*
 * Defines the inputs a notifications screen sends to its handler as a sealed set of data classes,
 * so a receiver can match them exhaustively with when; most of them carry the token.
 */
package ir.privilor.notifications_presentation.models

import ir.privilor.notifications_domain.model.response.UserNotification

sealed class NotificationsEvent {
    /**
     * Every paging bound defaults to null, so a caller sets only the limit, time or id bound it
     * needs.
     */
    data class GetNotifications(
        val token: String,
        val limit: Int? = null,
        val beforeTime: Long? = null,
        val sinceTime: Long? = null,
        val beforeId: Long? = null,
        val sinceId: Long? = null,
    ) : NotificationsEvent()

    data class GetUnreadNotificationCount(
        val token: String,
    ) : NotificationsEvent()

    /**
     * Carries the whole notification rather than just its id, unlike MarkNotificationToRead.
     */
    data class OnNotificationItemClick(
        val token: String,
        val userNotification: UserNotification,
    ) : NotificationsEvent()

    data class MarkAllNotificationsToRead(
        val token: String,
    ) : NotificationsEvent()

    data class MarkNotificationToRead(
        val token: String,
        val notificationId: Long,
    ) : NotificationsEvent()

    data class MarkNotificationToReadByRoute(
        val token: String,
        val route: String,
    ) : NotificationsEvent()


    data class CheckNewNotification(
        val token: String,
    ) : NotificationsEvent()

    data class StartCheckNewNotification(
        val token: String,
        val refreshTime: Long,
    ) : NotificationsEvent()

    /**
     * The type is nullable, so this event can also be sent without one.
     */
    data class SetBottomSheetStatus(
        val type: NotificationType?,
    ) : NotificationsEvent()


    /**
     * Holds two plain strings and, like SetBottomSheetStatus, no token.
     */
    data class AnAnnouncementActionClick(
        val type: String,
        val value: String,
    ) : NotificationsEvent()

    data class GetAnnouncement(
        val token: String,
        val announcementId: Int,
    ) : NotificationsEvent()
}
