/*
 * Builds small lambdas for navigation and notifications, so callers can pass them around and run
 * them later instead of acting at once.
 */
package app.ui.webpage

import android.content.Context
import androidx.navigation.NavOptionsBuilder
import ir.priviLor.familybank.notification.NotificationTarget
import ir.priviLor.familybank.notification.SmartNotificationCloser

internal fun popUpToRoute(route: String?): NavOptionsBuilder.() -> Unit = {
    if (route != null) {
        // Inclusive pops the named route as well as everything above it; a null route leaves the
        // builder with nothing to do.
        popUpTo(route) { inclusive = true }
    }
}

internal fun closePersonalChatNotification(chatId: String) = { context: Context ->
    SmartNotificationCloser.close(context, NotificationTarget.PersonalChat(chatId))
}

internal fun isSavedRoute(route: String): (String) -> Boolean = { savedRoute ->
    savedRoute == route
}
