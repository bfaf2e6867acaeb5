package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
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
import ir.priviLor.familybank.util.payment.PaymentEnvironmentProvider
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing

/**
 * The plans to buy (subscription_plan): PlansTopBarLambda's mode 1 over the plans; a plan's buy
 * button opens the terms dialog, whose purchase asks the server (AddSubscription with the app's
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
            items(viewModel.state.plansResponse?.plans.orEmpty()) { plan ->
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(spacing.medium.sdp)) {
                        Text(if (isEnglish) plan.nameEn else plan.nameFa, style = MaterialTheme.typography.titleMedium)
                        Text(if (isEnglish) plan.descriptionEn else plan.descriptionFa, style = MaterialTheme.typography.bodyMedium)
                        Button({ termsPlan = plan }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.buy_subscription)) }
                    }
                }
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
