/*
 * Reduces a route to an in-app path plus its query. It accepts absolute http(s) URLs or paths
 * starting with app/, and it returns null for anything else or for any other host.
 */
package ir.priviLor.familybank.notification

import androidx.core.net.toUri

internal object AppNotificationRoutes {
    fun normalizeRoute(route: String?): String? {
        val value = route?.trim()?.takeIf { it.isNotBlank() } ?: return null
        // For example, " /app/v1/funds?id=3 " is trimmed, given the fixed host, and returned as
        // /app/v1/funds?id=3. A blank query returns only the path.
        val uri = when {
            value.startsWith("https://") || value.startsWith("http://") -> value.toUri()
            value.startsWith("/app/") -> "https://app.example$value".toUri()
            value.startsWith("app/") -> "https://app.example/$value".toUri()
            else -> return null
        }

        if (uri.host != "app.example") {
            return null
        }

        val path = uri.encodedPath ?: return null
        val query = uri.encodedQuery
        return if (query.isNullOrBlank()) path else "$path?$query"
    }
}
