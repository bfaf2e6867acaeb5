/*
 * Runs one of three navigation actions, chosen by mode, as a no-argument callback. Modes 0 and 1
 * send DismissPaymentResultDialog to a SubscriptionPlanViewModel and then call popPlanRoutes. Mode
 * 0 also goes to active_plans_screen when that route is not already current. Any other mode goes
 * to main_screen and selects tab 0, so its viewModel lazy must yield a MainScreenViewModel, and
 * the same field holds a different type depending on mode.
 */
package ir.priviLor.familybank

import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavHostController
import ir.priviLor.familybank.notification.popPlanRoutes
import ir.priviLor.familybank.ui.model.MainScreenEvent
import ir.priviLor.familybank.ui.model.plans.SubscriptionPlanEvent
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.priviLor.familybank.ui.screen.plans.SubscriptionPlanViewModel

class SubscriptionPlanNavigationLambda(
    val navController: NavHostController,
    val viewModel: ViewModelLazy<*>,
    val mode: Int
) : () -> Unit {

    override fun invoke() {
        val action = SubscriptionPlanEvent.DismissPaymentResultDialog

        when (mode) {
            // Case 0: Go to plans
            // update VM -> popPlanRoutes -> navigate(active_plans_screen) unless already there
            0 -> {
                (viewModel.value as SubscriptionPlanViewModel).onEvent(action)
                popPlanRoutes(navController)
                // The route is read after popPlanRoutes, so the check sees the destination left
                // after popping; a null back-stack entry gives a null route, and navigation then
                // happens.
                if (navController.currentBackStackEntry?.destination?.route != "active_plans_screen") {
                    navController.navigate("active_plans_screen") { launchSingleTop = true }
                }
            }

            // Case 1: Dismiss dialog
            // update VM -> popPlanRoutes
            1 -> {
                (viewModel.value as SubscriptionPlanViewModel).onEvent(action)
                popPlanRoutes(navController)
            }

            // Case 2: Go home
            // navigate(main_screen) -> select the first tab
            else -> {
                // The navigation to main_screen runs before the tab index is set, and
                // launchSingleTop avoids stacking a second copy when it is already on top.
                navController.navigate("main_screen") { launchSingleTop = true }
                (viewModel.value as MainScreenViewModel).onEvent(MainScreenEvent.SetSelectedIndex(0))
            }
        }
    }
}
