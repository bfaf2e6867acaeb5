package ir.priviLor.familybank.ui.model

import ir.priviLor.familybank.ui.model.rating.ReviewRatingAlertModel
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core.util.ServiceType
import ir.privilor.core_ui.model.app_view_model.RuntimeHelpQueueItem

/**
 * State of the main screen and the app shell; a null isDarkTheme follows the system. selectedItem
 * is an index into items (the bottom bar's tabs, in ordinal order); the main screen opens on the
 * universal (home) tab.
 */
data class MainScreenState(
    val isDarkTheme: Boolean? = null,
    val items: List<NavigationBarItems> = NavigationBarItems.entries,
    val selectedItem: Int = NavigationBarItems.UNIVERSAL.ordinal,
    val runtimeHelpItem: RuntimeHelpQueueItem? = null,
    /** The user's services usage, which the lucky-draw and AI tabs check before a use. */
    val luckyGroups: List<ServiceStatus> = emptyList(),
    /** Whether the funds tab's create-fund button shows its label (the funds list can scroll). */
    val isFabExpanded: Boolean = true,
    /** Read by the fund details and plans screens; the plans area sets them. */
    val isLoading: Boolean = false,
    val activeSubscription: Boolean? = null,
    /** The subscription alert shows, for the service it was opened for. */
    val isSubscriptionDialogVisible: Boolean = false,
    val subscriptionServiceType: ServiceType? = null,
    /** The services-usage dialog shows (nothing opens it in this version; its closers clear it). */
    val isServicesDialogVisible: Boolean = false,
    /** The visit ping's rating dialog, while it shows. */
    val reviewRatingAlert: ReviewRatingAlertModel? = null,
) {
    /** The same services usage, under the name the create-fund screen's ADD_FUND check reads. */
    val plansTypeList get() = luckyGroups
}
