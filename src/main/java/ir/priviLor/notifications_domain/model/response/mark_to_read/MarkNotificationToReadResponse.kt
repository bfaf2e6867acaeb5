/*
 * Immutable result returning one non-null UserNotification together with a message and status
 * flag.
 */
package ir.privilor.notifications_domain.model.response.mark_to_read

import ir.privilor.notifications_domain.model.response.UserNotification

data class MarkNotificationToReadResponse(
    val item: UserNotification,
    val message: String,
    val status: Boolean
)
