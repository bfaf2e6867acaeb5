/*
 * Hosts the whole UI in one Compose tree: a themed Scaffold around a NavHost built by AppNavGraph,
 * plus app-wide effects. View models are created lazily in the activity's own store, so screens
 * given these ViewModelLazy objects share the same instances. Incoming routes from onCreate or
 * onNewIntent are parked in pendingRoute, and an effect hands them to handleRoute once navigation
 * allows it. Subscription purchases flow from SubscriptionPlanViewModel's state into browser or
 * market launches, and their results into a tracked dialog.
 */
package ir.priviLor.familybank

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import ir.priviLor.familybank.navigation.navigateIfNotCurrent
import ir.priviLor.familybank.notification.AppDestination
import ir.priviLor.familybank.notification.AppRouteParser
import ir.priviLor.familybank.notification.handleRoute
import ir.priviLor.familybank.notification.NotificationTarget
import ir.priviLor.familybank.notification.SmartNotificationCloser
import ir.priviLor.familybank.payment.MarketPaymentLauncherFactory
import ir.priviLor.familybank.ui.model.MainScreenEvent
import ir.priviLor.familybank.ui.model.plans.SubscriptionPlanEvent
import ir.priviLor.familybank.ui.model.plans.PurchasedSubscriptionResultAlertState
import ir.priviLor.familybank.ui.screen.plans.ResultAlertDialog
import ir.priviLor.familybank.ui.screen.plans.ShowSubscriptionAlert
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import ir.priviLor.familybank.ui.screen.plans.marketPurchaseFailureCallback
import ir.priviLor.familybank.ui.screen.plans.trackCanceledEvent
import ir.priviLor.familybank.ui.screen.plans.trackFailedEvent
import ir.priviLor.familybank.ui.screen.plans.trackNetworkErrorEvent
import ir.priviLor.familybank.ui.screen.plans.trackSuccessAltEvent
import ir.priviLor.familybank.ui.screen.plans.trackSuccessEvent
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.priviLor.familybank.ui.screen.plans.SubscriptionPlanViewModel
import ir.priviLor.familybank.ui.theme.FamilyBankTheme
import ir.privilor.ai_presentation.ui.AiViewModel
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.AppViewModel
import ir.privilor.notifications_presentation.screens.NotificationsViewModel
import ir.privilor.universal_presentation.screens.UniversalViewModel

