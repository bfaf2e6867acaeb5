/*
 * Builds the app's main Compose screen as a callable object whose branch is picked by kind. Kind 0
 * reads the installed version, creates a payment launcher bound to the composition, and runs
 * token-keyed effects that sync the active subscription, account balance and token into
 * SubscriptionPlanViewModel. It then shows subscription, services and purchase-result dialogs from
 * view model state, hosts MainNavHost inside a Scaffold, and overlays a runtime help bubble. Any
 * other kind wraps a new kind-0 instance in a full-screen background Surface. The view models are
 * shared with MainNavHost, which receives the launcher, snackbar state and version values built
 * here.
 */
package ir.priviLor.familybank

import android.content.pm.PackageManager
import android.os.Build

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

import ir.priviLor.familybank.payment.MarketPaymentLauncherFactory
import ir.priviLor.familybank.ui.model.MainScreenEvent
import ir.priviLor.familybank.ui.model.plans.SubscriptionPlanEvent
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.priviLor.familybank.ui.screen.plans.PurchasedSubscriptionResultAlertDialog
import ir.priviLor.familybank.ui.screen.plans.ServicesLoadingDialog
import ir.priviLor.familybank.ui.screen.plans.SubscriptionAlertDialog
import ir.priviLor.familybank.ui.screen.plans.SubscriptionPlanViewModel
import ir.privilor.core_ui.AppViewModel
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.RuntimeHelp
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.universal_presentation.screens.UniversalViewModel

/**
 * Holds everything the screen and MainNavHost need, including lazily resolved view models, so
 * nothing is created until a branch reads value; the Int flags are passed through to MainNavHost
 * unchanged.
 */
