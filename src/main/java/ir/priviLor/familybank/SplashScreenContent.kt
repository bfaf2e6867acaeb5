/*
 * Builds the splash destination's composable. It takes the theme from the stored preference or,
 * failing that, the system setting, and hands SplashScreen the app view model, a Hilt view model,
 * the version code and a remembered NavigationRouter.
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
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.privilor.core_ui.AppViewModel
import ir.privilor.onboarding_presentation.screens.splash_screen.SplashScreen

/**
 * versionCode is narrowed with Long.toInt, which keeps only the low 32 bits.
 */
fun SplashScreenContent(
    snackbarHostState: SnackbarHostState,
    versionCode: Long,
    mainActivityNavController: NavHostController,
    mainViewModel: ViewModelLazy<MainScreenViewModel>,
    appViewModel: ViewModelLazy<AppViewModel>,
): @Composable (NavBackStackEntry) -> Unit = {
    val isDarkTheme = mainViewModel.value.uiState.isDarkTheme ?: isSystemInDarkTheme()
    val appViewModelValue = appViewModel.value
    val onNavigate = remember(mainActivityNavController) {
        // Rebuilt only when mainActivityNavController changes.
        NavigationRouter(mainActivityNavController, 2)
    }
    SplashScreen(
        isDarkTheme,
        appViewModelValue,
        snackbarHostState,
        hiltViewModel(),
        versionCode.toInt(),
        onNavigate
    )

}
