package ir.privilor.notifications_domain.model.response.unread_notfications

/** Answer of GET notifications/unread-count. */
data class UnreadCountNotificationsResponse(
    val unreadCount: Int,
    val message: String,
    val status: Boolean
)