class MainScreenContent(
    val activity: MainActivity
, val user: User?
    , val subscriptionPlanViewModel: ViewModelLazy<SubscriptionPlanViewModel>
    , val navController: NavHostController
    , val mainScreenViewModel: ViewModelLazy<MainScreenViewModel>
    , val appViewModel: ViewModelLazy<AppViewModel>
    , val runtimeHelpViewModel: ViewModelLazy<*>
    , val notificationsViewModel: ViewModelLazy<*>
    , val universalViewModel: ViewModelLazy<UniversalViewModel>
    , val viewModel: ViewModelLazy<*>
    , val familyBankRequestsViewModel: ViewModelLazy<*>
    , val familyBankAccountManagementViewModel: ViewModelLazy<*>
    , val familyBankRecoveryViewModel: ViewModelLazy<*>
    , val recoveringPassword: Int
    , val targetSheet: Int
    , val openRequests: Int
    , val recoveryToken: Int
    , val subscriptionViewModel: ViewModelLazy<*>
    , val onResultCallback: Function1<*, *>
    , val isDebugFlag: Boolean
    , val spacing: Spacing
    , val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // Flags of 0 ask for the basic package info only; API 33 and later use the
                // PackageInfoFlags overload, older releases the plain int overload.
                val packageManager = LocalContext.current.packageManager
                val packageName = activity.packageName
                val packageInfo =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        packageManager.getPackageInfo(
                            packageName,
                            PackageManager.PackageInfoFlags.of(0)
                        )
                    } else {
                        packageManager.getPackageInfo(packageName, 0)
                    }

                // From P on, the full long code is read; earlier releases only have the int code,
                // widened here. Any exception yields 1.
                val versionCode: Long =
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            packageInfo.longVersionCode
                        } else {
                            @Suppress("DEPRECATION")
                            packageInfo.versionCode.toLong()
                        }
                    } catch (e: Exception) {
                        1L
                    }
                // Below Android P the version name is parsed as a number
                val versionName: Any? =
                    try {
                        // On P and later the raw name is kept, which may be null. Below P, a name
                        // such as "2.1.0" makes toLong throw, and the catch stores Int 1, so
                        // versionName can be a String, Long, Int or null.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            packageInfo.versionName
                        } else {
                            packageInfo.versionName?.toLong()
                        }
                    } catch (e: Exception) {
                        1
                    }
                // Remembered so the snackbar queue survives recompositions; it is passed both to
                // the Scaffold's SnackbarHost and to MainNavHost.
                val hostState = remember { SnackbarHostState() }
                // Created once while this call stays in the composition, so every effect below
                // keys on the same launcher instance.
                val launcher = remember { MarketPaymentLauncherFactory.create(activity) }
                // Releases the launcher when this branch leaves the composition; because the key
                // is the remembered launcher, that is the only time it runs.
                DisposableEffect(launcher) {
                    onDispose { launcher.release() }
                }

                // Restarts whenever the token changes. With no token nothing is requested. A
                // non-null active subscription is forwarded to the backend together with the
                // activity's androidSubscriptionId.
                LaunchedEffect(launcher, user?.token) {
                    subscriptionPlanViewModel.value.retrieveActiveSubscription(
                        user?.token ?: return@LaunchedEffect,
                        onResult = {
                            it?.let {
                                launcher.notifyBackendOfPurchase(
                                    userToken = user.token,
                                    androidSubscriptionId = activity.androidSubscriptionId,
                                    activeSubscription = it,
                                    userAccount = null
                                )
                            }
                        }
                    )
                }
                // The balance is pushed into the plan view model only when both the balance and
                // the token are non-null; otherwise the let block returns early.
                LaunchedEffect(launcher, user?.token) {
                    launcher.retrieveBalance(
                        onResult = {
                            it?.let {
                                subscriptionPlanViewModel.value.onEvent(
                                    SubscriptionPlanEvent.OnAccountBalanceChange(
                                        token = user?.token ?: return@let,
                                        balance = it
                                    )
                                )
                            }
                        }
                    )
                }
                // Gives the plan view model the new token and the activity each time the token
                // changes; a null token sends nothing.
                LaunchedEffect(user?.token) {
                    subscriptionPlanViewModel.value.onEvent(
                        SubscriptionPlanEvent.OnUserTokenChange(
                            token = user?.token ?: return@LaunchedEffect,
                            activity = activity
                        )
                    )
                }

                // Starts false and is only read and written inside MainNavHost; the services
                // dialog below follows mainScreenViewModel state instead.
                val isServicesDialogVisible = remember { mutableStateOf(false) }
                // Observing the back stack as state recomposes this screen on every navigation,
                // which changes currentRoute and restarts the effect below.
                val currentBackStackEntry = navController.currentBackStackEntryAsState()
                val currentRoute = currentBackStackEntry.value?.destination?.route
                // On the first composition and after each navigation to a route, the plan view
                // model gets OnDisposeComposable for the current token; with no token, or no route
                // yet, nothing is sent.
                LaunchedEffect(currentRoute) {
                    if (currentBackStackEntry.value?.destination?.route != null) {
                        subscriptionPlanViewModel.value.onEvent(
                            SubscriptionPlanEvent.OnDisposeComposable(user?.token ?: return@LaunchedEffect)
                        )
                    }
                }
                // Shown while the main view model's flag is set. The dark theme falls back to the
                // system setting when state holds null. Subscribing is enabled only when
                // baseInfo's subscriptionIsVisible is exactly "1".
                if (mainScreenViewModel.value.state.isSubscriptionDialogVisible) {
                    SubscriptionAlertDialog(
                        plans = mainScreenViewModel.value.state.plans,
                        isDarkTheme = mainScreenViewModel.value.state.isDarkTheme ?: isSystemInDarkTheme(),
                        isEnabled = appViewModel.value.state.baseInfo?.subscriptionIsVisible == "1",
                        onNavigateToAccountPackage = {
                            mainScreenViewModel.value.onEvent(
                                MainScreenEvent.OnNavigateToAccountPackage(user?.token)
                            )
                        },
                        onDelete = {
                            subscriptionPlanViewModel.value.onEvent(
                                SubscriptionPlanEvent.OnDisposeComposable(user?.token ?: return@SubscriptionAlertDialog)
                            )
                            mainScreenViewModel.value.onEvent(MainScreenEvent.OnDismissSubscriptionDialog)
                            navController.popBackStack()
                        },
                        onConfirm = {
                            mainScreenViewModel.value.onEvent(
                                MainScreenEvent.OnConfirmSubscription(user?.token, navController)
                            )
                        }
                    )
                }
                // The dialog is visible whenever state says so, but it is enabled only once at
                // least one plan is loaded.
                if (mainScreenViewModel.value.state.isServicesDialogVisible) {
                    ServicesLoadingDialog(
                        isLoading = mainScreenViewModel.value.state.isServicesLoading,
                        isEnabled = mainScreenViewModel.value.state.plans.isNotEmpty(),
                        isDarkTheme = mainScreenViewModel.value.state.isDarkTheme ?: isSystemInDarkTheme(),
                        onNavigateToAccountPackage = {
                            mainScreenViewModel.value.onEvent(MainScreenEvent.OnNavigateToServices)
                        },
                        onLaunchBillingFlow = {
                            mainScreenViewModel.value.onEvent(MainScreenEvent.OnLaunchBillingFlow(user?.token))
                        },
                        onSlideClicked = {
                            mainScreenViewModel.value.onEvent(MainScreenEvent.OnServicesSlideClicked)
                        }
                    )
                }
                // Read from state on every recomposition, so the result dialog appears as soon as
                // the plan view model stores a result and disappears once it is cleared.
                val purchaseResultDialog = subscriptionPlanViewModel.value.state.purchasedResult
                if (purchaseResultDialog != null) {
                    // Keyed on the result itself, so each distinct result is forwarded to the main
                    // view model once. It is then marked shown, but only if a token exists.
                    LaunchedEffect(purchaseResultDialog) {
                        mainScreenViewModel.value.onEvent(MainScreenEvent.OnPurchaseResult(purchaseResultDialog))
                        subscriptionPlanViewModel.value.onEvent(
                            SubscriptionPlanEvent.OnPurchaseResultShown(user?.token ?: return@LaunchedEffect)
                        )
                    }
                    // Both strings are resolved here in composition, because stringResource is
                    // composable and cannot run inside the click lambda that passes them on.
                    val successMessage = stringResource(2131756634)
                    val failureMessage = stringResource(2131756635)
                    // Every exit path dismisses the result or hands it to the plan view model.
                    // Packages and account-package exits pop one back stack entry, and the login
                    // exit uses navigateUp, which moves to the parent destination.
                    PurchasedSubscriptionResultAlertDialog(
                        purchaseResultAlertState = purchaseResultDialog,
                        isDarkTheme = mainScreenViewModel.value.state.isDarkTheme ?: isSystemInDarkTheme(),
                        userId = user?.id ?: "",
                        onLaunchBillingFlow = { plan, isRenewal ->
                            mainScreenViewModel.value.onEvent(MainScreenEvent.OnRenewSubscription(plan, isRenewal))
                        },
                        onDelete = {
                            subscriptionPlanViewModel.value.onEvent(SubscriptionPlanEvent.OnDismissPurchaseResult)
                        },
                        onExtendClicked = {
                            subscriptionPlanViewModel.value.onEvent(
                                SubscriptionPlanEvent.OnExtendSubscription(purchaseResultDialog, user?.token)
                            )
                        },
                        onToPackagesLinkClick = {
                            subscriptionPlanViewModel.value.onEvent(
                                SubscriptionPlanEvent.OnOpenPackages(
                                    appViewModel.value.state.baseInfo,
                                    successMessage,
                                    failureMessage
                                )
                            )
                            navController.popBackStack()
                        },
                        onNavigateToAccountPackage = {
                            subscriptionPlanViewModel.value.onEvent(SubscriptionPlanEvent.OnDismissPurchaseResult)
                            navController.popBackStack()
                        },
                        onNavigateToLoginPage = {
                            subscriptionPlanViewModel.value.onEvent(SubscriptionPlanEvent.OnDismissPurchaseResult)
                            navController.navigateUp()
                        }
                    )
                }

                // Gives the nav host the screen's inner padding together with the launcher and
                // snackbar state created above, so screens inside it can start purchases and show
                // snackbars through the same instances.
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    snackbarHost = { SnackbarHost(hostState) },
                    content = { innerPadding ->
                        MainNavHost(
                            innerPadding,
                            navController,
                            mainScreenViewModel,
                            appViewModel,
                            versionCode,
                            versionName,
                            runtimeHelpViewModel,
                            notificationsViewModel,
                            universalViewModel,
                            viewModel,
                            familyBankRequestsViewModel,
                            familyBankAccountManagementViewModel,
                            familyBankRecoveryViewModel,
                            recoveringPassword,
                            targetSheet,
                            openRequests,
                            recoveryToken,
                            subscriptionViewModel,
                            subscriptionPlanViewModel,
                            user,
                            onResultCallback,
                            isDebugFlag,
                            spacing,
                            launcher,
                            hostState,
                            isServicesDialogVisible
                        )
                    }
                )

                // Example: id 4 gives 4 % 3 = 1, so the bubble uses secondary with onSecondary,
                // and id 5 uses the tertiary pair. Ids like 3 or 6 use the primary pair. A
                // negative id such as -1 leaves a remainder of -1 and also lands on primary.
                val runtimeHelpItem = mainScreenViewModel.value.state.runtimeHelpItem
                if (runtimeHelpItem != null) {
                    // Help colors rotate with the item's id
                    val onPrimary = when (runtimeHelpItem.id % 3) {
                        1 -> MaterialTheme.colorScheme.secondary
                        2 -> MaterialTheme.colorScheme.tertiary
                        else -> MaterialTheme.colorScheme.primary
                    }
                    val onSecondary = when (runtimeHelpItem.id % 3) {
                        1 -> MaterialTheme.colorScheme.onSecondary
                        2 -> MaterialTheme.colorScheme.onTertiary
                        else -> MaterialTheme.colorScheme.onPrimary
                    }
                    // The help bubble is drawn only while the universal view model reports an
                    // active dialog; otherwise a pending help item stays in state undrawn.
                    if (universalViewModel.value.state.activeDialog != null) {
                        RuntimeHelp(
                            position = runtimeHelpItem.position,
                            targetSize = runtimeHelpItem.targetSize,
                            backgroundColor = onPrimary,
                            contentColor = onSecondary,
                            title = runtimeHelpItem.title,
                            onClick = {
                                mainScreenViewModel.value.onEvent(MainScreenEvent.OnRuntimeHelpClicked)
                            }
                        )
                    }
                }
            }
            else -> {
                // Any kind other than 0 only paints the theme background across the screen. It
                // then builds a new instance with the same arguments but kind 0 and invokes it at
                // once, so nesting stops after one level.
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    MainScreenContent(
                        activity,
                        user,
                        subscriptionPlanViewModel,
                        navController,
                        mainScreenViewModel,
                        appViewModel,
                        runtimeHelpViewModel,
                        notificationsViewModel,
                        universalViewModel,
                        viewModel,
                        familyBankRequestsViewModel,
                        familyBankAccountManagementViewModel,
                        familyBankRecoveryViewModel,
                        recoveringPassword,
                        targetSheet,
                        openRequests,
                        recoveryToken,
                        subscriptionViewModel,
                        onResultCallback,
                        isDebugFlag,
                        spacing,
                        0
                    )()
                }
            }
        }
    }
}
