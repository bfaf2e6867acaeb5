/*
 * Defines the closed set of events the universal screens can raise: data fetches that carry a
 * token, navigation requests, loan-request actions, sheet and alert changes, and ad-trace
 * reporting. Because the class is sealed, a `when` over it can be exhaustive, so every such `when`
 * must be updated whenever a subtype is added.
 */
package ir.privilor.universal_presentation.models.universal

import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.universal_domain.model.response.universal.Slide

sealed class UniversalEvent {
    /**
     * The token is nullable here, unlike in the other fetch events, so this request can be raised
     * without one.
     */
    data class GetUniversalData(
        val token: String?,
        val userId: String,
    ) : UniversalEvent()

    data class GetContentById(
        val token: String,
        val id: String,
    ) : UniversalEvent()

    /**
     * Carries a page number, so fetching contents page by page sends one event per page.
     */
    data class GetContents(
        val token: String,
        val id: String,
        val page: Int,
        val type: String,
        val userId: String,
    ) : UniversalEvent()

    data class GetCategoriesByType(
        val token: String,
        val type: String,
        val filter: String,
    ) : UniversalEvent()

    /**
     * Events without a payload are data objects: each is a single instance, and its toString
     * prints its name.
     */
    data object NavigateToContactUsScreen : UniversalEvent()

    data object NavigateUp : UniversalEvent()

    data object NavigateToAppUsageScreen : UniversalEvent()

    data object NavigateToContentScreen : UniversalEvent()

    data class AddLoanRequest(
        val token: String,
        val firstName: String,
        val lastName: String,
    ) : UniversalEvent()

    data class CheckLoanRequest(
        val message: String,
        val token: String,
    ) : UniversalEvent()

    data class NavigateToCategoriesScreen(
        val categoryType: String,
        val contentType: String,
        val filter: String,
        val title: String,
    ) : UniversalEvent()

    data class NavigateToContentsScreen(
        val categoryId: String,
        val contentType: String,
        val title: String,
    ) : UniversalEvent()

    data class NavigateToOnlineSupportScreen(
        val firstName: String,
        val lastName: String,
        val phone: String,
    ) : UniversalEvent()

    data class NavigateToWebPageScreen(
        val url: String,
    ) : UniversalEvent()

    data class ChangeBottomSheetSlide(
        val slide: Slide?,
    ) : UniversalEvent()

    /**
     * Both fields default to null, so the event can be built with no arguments. Equality includes
     * the lambda, so two events built with separately created lambdas are never equal.
     */
    data class ChangeLoanRequestAlert(
        val type: String? = null,
        val tryAgain: (() -> Unit)? = null,
    ) : UniversalEvent()

    /**
     * Held as a list rather than a map, so parameter order is kept and repeated keys are
     * allowed.
     */
    data class SendAdTraceEvent(
        val eventToken: String,
        val parameters: List<AdTraceParameter>
    ) : UniversalEvent()

    /** Sent before a route opens another screen; the home state holds no chat box to hide yet. */
    data object HideChatBox : UniversalEvent()
}
