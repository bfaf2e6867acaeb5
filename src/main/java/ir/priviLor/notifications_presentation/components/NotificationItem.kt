/*
 * Renders one clickable notification row. It reads spacing and sizing from composition locals,
 * derives a language flag from a string resource, and passes these with the context, notification
 * and dot scales to NotificationItemContent inside a Surface.
 */
package ir.privilor.notifications_presentation.components

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.notification.NotificationItemContent
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import ir.privilor.notifications_domain.model.response.UserNotification
import ir.privilor.notifications_presentation.R

@Composable
fun NotificationItem(
    dotScaleX: Float,
    dotScaleY: Float,
    userNotification: UserNotification,
    onClick: () -> Unit,
) {
    val spacing = localSpacing.current
    val sizing = localSizing.current
    val currentLocale = stringResource(R.string.language)
    // True unless the language resource exactly equals this literal, so any other resource text
    // yields true.
    val locale = currentLocale != "پارسی"
    val context = LocalContext.current

    Surface(
        onClick = onClick
    ) {
        NotificationItemContent(
            notification = userNotification,
            spacing = spacing,
            sizing = sizing,
            locale = locale,
            dotScaleY = dotScaleY,
            dotScaleX = dotScaleX,
            context = context
        )
    }
}
