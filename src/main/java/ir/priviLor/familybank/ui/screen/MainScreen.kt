package ir.priviLor.familybank.ui.screen

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavHostController
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.MainScreenCallback
import ir.priviLor.familybank.navigation.navigateIfNotCurrent
import ir.priviLor.familybank.ui.components.MainScreenBottomBar
import ir.priviLor.familybank.ui.model.MainScreenEvent
import ir.privilor.ai_presentation.ui.AiViewModel
import ir.privilor.core_ui.AppViewModel
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.model.app_view_model.RuntimeHelpQueueItem
import ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen.LotteryFundsViewModel
import ir.privilor.lucky_draw_presentation.screens.LuckyDrawViewModel
import ir.privilor.messages_presantation.screens.messages_screen.MessagesViewModel
import ir.privilor.notifications_presentation.screens.NotificationsViewModel
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel
import ir.privilor.universal_presentation.screens.UniversalViewModel

/**
 * The main_screen destination: the tabs' bottom bar over the selected tab's body
 * (MainScreenContent). A bottom-bar click selects its tab through MainScreenEvent.SetSelectedIndex.
 * The tabs' view models are the activity's, as the route handler's are.
 */
@Composable
fun MainScreen(
    navController: NavHostController,
    snackbarHostState: SnackbarHostState,
    mainViewModel: ViewModelLazy<MainScreenViewModel>,
    appViewModel: ViewModelLazy<AppViewModel>,
) {
    val mainScreenViewModel = mainViewModel.value
    val state = mainScreenViewModel.state
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    val user = appViewModel.value.state.accounts?.firstOrNull()
    val notificationsViewModel = activityViewModel<NotificationsViewModel>()
    val alphaAnimatable = remember { Animatable(0f) }
    LaunchedEffect(Unit) { alphaAnimatable.animateTo(1f) }
    val isBalanceVisible = remember { mutableStateOf(true) }
    val isDialogOpen = remember { mutableStateOf(false) }
    val tabBody = MainScreenContent(
        mainViewModel, spacing, alphaAnimatable, user, MainScreenCallback(user, notificationsViewModel, 1),
        notificationsViewModel.value, { event -> navController.navigateIfNotCurrent(event, null) }, appViewModel.value,
        state, isSystemInDarkTheme(), navController, sizing, rememberLazyListState(), snackbarHostState,
        rememberLazyListState(), rememberLazyListState(), isBalanceVisible, isDialogOpen,
        activityViewModel<UniversalViewModel>().value, activityViewModel<MessagesViewModel>().value,
        activityViewModel<TransactionsViewModel>().value, activityViewModel<LotteryFundsViewModel>().value,
        activityViewModel<LuckyDrawViewModel>().value, activityViewModel<AiViewModel>().value,
    )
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
                    sizing = sizing,
                    spacing = spacing,
                    context = LocalContext.current,
                    badgeCount = notificationsViewModel.value.state.unreadCount,
                    // Nothing turns the main screen's coach marks on yet.
                    isHelpMode = false,
                    onSetRuntimeHelpItem = { item ->
                        if (item is RuntimeHelpQueueItem) mainScreenViewModel.onEvent(MainScreenEvent.SetRuntimeHelpItem(item))
                    },
                    onSelectedIndexChange = { index -> mainScreenViewModel.onEvent(MainScreenEvent.SetSelectedIndex(index)) },
                )
            }
        },
        content = { contentPadding -> tabBody(contentPadding) },
    )
}

/** The activity's instance of a view model, as MainActivity holds its own. */
@Composable
private inline fun <reified VM : ViewModel> activityViewModel(): ViewModelLazy<VM> {
    val activity = LocalContext.current as ComponentActivity
    return remember(activity) {
        ViewModelLazy(VM::class, { activity.viewModelStore }, { activity.defaultViewModelProviderFactory }, { activity.defaultViewModelCreationExtras })
    }
}
