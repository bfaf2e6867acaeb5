/*
 * Composes one of two navigation destinations, chosen by a variant that is fixed by which
 * constructor built the object. Variant 0 reads two route arguments and the first account's token,
 * and composes the categories screen only when all three are present. Variant 1 always composes
 * the AI contents screen. It feeds that screen the theme and the providers and usages from the
 * universal response, each mapped to AI categories. In both variants the navigation callbacks are
 * remembered with the controller as key, so each recomposition passes the same instances.
 */
package ir.priviLor.familybank

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.priviLor.familybank.mapper.toAiCategory
import ir.priviLor.familybank.navigation.navigate
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.privilor.ai_presentation.ui.AiViewModel
import ir.privilor.ai_presentation.ui.screens.AiContentsScreen
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.AppViewModel
import ir.privilor.universal_presentation.screens.UniversalViewModel
import ir.privilor.universal_presentation.screens.category.CategoriesScreen

/**
 * Destination body of the categories screen (variant 0) and of the AI contents screen (variant 1).
 */
class CategoriesAiNavLambda {
    /**
     * 0 when set by the first constructor and 1 when set by the second; invoke treats any value
     * other than 0 as the AI screen.
     */
    val variant: Int
    val appViewModelLazy: ViewModelLazy<*>
    val mainScreenViewModelLazy: ViewModelLazy<*>
    val navController: NavHostController
    val universalViewModelLazy: ViewModelLazy<*>

    /**
     * The two constructors share a signature shape and differ only in where the NavHostController
     * sits. The first, with the controller in third position, selects variant 0.
     */
    constructor(
        appViewModelLazy: ViewModelLazy<*>,
        mainScreenViewModelLazy: ViewModelLazy<*>,
        navController: NavHostController,
        universalViewModelLazy: ViewModelLazy<*>
    ) {
        variant = 0
        this.appViewModelLazy = appViewModelLazy
        this.mainScreenViewModelLazy = mainScreenViewModelLazy
        this.navController = navController
        this.universalViewModelLazy = universalViewModelLazy
    }

    /**
     * The controller as the first argument selects this overload and variant 1.
     */
    constructor(
        navController: NavHostController,
        appViewModelLazy: ViewModelLazy<*>,
        mainScreenViewModelLazy: ViewModelLazy<*>,
        universalViewModelLazy: ViewModelLazy<*>
    ) {
        variant = 1
        this.navController = navController
        this.appViewModelLazy = appViewModelLazy
        this.mainScreenViewModelLazy = mainScreenViewModelLazy
        this.universalViewModelLazy = universalViewModelLazy
    }

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        when (variant) {
            0 -> {
                // If either route argument or the token is null, the branch composes nothing, and
                // the destination stays blank for this entry.
                val type = entry.arguments?.getString("categories_screen_type")
                if (type != null) {
                    val contentType = entry.arguments?.getString("categories_screen_content_type")
                    if (contentType != null) {
                        // Only the first account is used; an empty or null list yields a null
                        // token through getOrNull or the safe call.
                        val token = (appViewModelLazy.value as AppViewModel).state.accounts
                            ?.getOrNull(0)?.token
                        if (token != null) {
                            // The first commit ran MainScreenViewModel.onCategoriesScreenOpened(type,
                            // contentType) here once per entry; no such member exists and nothing shows
                            // what it did.
                            // The type argument is passed as id and the content type as
                            // categoryType. A missing filter or title becomes "-1".
                            CategoriesScreen(
                                viewModel = universalViewModelLazy.value as UniversalViewModel,
                                session = token,
                                categoryType = contentType,
                                id = type,
                                categoryFilterId = entry.arguments?.getString("categories_screen_filter") ?: "-1",
                                categoryFilterId2 = entry.arguments?.getString("categories_screen_title") ?: "-1",
                                onNavigate = remember<(UiEvent.Navigate) -> Unit>(navController) {
                                    // The bound reference is built once per controller, so
                                    // CategoriesScreen gets an equal callback across
                                    // recompositions.
                                    navController::navigate
                                },
                                backClick = remember<() -> Unit>(navController) { { navController.navigateUp() } },
                            )
                        }
                    }
                }
            }

            else -> {
                // In this variant appViewModelLazy holds the AiViewModel.
                val aiViewModel = appViewModelLazy.value as AiViewModel
                // A null preference in the main screen state defers to the system setting, read
                // during composition.
                val darkTheme = (mainScreenViewModelLazy.value as MainScreenViewModel).state.isDarkTheme
                    ?: isSystemInDarkTheme()
                // Before the universal response has loaded, providers and usages are null rather
                // than empty, and that null reaches the screen as is.
                val providers = (universalViewModelLazy.value as UniversalViewModel).getState().getUniversalResponse
                    ?.providers?.map { it.toAiCategory() }
                val usages = (universalViewModelLazy.value as UniversalViewModel).getState().getUniversalResponse
                    ?.usages?.map { it.toAiCategory() }
                val onNavigate = remember<(UiEvent.Navigate) -> Unit>(navController) { navController::navigate }
                val navigateUp = remember<() -> Unit>(navController) { { navController.navigateUp() } }
                // The controller is passed directly as well as wrapped in the two remembered
                // callbacks.
                AiContentsScreen(aiViewModel, darkTheme, providers, usages, navController, onNavigate, navigateUp)
            }
        }
    }

}
