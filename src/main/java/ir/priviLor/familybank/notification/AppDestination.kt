/*
 * Closed set of screens that a notification can target. Screens without arguments are data
 * objects, and the others are data classes that carry ids, flags or optional strings, so equality
 * compares values and a when over the type can be exhaustive.
 */
package ir.priviLor.familybank.notification

internal sealed class AppDestination {
    data object LuckyDraw : AppDestination()
    data object LoanRequest : AppDestination()
    data object Funds : AppDestination()
    data object Universal : AppDestination()
    data object Notifications : AppDestination()
    data class Ai(val showHistory: Boolean) : AppDestination()
    data class PersonalChat(
        val phone: String,
        val name: String,
        val showPhone: Boolean
    ) : AppDestination()

    data class Consultation(val requestId: Int) : AppDestination()
    data class Comment(val commentId: Int) : AppDestination()
    data class Reaction(val commentId: Int) : AppDestination()
    data class Announcement(val announcementId: Int) : AppDestination()

    data class Content(
        val contentId: Int,
        val sheet: String?
    ) : AppDestination()

    /**
     * section is nullable, so a fund can be targeted without naming a section.
     */
    data class FundDetails(
        val fundId: Int,
        val section: String?
    ) : AppDestination()

    /**
     * Both values are nullable, so this destination can be built even when status or authority is
     * missing.
     */
    data class PaymentResult(
        val status: String?,
        val authority: String?
    ) : AppDestination()
}
