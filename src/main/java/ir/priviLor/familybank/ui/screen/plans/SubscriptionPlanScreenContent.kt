package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R
import ir.priviLor.familybank.domain.model.response.services.get.plans.Plan
import ir.priviLor.familybank.ui.model.plans.PurchasedSubscriptionResultAlertState
import ir.priviLor.familybank.ui.model.plans.SubscriptionPlanEvent
import ir.priviLor.familybank.ui.screen.plans.components.subscription.PlanCard
import ir.priviLor.familybank.util.payment.PaymentEnvironmentProvider
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import kotlinx.coroutines.delay

/**
 * The plans to buy (subscription_plan): PlansTopBarLambda's mode 1 over the plans of the billing
 * period picked on their cards (PlanCard); a plan's add button opens the terms dialog, whose purchase asks the server (AddSubscription with the app's
 * PaymentEnvironmentProvider request), which answers with the web gateway's link or a market
 * purchase (both taken on by the activity). A bought plan refreshes the main screen's data.
 */
@Composable
fun SubscriptionPlanScreen(
    activeSubscription: Boolean,
    viewModel: SubscriptionPlanViewModel,
    subscriptionRenewalMessage: String,
    subscriptionIsActive: Boolean,
    subscriptionPlanScreenMessage: String?,
    token: String,
    @Suppress("UNUSED_PARAMETER") userId: String,
    onNavigate: (UiEvent.Navigate) -> Unit,
    onBack: () -> Unit,
    refreshMainData: () -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    val context = LocalContext.current
    val sizing = localSizing.current
    val spacing = localSpacing.current
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect { if (it is UiEvent.Navigate) onNavigate(it) else if (it == UiEvent.NavigateUp) onBack() }
    }
    val result = viewModel.state.purchasedResult
    LaunchedEffect(result) {
        if (result is PurchasedSubscriptionResultAlertState.Success || result is PurchasedSubscriptionResultAlertState.MarketActivationSuccess) refreshMainData()
    }
    var termsPlan by remember { mutableStateOf<Plan?>(null) }
    val activeState = remember(activeSubscription) { mutableStateOf<Boolean?>(activeSubscription) }
    val isEnglish = stringResource(R.string.language_label) != "پارسی"
    // A plan is offered for each billing period (days); the cards' period tags pick which are listed.
    val plans = viewModel.state.plansResponse?.plans.orEmpty()
    val periods = plans.map { it.billingPeriod.toString() }.distinct()
    var period by remember(periods) { mutableStateOf(periods.firstOrNull().orEmpty()) }
    // The discount countdown's clock (seconds), ticking only while a plan's discount has an end.
    val clock = produceState(System.currentTimeMillis() / 1000, plans) {
        while (plans.any { it.discountEndAt > 0 }) { value = System.currentTimeMillis() / 1000; delay(1000) }
    }
    Scaffold(
        topBar = {
            PlansTopBarLambda(true, sizing, activeState,
                if (subscriptionIsActive) subscriptionRenewalMessage else subscriptionPlanScreenMessage.orEmpty(), viewModel)()
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding).padding(horizontal = spacing.listSpacing.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.listSpacing.sdp),
        ) {
            items(plans.filter { it.billingPeriod.toString() == period }) { plan ->
                // PlanCard's second argument reaches the add button's canAdd (an active plan shows
                // "subscribed"); no plan is promoted and no service type was asked for here.
                PlanCard(Modifier, true, false, plan, periods, period, plan.isActive, null,
                    subscriptionRenewalMessage, clock, { period = it }, { termsPlan = plan })
            }
        }
    }
    termsPlan?.let { plan ->
        val name = if (isEnglish) plan.nameEn else plan.nameFa
        PurchaseSubscriptionTermsAlertDialog(
            planName = name,
            paymentMethodTitle = name,
            paymentMethodDescription = if (isEnglish) plan.descriptionEn else plan.descriptionFa,
            onDismissRequest = { termsPlan = null },
            onPurchaseClick = {
                termsPlan = null
                viewModel.onEvent(SubscriptionPlanEvent.AddSubscription(token, plan, PaymentEnvironmentProvider.createSubscriptionRequest(context)))
            },
        )
    }
}
