/*
 * Posts a system notification whose tap opens MainActivity with a route extra. It does nothing
 * when notification permission is denied. The route is cleaned by AppNotificationRoutes and falls
 * back to the notifications path. Before posting, the cleaned route and the notification id are
 * recorded in a JSON list in private shared preferences. That list holds each route and id pair
 * once and is capped at 200 entries.
 */
package ir.priviLor.familybank.notification

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import ir.priviLor.familybank.MainActivity
import ir.priviLor.familybank.R
import org.json.JSONArray
import org.json.JSONObject

internal object AppNotificationDisplayer {
    fun displayNotification(
        context: Context,
        title: String,
        message: String,
        route: String?,
        notificationId: Int
    ) {
        val appContext = context.applicationContext!!

        // On Android 13 and later, posting needs this runtime permission. Without it the method
        // returns before it stores or shows anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                appContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        // A null, blank or rejected route falls back to the notifications path, so a tap always
        // opens a screen in the app.
        val targetRoute = AppNotificationRoutes.normalizeRoute(route) ?: "/app/v1/notifications"
        val normalizedRoute = AppNotificationRoutes.normalizeRoute(targetRoute)

        // Remember which route each shown notification opens
        if (normalizedRoute != null) {
            val storedPrefs =
                appContext.getSharedPreferences("notification_route_store", Context.MODE_PRIVATE)
            val existingJson = storedPrefs.getString("items", "[]")
            // A stored value that is corrupt or not an array is replaced by an empty list, so
            // display does not fail.
            val existingArray = try {
                JSONArray(existingJson)
            } catch (e: Exception) {
                JSONArray()
            }

            var alreadyStored = false
            val items = buildList {
                for (index in 0 until existingArray.length()) {
                    // Entries that are not JSON objects are skipped, so they disappear on the next
                    // save. All other entries keep their order.
                    val item = existingArray.optJSONObject(index) ?: continue
                    val storedRoute = item.optString("route")
                    val storedNotificationId =
                        item.optInt("notificationId")
                    // Only an exact route and id pair counts as present. The same route with
                    // another id is stored again as a new entry.
                    if (storedRoute == normalizedRoute && storedNotificationId == notificationId) {
                        alreadyStored = true
                    }
                    add(item)
                }
            }.toMutableList()

            if (!alreadyStored) {
                items.add(JSONObject().apply {
                    put("route", normalizedRoute)
                    put("notificationId", notificationId)
                })
            }

            val jsonArray = JSONArray()
            // Keeps the last 200 entries in stored order; once more exist, the oldest ones are
            // not saved.
            items.takeLast(200)
                .forEach { item -> jsonArray.put(item) }
            storedPrefs.edit {
                putString("items", jsonArray.toString())
            }
        }

        val launchIntent = Intent(appContext, MainActivity::class.java).apply {
            // CLEAR_TOP together with SINGLE_TOP hands the route to a running MainActivity instead
            // of stacking a new one.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK

            putExtra("route", targetRoute)
        }
        // Using notificationId as the request code keeps different notifications' intents apart.
        // UPDATE_CURRENT lets a repeated id carry the newest route extra.
        val pendingIntent = PendingIntent.getActivity(
            appContext,
            notificationId,
            launchIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // On Android 8 and later, the channel id "high" must already be registered, or the
        // notification is not shown.
        val notification = NotificationCompat.Builder(
            appContext,
            "high"
        )
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()

        // Posting with an id that is already on screen replaces that notification.
        NotificationManagerCompat.from(appContext).notify(notificationId, notification)
    }
}
