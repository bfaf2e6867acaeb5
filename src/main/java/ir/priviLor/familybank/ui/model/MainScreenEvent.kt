package ir.priviLor.familybank.ui.model

import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.core.util.ServiceType
import ir.privilor.core_ui.model.app_view_model.RuntimeHelpQueueItem

/** What the main screen and its parts ask of MainScreenViewModel. */
sealed class MainScreenEvent {
    /** Selects the bottom bar's tab at [index] (a NavigationBarItems ordinal). */
    data class SetSelectedIndex(val index: Int) : MainScreenEvent()

    /** Shows the coach mark of a placed item. */
    data class SetRuntimeHelpItem(val item: RuntimeHelpQueueItem) : MainScreenEvent()

    /** Reports an analytics event ([token] is the event's token) through the ad-trace use case. */
    data class SendAdTraceEvent(val token: String, val parameters: List<AdTraceParameter>) : MainScreenEvent()

    /** Sets the app's theme (the top bar's theme button flips it); it no longer follows the system. */
    data class SetDarkTheme(val isDarkTheme: Boolean) : MainScreenEvent()

    /** Opens the NavHost [route] a notification or deep link names. */
    data class HandleNotificationData(val route: String) : MainScreenEvent()

    /** Selects the funds tab, whose messages lead to the personal chat [route], and opens the chat. */
    data class NavigateToFundMessageScreenAndPersonalChat(val route: String) : MainScreenEvent()

    /** Selects the funds tab. */
    data object NavigateToFundScreen : MainScreenEvent()

    /** Selects the home tab, where the loan request is made. */
    data object NavigateToRequestLoanScreen : MainScreenEvent()

    /** Loads the user's services usage ([token]'s) into plansTypeList. */
    data class GetServices(val token: String) : MainScreenEvent()

    /** Opens the create-fund route (the funds page's create-fund button). */
    data object NavigateToAddLotteryFundScreen : MainScreenEvent()

    /** Shows or hides the create-fund button's label. */
    data class SetFabExpanded(val isExpanded: Boolean) : MainScreenEvent()

    /** Opens the subscription alert: the user's subscription lacks [serviceType] or has used it up. */
    data class OpenSubscriptionAlertDialog(val serviceType: ServiceType) : MainScreenEvent()

    /** Closes the subscription alert. */
    data object OnDismissSubscriptionDialog : MainScreenEvent()

    /** The coach mark's target was tapped: the coach mark closes. */
    class RuntimeHelpItemTargetClick : MainScreenEvent()

    /** Closes the services-usage dialog. */
    data object CloseServicesAlertDialog : MainScreenEvent()
}
