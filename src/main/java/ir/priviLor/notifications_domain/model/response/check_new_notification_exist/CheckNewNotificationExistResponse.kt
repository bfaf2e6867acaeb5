/*
 * Holds the answer to a new-notification check: an unread count, plus an optional latest date,
 * polling interval and push policy.
 */
package ir.privilor.notifications_domain.model.response.check_new_notification_exist

data class CheckNewNotificationExistResponse(
    val hasNew: Boolean,
    val latestDate: Long?,
    val unreadCount: Int,
    val message: String,
    val intervalMinutes: Long?,
    val status: Boolean,
    val pushPolicy: String?
)
