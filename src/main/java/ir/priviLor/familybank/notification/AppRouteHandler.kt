/*
 * Turns a notification route string into in-app navigation. `handleRoute` trims the route, rejects
 * empty strings and strings containing "|", and passes the rest to `AppRouteParser`. Any route
 * that is refused or cannot be parsed falls back to selected index 4. Each parsed `AppDestination`
 * becomes one or more view-model events: a tab index, a route string, a bottom-sheet status or a
 * payment result. The local helpers share the view models captured from `handleRoute`'s
 * parameters. `popPlanRoutes` is separate: it unwinds subscription-plan screens from the top of a
 * `NavHostController` back stack.
 */
package ir.priviLor.familybank.notification

import android.net.Uri
import ir.priviLor.familybank.ui.model.MainScreenEvent
import ir.priviLor.familybank.ui.model.plans.SubscriptionPlanEvent
import ir.priviLor.familybank.ui.screen.FundDetailsRouter
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.priviLor.familybank.ui.screen.plans.SubscriptionPlanViewModel
import ir.privilor.ai_presentation.models.AiHubEvent
import ir.privilor.ai_presentation.ui.AiViewModel
import ir.privilor.core_ui.AppViewModel
import ir.privilor.notifications_presentation.models.NotificationType
import ir.privilor.notifications_presentation.models.NotificationsEvent
import ir.privilor.notifications_presentation.screens.NotificationsViewModel
import ir.privilor.universal_presentation.models.universal.UniversalEvent
import ir.privilor.universal_presentation.screens.UniversalViewModel
import androidx.navigation.NavHostController

/**
 * Pops subscription plan screens off the back stack until another screen is on top.
 */
fun popPlanRoutes(controller: NavHostController) {
    // The loop ends when the stack is empty, when the top entry has no route, when the top route
    // is not a plan route, or when `popBackStack` returns false. That last check stops an endless
    // loop if a pop fails. For example, [main, subscription_plan/x, active_plans_screen] loses two
    // entries and stops at main.
    while (true) {
        val entry = controller.currentBackStackEntry ?: break
        val route = entry.destination?.route ?: break
        val shouldPop = route.startsWith("subscription_plan") ||
                route.startsWith("active_plans_screen")
        // Because of short-circuit evaluation, `popBackStack` runs only when `shouldPop` is true.
        if (!shouldPop || !controller.popBackStack()) {
            break
        }
    }
}

/**
 * Maps a notification route to the matching screen or view-model event.
 */
