/*
 * Routes a navigation event through navigateIfNotCurrent, and the index chooses the route name
 * passed as the second argument. Index 0 passes null, or login_screen for the privacy policy
 * route. Index 1 passes on_boarding_screen, and any other index passes splash_screen.
 */
package ir.priviLor.familybank

import androidx.navigation.NavHostController
import ir.priviLor.familybank.navigation.navigateIfNotCurrent
import ir.privilor.core.util.UiEvent

class NavigationRouter(
    val navController: NavHostController,
    val index: Int,
) : (UiEvent.Navigate) -> Unit {

    override fun invoke(it: UiEvent.Navigate) {
        when (index) {
            0 -> {
                // Only the exact route "privacy_policy_screen" takes the login_screen branch.
                if (it.route != "privacy_policy_screen") {
                    navController.navigateIfNotCurrent(it, null)
                } else {
                    navController.navigateIfNotCurrent(it, "login_screen")
                }
            }

            1 -> {
                navController.navigateIfNotCurrent(it, "on_boarding_screen")
            }

            else -> {
                // Any index other than 0 or 1, including negative ones, lands here.
                navController.navigateIfNotCurrent(it, "splash_screen")
            }
        }
    }
}
