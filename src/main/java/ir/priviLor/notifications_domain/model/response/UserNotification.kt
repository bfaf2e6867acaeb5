/*
 * Pairs one Notification with its read, archived and nullable seenAt state.
 */
package ir.privilor.notifications_domain.model.response

data class UserNotification(
    val id: Long,
    val isArchived: Boolean,
    val isRead: Boolean,
    val notification: Notification,
    val seenAt: Long?,
)
