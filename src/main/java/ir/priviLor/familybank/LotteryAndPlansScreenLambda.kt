/*
 * Draws either the add lottery fund screen or the active plans screen, selected by a kind code set
 * by whichever public constructor was used. Both branches read the user's token and draw nothing
 * when it is null. They wire the screen callbacks through remember, keyed on the objects those
 * callbacks capture, so recomposition reuses them. The fund branch needs the snackbar host and the
 * plans branch needs the app view model. Each constructor passes null for the field its branch
 * does not use, and the !! calls in invoke depend on that.
 */
package ir.priviLor.familybank

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.priviLor.familybank.navigation.navigate
import ir.priviLor.familybank.ui.screen.MainScreenTokenAction
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.priviLor.familybank.ui.screen.plans.ActivePlansScreen
import ir.priviLor.familybank.ui.screen.plans.SubscriptionPlanViewModel
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.AppViewModel
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.AddLotteryFundScreen

/**
 * Content of a navigation destination: [kind] 0 shows the add lottery fund screen,
 * [kind] 1 shows the active plans screen. Nothing is shown without a logged-in user.
 */
class LotteryAndPlansScreenLambda private constructor(
    private val kind: Int,
    private val user: User?,
    private val mainViewModel: ViewModelLazy<MainScreenViewModel>,
    private val subscriptionPlanViewModel: ViewModelLazy<SubscriptionPlanViewModel>,
    private val navController: NavHostController,
    private val snackBarHostState: SnackbarHostState?,
    private val appViewModel: ViewModelLazy<AppViewModel>?
) {
    /**
     * Fund variant: the app view model stays null.
     */
    constructor(
        user: User?,
        mainViewModel: ViewModelLazy<MainScreenViewModel>,
        subscriptionPlanViewModel: ViewModelLazy<SubscriptionPlanViewModel>,
        navController: NavHostController,
        snackBarHostState: SnackbarHostState
    ) : this(0, user, mainViewModel, subscriptionPlanViewModel, navController, snackBarHostState, null)

    /**
     * Plans variant: the snackbar host stays null.
     */
    constructor(
        user: User?,
        navController: NavHostController,
        mainViewModel: ViewModelLazy<MainScreenViewModel>,
        subscriptionPlanViewModel: ViewModelLazy<SubscriptionPlanViewModel>,
        appViewModel: ViewModelLazy<AppViewModel>
    ) : this(1, user, mainViewModel, subscriptionPlanViewModel, navController, null, appViewModel)

    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // Only the constructors set kind, so it is 0 or 1, and 1 falls to else.
        when (kind) {
            0 -> {
                val token = user?.token
                if (token != null) {
                    // The plan types held in the main screen state are handed to the fund screen.
                    val type = mainViewModel.value.uiState.plansTypeList
                    // hiltViewModel() supplies the screen's own view model, scoped to the current
                    // back stack entry.
                    AddLotteryFundScreen(
                        hiltViewModel(),
                        token,
                        type,
                        remember(mainViewModel) { ViewModelEventDispatcher(mainViewModel, 0) },
                        remember(mainViewModel, token) { MainScreenTokenAction(mainViewModel, token, 0) },
                        remember(user, subscriptionPlanViewModel, navController) {
                            // The keys also include user and subscriptionPlanViewModel, though
                            // only navController is captured. A change in any of the three builds
                            // a new router.
                            NavigationRouter(navController, 0)
                        },
                        { navController.navigateUp() },
                        snackBarHostState!!
                    )
                }
            }
            else -> {
                val token = user?.token
                if (token != null) {
                    // Falls back to the system setting when the app has no theme choice stored
                    val isDarkTheme = mainViewModel.value.uiState.isDarkTheme ?: isSystemInDarkTheme()
                    val viewModel = subscriptionPlanViewModel.value
                    // The message is null when the app state has no base info.
                    val message = appViewModel!!.value.state.baseInfo?.activePlanScreenMessage
                    // Visibility is true only when the flag is exactly the string "1". Missing
                    // base info or any other value, for example "true", gives false.
                    val subscriptionIsVisible = appViewModel.value.state.baseInfo?.subscriptionIsVisible == "1"
                    // The !! cannot fail, because the token check above already required a
                    // non-null user.
                    val id = user!!.id
                    // A bound reference to the navigate extension from the navigation package,
                    // where the fund branch uses NavigationRouter instead.
                    val onNavigate = remember<(UiEvent.Navigate) -> Unit>(navController) { navController::navigate }
                    val onNavigateUp = remember<() -> Unit>(navController) { { navController.navigateUp() } }
                    // Remembered per mainViewModel, so the handler instance stays the same across
                    // recompositions.
                    val onEvent = remember(mainViewModel) { AdTraceEventHandler(mainViewModel, 1) }
                    ActivePlansScreen(
                        isDarkTheme,
                        viewModel,
                        message,
                        subscriptionIsVisible,
                        token,
                        id,
                        onNavigate,
                        onEvent,
                        onNavigateUp
                    )
                }
            }
        }
    }
}
