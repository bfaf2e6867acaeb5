package ir.priviLor.familybank

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import ir.privilor.universal_presentation.screens.web.WebPageScreen

/** The web page destination: the page at the route's URL argument. */
@Composable
fun WebPageScreenContent(backStackEntry: NavBackStackEntry) {
    backStackEntry.arguments?.getString("web_page_screen_url_arg")?.let { WebPageScreen(it) }
}