/**
 * The app's only activity: the NavHost of every route, starting at "splash_screen". A route it is
 * opened at (a notification's "route" extra, or a deep link) is handed to handleRoute once the
 * start has reached the main screen.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * Each lazy resolves on its first .value against the activity's ViewModelStore, so the
     * instance survives configuration changes.
     */
    private val mainViewModel = viewModelLazy<MainScreenViewModel>()
    private val appViewModel = viewModelLazy<AppViewModel>()
    private val notificationsViewModel = viewModelLazy<NotificationsViewModel>()
    private val aiViewModel = viewModelLazy<AiViewModel>()
    private val subscriptionPlanViewModel = viewModelLazy<SubscriptionPlanViewModel>()
    private val universalViewModel = viewModelLazy<UniversalViewModel>()
    /**
     * Held as Compose state, so setting it from onNewIntent restarts the routing effect keyed on
     * it.
     */
    private var pendingRoute by mutableStateOf<String?>(null)
    // Set by ScreenEventHandler's index 1 while its effect is active (nothing in the build starts that effect yet).
    var appSubscriptionPlanCallback: ((Any?) -> Any?)? = null
    var plansCallback: ((Any?) -> Any?)? = null
    /**
     * Created on the first purchase launch, once the activity exists.
     */
    private val marketPaymentLauncher by lazy { MarketPaymentLauncherFactory.create(this) }

    private inline fun <reified VM : ViewModel> viewModelLazy() =
        ViewModelLazy(VM::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    /**
     * A notification's "route" extra takes precedence over the intent's data URI. With neither
     * present the route is null and nothing is handled.
     */
    private fun Intent.route() = getStringExtra("route") ?: data?.toString()

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps intent pointing at this newest intent instead of the launch one.
        setIntent(intent)
        pendingRoute = intent.route()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity's route was handled before it was recreated.
        if (savedInstanceState == null) pendingRoute = intent.route()
        // Read once per creation and passed into the nav graph. The flags value 0 requests no
        // extra package details.
        val versionCode = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))
        setContent {
            // The theme follows the user's saved choice when one is set, and the system dark
            // setting otherwise.
            FamilyBankTheme(mainViewModel.value.state.isDarkTheme ?: isSystemInDarkTheme()) {
                val navController = rememberNavController()
                val snackbarHostState = remember { SnackbarHostState() }
                // Observing the route as state makes each navigation restart the routing effect
                // below.
                val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
                LaunchedEffect(currentRoute, pendingRoute) {
                    // Copied to a local so that the check and the handoff use the same value.
                    val route = pendingRoute
                    // A route waits for the main screen; a payment's result shows over any screen opened from it.
                    val pastStart = navController.currentBackStack.value.any { it.destination.route == "main_screen" }
                    // A payment-result route arriving while a plan screen sits above main_screen
                    // is handled at once. Any other route waits until main_screen is current. On
                    // the splash, before main_screen is on the back stack, every route waits.
                    val paymentResult = pastStart && AppRouteParser.parseDestination(route) is AppDestination.PaymentResult
                    if ((currentRoute == "main_screen" || paymentResult) && route != null) {
                        // Cleared before the handoff, so the effect that restarts on this change
                        // finds null and does not handle the route twice.
                        pendingRoute = null
                        handleRoute(route, mainViewModel.value, notificationsViewModel.value, aiViewModel.value,
                            subscriptionPlanViewModel.value, appViewModel.value, universalViewModel.value)
                    }
                }
                // A plan being bought goes to the web gateway's link or to the market's purchase.
                val plans = subscriptionPlanViewModel.value
                val token = appViewModel.value.state.accounts?.firstOrNull()?.token
                // Each new token of the first account is passed to the plans view model along with
                // this activity. A null token sends nothing.
                LaunchedEffect(token) { token?.let { plans.onEvent(SubscriptionPlanEvent.OnUserTokenChange(it, this@MainActivity)) } }
                // Keyed on the URL, so the browser opens once each time the pay link changes.
                LaunchedEffect(plans.state.payUrl) {
                    plans.state.payUrl?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
                }
                LaunchedEffect(plans.state.marketPurchaseRequest) {
                    // Nothing launches without both a pending market request and a token. The
                    // launch reruns only when the request changes.
                    val request = plans.state.marketPurchaseRequest ?: return@LaunchedEffect
                    token ?: return@LaunchedEffect
                    // The market launcher receives MarketPurchaseResultHandler carrying the token
                    // and request, MainActivityLambda built with 2, and a failure callback built
                    // from the plans view model.
                    marketPaymentLauncher.launchPurchase(request, MarketPurchaseResultHandler(token, this@MainActivity, request, subscriptionPlanViewModel),
                        MainActivityLambda(2, this@MainActivity, request), marketPurchaseFailureCallback(this@MainActivity, plans, request))
                }
                // Collects the main view model's Navigate events for as long as this controller
                // lives.
                LaunchedEffect(navController) {
                    mainViewModel.value.uiEvent.collect { if (it is UiEvent.Navigate) navController.navigateIfNotCurrent(it, null) }
                }
                Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { _ ->
                    NavHost(
                        navController = navController,
                        startDestination = "splash_screen",
                        builder = remember(navController) {
                            // Built once per controller, so the width and height in dp are those
                            // of the configuration at that moment.
                            val screen = resources.configuration
                            // The trailing lambda closes the system notification of an
                            // announcement, given the announcement's id.
                            AppNavGraph(snackbarHostState, versionCode, navController, mainViewModel, appViewModel,
                                screen.screenWidthDp, screen.screenHeightDp, 0, 0, universalViewModel, aiViewModel, notificationsViewModel,
                                subscriptionPlanViewModel) { id ->
                                SmartNotificationCloser.close(applicationContext, NotificationTarget.Announcement(id))
                            }
                        },
                    )
                }
                // The purchase result: to the active plans, or back from the plan screens.
                plans.state.purchasedResult?.let { result ->
                    // Each result shown sends the purchase's status event (ia7czn) with the user's id.
                    LaunchedEffect(result) {
                        // Each result type picks its tracking function. Keying on the result means
                        // a result is tracked once, however often it recomposes.
                        val track = when (result) {
                            is PurchasedSubscriptionResultAlertState.Success -> ::trackSuccessEvent
                            is PurchasedSubscriptionResultAlertState.MarketActivationSuccess -> ::trackSuccessAltEvent
                            is PurchasedSubscriptionResultAlertState.ActivationFailed -> ::trackFailedEvent
                            is PurchasedSubscriptionResultAlertState.NetworkError -> ::trackNetworkErrorEvent
                            PurchasedSubscriptionResultAlertState.PaymentCancelled -> ::trackCanceledEvent
                            // Loading is not tracked, and the effect simply ends.
                            PurchasedSubscriptionResultAlertState.Loading -> return@LaunchedEffect
                        }
                        // Tracked with the first account's id, or with an empty string when there
                        // is no account.
                        track(AdTraceEventHandler(mainViewModel, 0), appViewModel.value.state.accounts?.firstOrNull()?.id.orEmpty())
                    }
                    // Every button except active plans uses SubscriptionPlanNavigationLambda built
                    // with 1. Active plans uses the one built with 0.
                    ResultAlertDialog(
                        uiState = result,
                        isLtr = LocalLayoutDirection.current == LayoutDirection.Ltr,
                        title = null,
                        sendAdTraceEvent = { _, _ -> },
                        onDismissRequest = SubscriptionPlanNavigationLambda(navController, subscriptionPlanViewModel, 1),
                        onRetryClick = SubscriptionPlanNavigationLambda(navController, subscriptionPlanViewModel, 1),
                        onContactSupportClick = SubscriptionPlanNavigationLambda(navController, subscriptionPlanViewModel, 1),
                        onActivePlansClick = SubscriptionPlanNavigationLambda(navController, subscriptionPlanViewModel, 0),
                        onContinueClick = SubscriptionPlanNavigationLambda(navController, subscriptionPlanViewModel, 1),
                    )
                }
                // The subscription alert, opened by a service the user's subscription lacks.
                val main = mainViewModel.value
                // Shown while the main state's flag is set. Dismissing sends
                // OnDismissSubscriptionDialog, while the buy and active-plans buttons only
                // navigate and leave the flag to other code.
                if (main.state.isSubscriptionDialogVisible) {
                    ShowSubscriptionAlert(
                        services = main.state.luckyGroups,
                        isLoading = false,
                        isLight = !(main.state.isDarkTheme ?: isSystemInDarkTheme()),
                        onDismissRequest = { main.onEvent(MainScreenEvent.OnDismissSubscriptionDialog) },
                        onBuySubscriptionClick = { navController.navigateIfNotCurrent(UiEvent.Navigate("subscription_plan"), null) },
                        onActivePlansClick = { navController.navigateIfNotCurrent(UiEvent.Navigate("active_plans_screen"), null) },
                    )
                }
            }
        }
    }
}
