/*
 * Immutable page of UserNotification items, with hasMore flagging whether further items remain
 * beyond this page.
 */
package ir.privilor.notifications_domain.model.response.get_notification

import ir.privilor.notifications_domain.model.response.UserNotification

data class GetNotificationsResponse(
    val items: List<UserNotification>,
    val message: String,
    val hasMore: Boolean,
    val status: Boolean
)
