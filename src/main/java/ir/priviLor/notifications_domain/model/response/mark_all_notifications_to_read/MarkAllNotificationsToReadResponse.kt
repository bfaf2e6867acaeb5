/*
 * Immutable result holding just a message and a status flag, with no notification items.
 */
package ir.privilor.notifications_domain.model.response.mark_all_notifications_to_read

data class MarkAllNotificationsToReadResponse(
    val message: String,
    val status: Boolean
)
