package ir.priviLor.familybank.ui.screen

import androidx.activity.ComponentActivity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import ir.priviLor.familybank.R
import ir.priviLor.familybank.domain.use_cases.navigation.GetNavigationDrawerItemsUseCase
import ir.priviLor.familybank.ui.components.AssistanceProfileAlert
import ir.priviLor.familybank.ui.components.MainScreenTopBar
import ir.priviLor.familybank.ui.components.ReviewRatingAlertDialog
import ir.priviLor.familybank.ui.model.profile.AssistanceProfileEvent
import ir.priviLor.familybank.ui.screen.profile.AssistanceProfileViewModel
import ir.priviLor.familybank.ui.components.mainTopBarStyle
import ir.priviLor.familybank.ui.model.NavigationBarItems
import ir.priviLor.familybank.ui.screen.navigation.drawer.NavigationDrawer
import ir.privilor.ai_presentation.models.AiEvent
import ir.privilor.core.util.UiEvent
import kotlinx.coroutines.launch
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavHostController
import app.ui.animation.ScreenContentLambda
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
 * The main_screen destination: the top bar and the tabs' bottom bar around the selected tab's body
 * (MainScreenContent), inside the navigation drawer that the top bar's menu icon opens. A bottom-bar
 * click selects its tab through MainScreenEvent.SetSelectedIndex.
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
    val aiViewModel = activityViewModel<AiViewModel>().value
    // The home tab's assistance entry sets isDialogOpen (StateActionLambda kind 18): the profile dialog
    // opens for the user and shows while the view model holds its alert.
    val assistanceProfileViewModel = activityViewModel<AssistanceProfileViewModel>().value
    LaunchedEffect(isDialogOpen.value) {
        if (isDialogOpen.value && user != null) {
            assistanceProfileViewModel.openAlertDialog(AssistanceProfileEvent.OpenAssistanceProfileAlertDialog(user.token))
        }
        isDialogOpen.value = false
    }
    assistanceProfileViewModel.state.alertModel?.let { AssistanceProfileAlert(it) }
    // A visit of the main screen is pinged (the server may ask for a rating), and the user's services are
    // loaded for the gates that read them (tabs, contents, consultations).
    LaunchedEffect(user?.token) { user?.token?.let { mainScreenViewModel.pingVisit(it); mainScreenViewModel.getServices(it) } }
    state.reviewRatingAlert?.let { ReviewRatingAlertDialog(it) }
    val lotteryFundsViewModel = activityViewModel<LotteryFundsViewModel>().value
    val tabBody = MainScreenContent(
        mainViewModel, spacing, alphaAnimatable, user, MainScreenCallback(user, notificationsViewModel, 1),
        notificationsViewModel.value, { event -> navController.navigateIfNotCurrent(event, null) }, appViewModel.value,
        state, isSystemInDarkTheme(), navController, sizing, rememberLazyListState(), snackbarHostState,
        rememberLazyListState(), rememberLazyListState(), isBalanceVisible, isDialogOpen,
        activityViewModel<UniversalViewModel>().value, activityViewModel<MessagesViewModel>().value,
        activityViewModel<TransactionsViewModel>().value, lotteryFundsViewModel,
        activityViewModel<LuckyDrawViewModel>().value, aiViewModel,
    )
    val isDarkTheme = state.isDarkTheme ?: isSystemInDarkTheme()
    val tab = state.items[state.selectedItem]
    val baseInfo = appViewModel.value.state.baseInfo
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val drawerItems = remember { GetNavigationDrawerItemsUseCase()() }
    val context = LocalContext.current
    val versionName = remember(context) { context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty() }
    // The seasonal effects' counts come from the base info (0 or not a number = none).
    val snowCount = baseInfo?.isSnow?.toIntOrNull() ?: 0
    val leafCount = baseInfo?.isLeaf?.toIntOrNull() ?: 0
    val blossomCount = baseInfo?.isBlossom?.toIntOrNull() ?: 0
    val sunlightCount = baseInfo?.isSunLight?.toIntOrNull() ?: 0
    val navigate = { route: String -> navController.navigateIfNotCurrent(UiEvent.Navigate(route), null) }
    // The home tab's title is the app's logo, played once.
    val logo by rememberLottieComposition(LottieCompositionSpec.RawRes(if (isDarkTheme) R.raw.splash_night else R.raw.splash_day))
    val logoProgress by animateLottieCompositionAsState(logo)
    // The menu icon turns a quarter while the drawer opens.
    val menuRotation by animateFloatAsState(if (drawerState.targetValue == DrawerValue.Open) 90f else 0f, label = "menu")
    NavigationDrawer(
        !isDarkTheme, drawerState, user?.firstName.orEmpty(), user?.lastName.orEmpty(), user?.phone.orEmpty(),
        baseInfo?.contactUsEnabled == "1", drawerItems, versionName, baseInfo?.supportEnabled == "1",
        snowCount, leafCount, blossomCount, sunlightCount,
        onItemClick = { type ->
            scope.launch { drawerState.close() }
            navigate(type.route)
        },
    ) {
        Scaffold(
            topBar = {
                // The home tab shows the logo and the premium (plans) button, the funds tab the fund-usage
                // button, the AI tab the AI model menu; the theme button is on every tab.
                MainScreenTopBar(
                    title = stringResource(tab.title),
                    showBack = tab == NavigationBarItems.UNIVERSAL,
                    showSearch = tab == NavigationBarItems.FUNDS,
                    showNotifications = tab == NavigationBarItems.AI,
                    showMenu = !isDarkTheme,
                    selectedAiModel = aiViewModel.state.selectedModelName,
                    isAiActive = !aiViewModel.state.isLoading,
                    unreadCount = snowCount,
                    pendingCount = leafCount,
                    totalCount = blossomCount,
                    sunlightCount = sunlightCount,
                    navigationIconRotation = menuRotation,
                    logoComposition = logo,
                    logoProgress = { logoProgress },
                    style = mainTopBarStyle(),
                    onNavigationClick = { scope.launch { drawerState.open() } },
                    onPremiumClick = { navigate("active_plans_screen") },
                    onFundUsageClick = { navigate("fund_usage_screen") },
                    onAiModelSelected = { model -> aiViewModel.onEvent(AiEvent.ChangeSelectedModel(model, user?.id.orEmpty())) },
                    onThemeClick = { mainScreenViewModel.onEvent(MainScreenEvent.SetDarkTheme(!isDarkTheme)) },
                    modifier = Modifier,
                )
            },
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
                        isSelected = isDarkTheme,
                        selectedIndex = state.selectedItem,
                        navigationBarItems = state.items,
                        sizing = sizing,
                        spacing = spacing,
                        context = context,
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
            // The funds tab's create-fund button, on its funds page: the compiled ScreenContentLambda case 5.
            floatingActionButton = {
                ScreenContentLambda(mainScreenViewModel, lotteryFundsViewModel, isSystemInDarkTheme(), state, 5)
                    .invoke(currentComposer, 0)
            },
            content = { contentPadding -> tabBody(contentPadding) },
        )
    }
}

/** The activity's instance of a view model, as MainActivity holds its own. */
@Composable
internal inline fun <reified VM : ViewModel> activityViewModel(): ViewModelLazy<VM> {
    val activity = LocalContext.current as ComponentActivity
    return remember(activity) {
        ViewModelLazy(VM::class, { activity.viewModelStore }, { activity.defaultViewModelProviderFactory }, { activity.defaultViewModelCreationExtras })
    }
}

/** The create-fund button's label and icon, which the compiled ScreenContentLambda case 5 draws. */
internal val CreateFundFabText: @Composable () -> Unit = { Text(stringResource(R.string.title_create_lottery_fund)) }
internal val CreateFundFabIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Add, contentDescription = stringResource(R.string.title_create_lottery_fund))
}
