package ir.priviLor.familybank.ui.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.ui.components.MainScreenBottomBar
import ir.priviLor.familybank.ui.components.NotificationPermissionHandler
import ir.priviLor.familybank.ui.model.MainScreenEvent
import ir.privilor.core_ui.AppViewModel
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.model.app_view_model.RuntimeHelpQueueItem

/**
 * The main_screen destination: the tabs' bottom bar over the selected tab's body. A bottom-bar
 * click selects its tab through MainScreenEvent.SetSelectedIndex.
 */
@Composable
fun MainScreen(
    navController: NavHostController,
    snackbarHostState: SnackbarHostState,
    mainScreenViewModel: MainScreenViewModel,
    appViewModel: AppViewModel,
) {
    val state = mainScreenViewModel.state
    val spacing = LocalSpacing.current
    Scaffold(
        bottomBar = {
            // Hidden on the AI tab, which has its own way back to the other tabs.
            AnimatedVisibility(
                visible = state.items[state.selectedItem].route != "ai_screen",
                modifier = Modifier.fillMaxWidth(),
                enter = expandVertically(tween(500)),
                exit = shrinkVertically(tween(500)),
            ) {
                MainScreenBottomBar(
                    modifier = Modifier.navigationBarsPadding().padding(bottom = spacing.medium.sdp),
                    isSelected = state.isDarkTheme ?: isSystemInDarkTheme(),
                    selectedIndex = state.selectedItem,
                    navigationBarItems = state.items,
                    sizing = LocalSizing.current,
                    spacing = spacing,
                    context = LocalContext.current,
                    badgeCount = null,
                    // Nothing turns the main screen's coach marks on yet.
                    isHelpMode = false,
                    onSetRuntimeHelpItem = { item ->
                        if (item is RuntimeHelpQueueItem) mainScreenViewModel.onEvent(MainScreenEvent.SetRuntimeHelpItem(item))
                    },
                    onSelectedIndexChange = { index -> mainScreenViewModel.onEvent(MainScreenEvent.SetSelectedIndex(index)) },
                )
            }
        },
    ) { contentPadding ->
        // The selected tab's body (MainScreenContent) joins here once the tabs' screens are in; its
        // notification-permission card stands here until then. What a grant sets off in the view
        // model (MainScreenAction kind 2) is not in the first commit.
        Box(Modifier.fillMaxSize().padding(contentPadding)) {
            NotificationPermissionHandler(onPermissionGranted = {})
        }
    }
}
