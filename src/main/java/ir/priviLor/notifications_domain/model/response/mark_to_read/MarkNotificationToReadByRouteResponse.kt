/*
 * Immutable result listing the ids of marked notifications, which may be empty, plus a message and
 * status flag.
 */
package ir.privilor.notifications_domain.model.response.mark_to_read

data class MarkNotificationToReadByRouteResponse(
    val markedIds: List<Long>,
    val message: String,
    val status: Boolean
)
