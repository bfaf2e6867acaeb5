/*
 * Draws one of two navigation destinations, announcement or login, picked by a kind code that each
 * public constructor fixes. Each constructor fills only the fields its branch reads and passes
 * null for the rest. invoke relies on that pairing when it applies !! to cancelNotification,
 * appViewModel and snackBarHostState. Both branches take the dark theme flag from the main screen
 * view model. Their navigation callbacks are remembered, keyed on the controller.
 */
package ir.priviLor.familybank

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.priviLor.familybank.notification.AnnouncementScreenObserver
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.AppViewModel
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.login_presentation.screens.login_screen.LoginScreen
import ir.privilor.notifications_presentation.screens.announcement.AnnouncementScreen

/**
 * Content of a navigation destination: [kind] 0 shows an announcement (needs a logged-in user
 * and the announcement id argument), [kind] 1 shows the login screen.
 */
class AnnouncementAndLoginScreenLambda private constructor(
    private val kind: Int,
    private val user: User?,
    private val cancelNotification: ((Int) -> Unit)?,
    private val snackBarHostState: SnackbarHostState?,
    private val navController: NavHostController,
    private val appViewModel: ViewModelLazy<AppViewModel>?,
    private val mainViewModel: ViewModelLazy<MainScreenViewModel>
) {
    /**
     * Login variant: it sets no user and no notification callback, because the login branch reads
     * neither.
     */
    constructor(
        snackBarHostState: SnackbarHostState,
        navController: NavHostController,
        appViewModel: ViewModelLazy<AppViewModel>,
        mainViewModel: ViewModelLazy<MainScreenViewModel>
    ) : this(1, null, null, snackBarHostState, navController, appViewModel, mainViewModel)

    /**
     * Announcement variant: the snackbar host and app view model stay null, because the
     * announcement branch never reads them.
     */
    constructor(
        user: User?,
        cancelNotification: (Int) -> Unit,
        navController: NavHostController,
        mainViewModel: ViewModelLazy<MainScreenViewModel>
    ) : this(0, user, cancelNotification, null, navController, null, mainViewModel)

    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // Only the two constructors set kind, so it is always 0 or 1, and 1 falls to else.
        when (kind) {
            0 -> {
                val token = user?.token
                // Without a token nothing is drawn for this destination.
                if (token != null) {
                    // The route declares the id a Long. This is null only when the entry has no
                    // arguments at all.
                    val announcementId = navBackStackEntry.arguments?.getLong("announcement_screen_id")?.toInt()
                    // A missing argument bundle leaves the destination empty.
                    if (announcementId != null) {
                        // The !! cannot fail, because the announcement constructor requires a
                        // non-null callback.
                        AnnouncementScreenObserver(announcementId) { cancelNotification!!(announcementId) }
                        // Falls back to the system setting when the app has no theme choice stored
                        val isDarkTheme = mainViewModel.value.uiState.isDarkTheme ?: isSystemInDarkTheme()
                        // Keying on navController keeps the same callback across recompositions
                        // and builds a new one only when the controller changes.
                        val onNavigate = remember<(UiEvent.Navigate) -> Unit>(navController) { NavigationRouter(navController, 0) }
                        val onNavigateUp = remember<() -> Unit>(navController) { { navController.navigateUp() } }
                        AnnouncementScreen(null, isDarkTheme, token, announcementId, onNavigate, onNavigateUp)
                    }
                }
            }
            else -> {
                // This is non-null here because only the login constructor selects this branch,
                // and it requires an app view model.
                val viewModel = appViewModel!!.value
                val isDarkTheme = mainViewModel.value.uiState.isDarkTheme ?: isSystemInDarkTheme()
                LoginScreen(
                    viewModel,
                    null,
                    isDarkTheme,
                    snackBarHostState!!,
                    remember(navController) { NavigationRouter(navController, 0) }
                )
            }
        }
    }
}
