package ir.priviLor.familybank.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Cancels the shown system notifications that open a [NotificationTarget], when its screen shows. */
internal object SmartNotificationCloser {
    fun close(context: Context, target: NotificationTarget) {
        val manager = NotificationManagerCompat.from(context)
        NotificationRouteStore.removeMatching(context, target::matches).forEach(manager::cancel)
    }
}
