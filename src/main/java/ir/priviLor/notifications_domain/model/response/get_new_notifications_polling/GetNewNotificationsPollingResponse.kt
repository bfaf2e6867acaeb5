/*
 * Immutable carrier for a polling result: UserNotification items, a message, a status flag and
 * timing fields, where the date, policy and interval may be null.
 */
package ir.privilor.notifications_domain.model.response.get_new_notifications_polling

import ir.privilor.notifications_domain.model.response.UserNotification

data class GetNewNotificationsPollingResponse(
    val items: List<UserNotification>,
    val lastNotificationDate: Long?,
    val pushPolicy: String?,
    val refreshTime: Int,
    val intervalMinutes: Long?,
    val message: String,
    val status: Boolean
)
