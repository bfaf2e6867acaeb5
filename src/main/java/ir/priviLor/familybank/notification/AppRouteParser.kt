/*
 * Parses a route string into an `AppDestination`, or null. Full http(s) URLs are used as they are.
 * Paths starting with "/app/" or "app/" are prefixed with the same host checked later, so all
 * three forms go through one `Uri` parse. The host must match, the path must begin with app/v1,
 * the third segment picks the destination, and most destinations read a numeric fourth segment or
 * query parameters.
 */
package ir.priviLor.familybank.notification

import android.net.Uri

internal object AppRouteParser {
    fun parseDestination(value: String?): AppDestination? {
        val raw = value?.trim().orEmpty()
        if (raw.isEmpty()) return null

        // For example, "app/v1/funds" becomes a URL whose path segments are [app, v1, funds].
        val uri = when {
            raw.startsWith("https://") || raw.startsWith("http://") -> Uri.parse(raw)
            raw.startsWith("/app/") -> Uri.parse("https://app.example$raw")
            raw.startsWith("app/") -> Uri.parse("https://app.example/$raw")
            else -> return null
        }

        // A full URL with any other host is rejected here.
        if (uri.host != "app.example") return null
        val segments = uri.pathSegments
        if (segments.getOrNull(0) != "app" || segments.getOrNull(1) != "v1") return null

        // Ids go through `toIntOrNull`, so a missing, non-numeric or out-of-range id yields null.
        // Flags such as history and showPhone match only the exact text "true". For example,
        // "/app/v1/fund/7?section=loans" gives FundDetails(7, "loans").
        return when (segments.getOrNull(2)) {
            "ai" -> AppDestination.Ai(uri.getQueryParameter("history") == "true")
            "universal" -> AppDestination.Universal
            "lucky-draw" -> AppDestination.LuckyDraw
            "funds" -> AppDestination.Funds
            "notifications" -> AppDestination.Notifications
            "announcement" -> segments.getOrNull(3)?.toIntOrNull()?.let { AppDestination.Announcement(it) }
            "loan" -> if (segments.getOrNull(3) == "request") AppDestination.LoanRequest else null
            "fund" -> {
                val fundId = segments.getOrNull(3)?.toIntOrNull() ?: return null
                // A blank section becomes null, so the handler skips recording it.
                val section = uri.getQueryParameter("section")?.takeIf { it.isNotBlank() }
                AppDestination.FundDetails(fundId, section)
            }
            "payment" -> if (segments.getOrNull(3) == "result") {
                AppDestination.PaymentResult(
                    status = uri.getQueryParameter("status"),
                    authority = uri.getQueryParameter("authority")
                )
            } else {
                null
            }
            "content" -> {
                val id = segments.getOrNull(3)?.toIntOrNull() ?: return null
                AppDestination.Content(id, uri.getQueryParameter("sheet"))
            }
            "comment" -> segments.getOrNull(3)?.toIntOrNull()?.let { AppDestination.Comment(it) }
            "reaction" -> segments.getOrNull(3)?.toIntOrNull()?.let { AppDestination.Reaction(it) }
            "consultation" -> segments.getOrNull(3)?.toIntOrNull()?.let { AppDestination.Consultation(it) }
            "chat" -> if (segments.getOrNull(3) == "personal") {
                // A missing phone or name turns into an empty string, which the blank check below
                // rejects.
                val phone = uri.getQueryParameter("phone").orEmpty()
                val name = uri.getQueryParameter("name").orEmpty()
                val showPhone = uri.getQueryParameter("showPhone") == "true"
                if (phone.isBlank() || name.isBlank()) null else AppDestination.PersonalChat(phone, name, showPhone)
            } else {
                null
            }
            else -> null
        }
    }
}
