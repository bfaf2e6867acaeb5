package ir.priviLor.familybank.notification

import android.net.Uri

/**
 * What a screen closes the system notifications of: [path] is the normalized route
 * (AppNotificationRoutes) those notifications open, the same path the screen's observer reports.
 * The other screens' targets wait for their callers, which are out of the build.
 */
internal sealed class NotificationTarget(val path: String) {
    data class Announcement(val announcementId: Int) : NotificationTarget("/app/v1/announcement/$announcementId")

    /** A personal chat's notifications, by the other side's phone (the path CloseNotificationOnScreenResume reports). */
    data class PersonalChat(val phone: String) : NotificationTarget("/app/v1/chat/personal?phone=" + Uri.encode(phone))

    /** A stored route matches its path, with or without a query after it. */
    fun matches(route: String) = route == path || route.startsWith("$path?")
}
