package ir.priviLor.familybank.notification

import android.net.Uri

/**
 * What a screen closes the system notifications of: [path] is the normalized route
 * (AppNotificationRoutes) those notifications open, the same path the screen's observer reports.
 */
internal sealed class NotificationTarget(val path: String) {
    data object Ai : NotificationTarget("/app/v1/ai")
    data object Funds : NotificationTarget("/app/v1/funds")
    data object LuckyDraw : NotificationTarget("/app/v1/lucky-draw")
    data object NotificationsPage : NotificationTarget("/app/v1/notifications")
    data class Announcement(val announcementId: Int) : NotificationTarget("/app/v1/announcement/$announcementId")
    data class Comment(val commentId: Int) : NotificationTarget("/app/v1/comment/$commentId")
    data class Consultation(val requestId: Int) : NotificationTarget("/app/v1/consultation/$requestId")
    data class Content(val contentId: Int) : NotificationTarget("/app/v1/content/$contentId")
    data class Reaction(val commentId: Int) : NotificationTarget("/app/v1/reaction/$commentId")
    data class PersonalChat(val phone: String) : NotificationTarget("/app/v1/chat/personal?phone=" + Uri.encode(phone))

    /** A stored route matches its path, with or without a query after it. */
    fun matches(route: String) = route == path || route.startsWith("$path?")
}
