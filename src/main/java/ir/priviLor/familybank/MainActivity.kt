package ir.priviLor.familybank

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.priviLor.familybank.ui.theme.FamilyBankTheme
import ir.privilor.core_ui.AppViewModel

/** The app's only activity: the NavHost of every route, starting at "splash_screen". */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    private val mainViewModel = viewModelLazy<MainScreenViewModel>()
    private val appViewModel = viewModelLazy<AppViewModel>()

    private inline fun <reified VM : ViewModel> viewModelLazy() =
        ViewModelLazy(VM::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val versionCode = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))
        setContent {
            FamilyBankTheme(mainViewModel.value.state.isDarkTheme ?: isSystemInDarkTheme()) {
                val navController = rememberNavController()
                val snackbarHostState = remember { SnackbarHostState() }
                Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { _ ->
                    NavHost(
                        navController = navController,
                        startDestination = "splash_screen",
                        builder = remember(navController) { AppNavGraph(snackbarHostState, versionCode, navController, mainViewModel, appViewModel) },
                    )
                }
            }
        }
    }
}
