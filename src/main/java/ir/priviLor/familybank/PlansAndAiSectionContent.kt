/*
 * Builds one of two composable bodies from a single class: the subscription plan screen or the AI
 * section. Each public constructor fixes the variant number and stores its own argument types in
 * the shared payload and view-model fields. invoke casts those fields back for its variant, so
 * each constructor has to stay in step with its branch. Both branches draw nothing without a user
 * that has a token. Both read the subscription flag from MainScreenViewModel and pass callbacks
 * built on the view models into the screen they draw.
 */
package ir.priviLor.familybank

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavHostController

import ir.priviLor.familybank.mapper.toAiCategory
import ir.priviLor.familybank.navigation.navigate
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.priviLor.familybank.ui.screen.plans.SubscriptionPlanScreen
import ir.priviLor.familybank.ui.screen.plans.SubscriptionPlanViewModel
import ir.priviLor.familybank.util.payment.MarketPaymentLauncher
import ir.privilor.ai_presentation.ui.sections.AiSection
import ir.privilor.core_ui.AppViewModel
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.universal_presentation.screens.UniversalViewModel

/**
 * Shared content implementation: variant 0 shows the subscription plan screen for a back stack entry,
 * variant 1 shows the AI section inside a sheet and receives the sheet's close callback.
 */
class PlansAndAiSectionContent private constructor(
    private val variant: Int,
    private val user: User?,
    private val navController: NavHostController,
    // Market payment launcher for variant 0, the numeric input state for variant 1.
    private val payload: Any,
    private val mainViewModel: ViewModelLazy<MainScreenViewModel>,
    private val snackbarHostState: SnackbarHostState,
    private val secondaryViewModel: ViewModelLazy<*>,
    // App view model for variant 0, universal view model for variant 1.
    private val tertiaryViewModel: ViewModelLazy<*>,
) : @Composable (Any) -> Unit {

    /**
     * Variant 1: the input state becomes the payload and the universal view model fills the
     * tertiary slot; the untyped secondary view model only reaches UserTokenCallback.
     */
    constructor(
        user: User?,
        inputState: MutableState<String>,
        navController: NavHostController,
        mainViewModel: ViewModelLazy<MainScreenViewModel>,
        secondaryViewModel: ViewModelLazy<*>,
        snackbarHostState: SnackbarHostState,
        universalViewModel: ViewModelLazy<UniversalViewModel>,
    ) : this(
        1,
        user,
        navController,
        inputState,
        mainViewModel,
        snackbarHostState,
        secondaryViewModel,
        universalViewModel,
    )

    /**
     * Variant 0: the secondary view model is typed here, which matches the cast to
     * SubscriptionPlanViewModel in the branch below.
     */
    constructor(
        user: User?,
        navController: NavHostController,
        marketPaymentLauncher: MarketPaymentLauncher,
        mainViewModel: ViewModelLazy<MainScreenViewModel>,
        snackbarHostState: SnackbarHostState,
        secondaryViewModel: ViewModelLazy<SubscriptionPlanViewModel>,
        appViewModel: ViewModelLazy<AppViewModel>,
    ) : this(
        0,
        user,
        navController,
        marketPaymentLauncher,
        mainViewModel,
        snackbarHostState,
        secondaryViewModel,
        appViewModel,
    )

    /**
     * The suppression covers the generic casts of arg and payload in variant 1, whose type
     * arguments are not checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(arg: Any) {
        // The primary constructor is private, so only 0 and 1 occur; any other value would fall
        // into the AI branch.
        when (variant) {
            0 -> {
                val marketPaymentLauncher = payload as MarketPaymentLauncher
                // Copied to a local so that the null check below smart-casts it to String.
                val token = user?.token
                // Without a user or a token this variant composes nothing; the argument passed to
                // invoke is unused in this branch.
                if (user != null && token != null) {
                    val activeSubscription =
                        mainViewModel.value.state.activeSubscription ?: false
                    val appViewModel = tertiaryViewModel.value as AppViewModel
                    // If baseInfo is null, the renewal message falls back to an empty string.
                    // subscriptionIsActive is true only for the exact string "1", so null or
                    // "true" both give false.
                    SubscriptionPlanScreen(
                        activeSubscription = activeSubscription,
                        viewModel = secondaryViewModel.value as SubscriptionPlanViewModel,
                        subscriptionRenewalMessage = appViewModel.state.baseInfo?.subscriptionPurchaseMessage
                            ?: "",
                        subscriptionIsActive = appViewModel.state.baseInfo?.subscriptionIsActive == "1",
                        subscriptionPlanScreenMessage = appViewModel.state.baseInfo?.subscriptionPlanScreenMessage,
                        token = token,
                        userId = user.id,
                        onNavigate = navController::navigate,
                        onBack = { navController.navigateUp() },
                        onPurchaseMarketSubscription = marketPaymentLauncher::launch,
                        refreshMainData = ViewModelBiCallback(mainViewModel, 2),
                        snackbarHostState = snackbarHostState,
                    )
                }
            }
            else -> {
                // In this variant the invoke argument must be the sheet's close function, which is
                // passed on unchanged to AiSection.
                val closeSheet = arg as () -> Unit
                // Reading its value during composition makes the section follow edits to the
                // input.
                val inputState = payload as MutableState<String>
                val token = user?.token
                if (user != null && token != null) {
                    val activeSubscription =
                        mainViewModel.value.state.activeSubscription ?: false
                    // Text "12" gives 12; empty or non-numeric text such as "12a" gives null.
                    val enteredNumber = inputState.value.toIntOrNull()
                    val universalViewModel = tertiaryViewModel.value as UniversalViewModel
                    // With no universal response yet, providers and usages stay null rather than
                    // becoming empty lists.
                    val providers = universalViewModel.state.universalResponse?.providers
                        ?.map { it.toAiCategory() }
                    val usages = universalViewModel.state.universalResponse?.usages
                        ?.map { it.toAiCategory() }
                    // Arguments are positional; the callbacks wrap the main view model, the
                    // secondary view model and the token with the fixed kinds 3, 0 and 1.
                    AiSection(
                        null,
                        activeSubscription,
                        enteredNumber,
                        providers,
                        usages,
                        mainViewModel.value.state.items,
                        ViewModelCallback(mainViewModel, 3),
                        token,
                        user.id,
                        UserTokenCallback(token, user, secondaryViewModel, 0),
                        false,
                        snackbarHostState,
                        navController::navigate,
                        TokenCallback(token, mainViewModel, 1),
                        closeSheet,
                    )
                }
            }
        }
    }
}