fun handleRoute(
    route: String,
    mainScreenViewModel: MainScreenViewModel,
    notificationsViewModel: NotificationsViewModel,
    aiViewModel: AiViewModel,
    subscriptionPlanViewModel: SubscriptionPlanViewModel,
    appViewModel: AppViewModel,
    universalViewModel: UniversalViewModel
) {
    val trimmed = route.trim()
    // A "|" anywhere in the trimmed route sends it to the fallback before the parser is tried.
    if (trimmed.isEmpty() || trimmed.contains("|")) {
        // Empty or malformed routes fall back to the notifications tab.
        mainScreenViewModel.onEvent(MainScreenEvent.SetSelectedIndex(4))
        return
    }

    // The parser returns null for any unrecognised shape, prefix, host or segment, and that null
    // gets the same index-4 fallback.
    val destination = AppRouteParser.parseDestination(trimmed) ?: run {
        mainScreenViewModel.onEvent(MainScreenEvent.SetSelectedIndex(4))
        return
    }

    // Closes the chat box before running the given navigation.
    fun handleChatBox(action: () -> Unit) {
        // The chat box is hidden in both the app-level and the universal view model before the
        // wrapped navigation runs.
        appViewModel.onEvent(ir.privilor.core_ui.events.AppEvent.HideChatBox)
        universalViewModel.onEvent(UniversalEvent.HideChatBox)
        action()
    }

    // When history is requested, the current session is kept and the history drawer opens without
    // a forced refresh; otherwise the active chat session is cleared. In both cases the error is
    // cleared first and index 0 is selected last.
    fun openAiFromDestination(shouldRestoreLatest: Boolean) {
        aiViewModel.onEvent(AiHubEvent.ClearError)
        if (shouldRestoreLatest) {
            aiViewModel.onEvent(AiHubEvent.ToggleHistoryDrawer(opened = true, forceRefresh = false))
        } else {
            aiViewModel.onEvent(AiHubEvent.ClearActiveChatSession)
        }
        mainScreenViewModel.onEvent(MainScreenEvent.SetSelectedIndex(0))
    }

    when (destination) {
        is AppDestination.Ai -> openAiFromDestination(destination.showHistory)
        AppDestination.Universal -> mainScreenViewModel.onEvent(MainScreenEvent.SetSelectedIndex(2))
        AppDestination.Funds -> mainScreenViewModel.onEvent(MainScreenEvent.SetSelectedIndex(3))
        AppDestination.Notifications -> mainScreenViewModel.onEvent(MainScreenEvent.SetSelectedIndex(4))
        is AppDestination.Content -> {
            // For example, contentId 12 with sheet "x" gives
            // "content_by_id_screen/12?content_by_id_screen_open_bottom_sheet=x". A null or blank
            // sheet leaves only the path. The sheet text is appended as given.
            val route = buildString {
                append("content_by_id_screen/${destination.contentId}")
                if (!destination.sheet.isNullOrBlank()) {
                    append("?content_by_id_screen_open_bottom_sheet=${destination.sheet}")
                }
            }
            mainScreenViewModel.onEvent(MainScreenEvent.HandleNotificationData(route))
        }
        is AppDestination.Comment -> {
            // Index 4 is selected before the notifications view model receives the comment id as
            // its bottom-sheet status.
            mainScreenViewModel.onEvent(MainScreenEvent.SetSelectedIndex(4))
            notificationsViewModel.onEvent(NotificationsEvent.SetBottomSheetStatus(NotificationType.Comment(destination.commentId)))
        }
        is AppDestination.Reaction -> {
            mainScreenViewModel.onEvent(MainScreenEvent.SetSelectedIndex(4))
            notificationsViewModel.onEvent(NotificationsEvent.SetBottomSheetStatus(NotificationType.Reaction(destination.commentId)))
        }
        is AppDestination.FundDetails -> {
            val pendingSection = destination.section
            // The section is only recorded when the route carried one; the funds tab (3) is
            // selected either way.
            if (pendingSection != null) {
                // Only the fund id and section are handed over here; the funds tab itself is
                // selected on the next step.
                FundDetailsRouter.setPendingSection(destination.fundId, pendingSection)
            }
            mainScreenViewModel.onEvent(MainScreenEvent.SetSelectedIndex(3))
        }
        is AppDestination.PersonalChat -> {
            // Phone and name are URI-encoded so that spaces or slashes cannot split path segments;
            // for example, "A B" becomes "A%20B". `showPhone` is appended as "true" or "false".
            val route = "personal_chat_screen/${Uri.encode(destination.phone)}/${Uri.encode(destination.name)}/${destination.showPhone}"
            mainScreenViewModel.onEvent(MainScreenEvent.NavigateToFundMessageScreenAndPersonalChat(route))
        }
        is AppDestination.Consultation -> {
            val route = "consultations_screen?consultations_screen_id=${destination.requestId}"
            mainScreenViewModel.onEvent(MainScreenEvent.HandleNotificationData(route))
        }
        is AppDestination.PaymentResult -> {
            // The token comes from the first account and is null when accounts are null or empty.
            // It is passed along with status and authority, either of which may also be null.
            val token = appViewModel.state.accounts?.firstOrNull()?.token
            subscriptionPlanViewModel.onEvent(SubscriptionPlanEvent.HandlePaymentResult(token, destination.status, destination.authority))
        }
        is AppDestination.Announcement -> {
            val route = "announcement_screen/${destination.announcementId}"
            mainScreenViewModel.onEvent(MainScreenEvent.HandleNotificationData(route))
        }
        AppDestination.LuckyDraw -> {
            mainScreenViewModel.onEvent(MainScreenEvent.SetSelectedIndex(1))
        }
        AppDestination.LoanRequest -> {
            // Two events are sent in order inside the chat-box wrapper: first the fund screen,
            // then the loan-request screen.
            handleChatBox {
                mainScreenViewModel.onEvent(ir.priviLor.familybank.ui.model.MainScreenEvent.NavigateToFundScreen)
                mainScreenViewModel.onEvent(ir.priviLor.familybank.ui.model.MainScreenEvent.NavigateToRequestLoanScreen)
            }
        }
    }
}
