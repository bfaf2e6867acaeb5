/*
 * Holds one route string as its only field; the snake_case property name is kept as written.
 */
package ir.privilor.notifications_domain.model.request

data class MarkNotificationToReadByRouteRequest(
    val notification_route: String,
)
