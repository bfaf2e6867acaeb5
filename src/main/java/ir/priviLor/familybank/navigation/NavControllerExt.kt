package ir.priviLor.familybank.navigation

import androidx.navigation.NavController
import ir.privilor.core.util.UiEvent

fun NavController.navigateIfNotCurrent(event: UiEvent.Navigate, popUpToRoute: String?) {
    val newRoute = event.route
    val currentRoute = currentBackStackEntry?.destination?.route

    // Skips navigation when already on the target, so repeated events don't stack duplicates.
    if (newRoute != currentRoute) {
        navigate(newRoute) {
            popUpToRoute?.let { popUpTo(it) }
        }
    }
}

/** Opens the route of a screen's Navigate event. */
fun NavController.navigate(event: UiEvent.Navigate) = navigate(event.route)
