package ir.priviLor.familybank.notification

import android.content.Context
import androidx.core.content.edit
import org.json.JSONArray
import org.json.JSONObject

/**
 * The routes of the shown system notifications, as AppNotificationDisplayer stores them (prefs
 * "notification_route_store", key "items": a JSON array of {route, notificationId}).
 */
internal object NotificationRouteStore {
    private fun items(context: Context): List<JSONObject> {
        val json = context.getSharedPreferences("notification_route_store", Context.MODE_PRIVATE).getString("items", "[]")
        val array = runCatching { JSONArray(json) }.getOrElse { JSONArray() }
        return (0 until array.length()).mapNotNull(array::optJSONObject)
    }

    /** Drops the entries whose route satisfies [predicate] and returns their notification ids. */
    fun removeMatching(context: Context, predicate: (String) -> Boolean): List<Int> {
        val (removed, kept) = items(context).partition { predicate(it.optString("route")) }
        context.getSharedPreferences("notification_route_store", Context.MODE_PRIVATE).edit {
            putString("items", JSONArray(kept).toString())
        }
        return removed.map { it.optInt("notificationId") }
    }
}
