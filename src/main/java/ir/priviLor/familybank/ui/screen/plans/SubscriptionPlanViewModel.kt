/*
 * Holds the plans screen's state and turns each SubscriptionPlanEvent into a state change or a
 * one-shot navigation event. Network calls run in viewModelScope: each first sets a loading value,
 * then writes the answer back through copy, so the fields it doesn't touch keep their values.
 * Purchase outcomes all land in purchasedResult, while a web link or a market request waits in
 * payUrl or marketPurchaseRequest.
 */
package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.priviLor.familybank.domain.model.response.services.get.plans.GetPlansResponse
import ir.priviLor.familybank.domain.remote.data_source.RemoteAppDataSource
import ir.priviLor.familybank.domain.use_cases.AppUseCases
import ir.priviLor.familybank.ui.model.plans.MarketPurchaseRequest
import ir.priviLor.familybank.ui.model.plans.PurchasedSubscriptionResultAlertState
import ir.priviLor.familybank.ui.model.plans.SubscriptionPlanEvent
import ir.priviLor.familybank.ui.model.plans.SubscriptionPlanState
import ir.privilor.core.util.UiEvent
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Subscription plans: the plans on offer, buying one (the server answers with the web gateway's
 * link or a market purchase), verifying a market purchase, and the purchase result. After a web
 * payment the gateway returns to the app (deep link payment/result); the server is asked what was
 * bought under the payment's authority and the result dialog's state is set from its answer.
 */
@HiltViewModel
class SubscriptionPlanViewModel @Inject constructor(
    private val appUseCases: AppUseCases,
    private val remoteDataSource: RemoteAppDataSource,
) : ViewModel() {
    /**
     * Compose state, so composables that read it recompose on each assignment; only onEvent
     * replaces it, always as a copy of the current value.
     */
    var state by mutableStateOf(SubscriptionPlanState())
        private set

    /**
     * Navigation goes through this channel rather than state so that it fires once; receiveAsFlow
     * hands each event to a single collector and does not replay it.
     */
    private val _uiEvent = Channel<UiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    fun onEvent(event: SubscriptionPlanEvent) {
        when (event) {
            is SubscriptionPlanEvent.HandlePaymentResult -> {
                // Without a signed-in user or an authority there is nothing to look up.
                val token = event.token ?: return
                val authority = event.authority ?: return
                // Loading is set before the request starts, so the result dialog shows progress at
                // once.
                state = state.copy(purchasedResult = PurchasedSubscriptionResultAlertState.Loading)
                viewModelScope.launch {
                    val result = remoteDataSource.getPurchasedSubscriptionServices(token, authority)
                    // A delivered answer with status true becomes Success with its data and
                    // reloads the plans with the same token; status false becomes ActivationFailed
                    // with the server's message; a thrown failure becomes NetworkError.
                    state = state.copy(purchasedResult = result.fold(
                        // The plan is active now: the plans are loaded again (the screen reloads the services).
                        { if (it.status) PurchasedSubscriptionResultAlertState.Success(it.data).also { onEvent(SubscriptionPlanEvent.GetPlans(token)) }
                            else PurchasedSubscriptionResultAlertState.ActivationFailed(it.message) },
                        { PurchasedSubscriptionResultAlertState.NetworkError(it.message) },
                    ))
                }
            }
            is SubscriptionPlanEvent.GetPlans -> {
                // isLoading covers only the plan list and is cleared in the same copy that stores
                // the answer.
                state = state.copy(isLoading = true)
                viewModelScope.launch {
                    val result = appUseCases.getPlansUseCase(event.token)
                    // A failed call is a failed answer: the screen offers a retry.
                    state = state.copy(isLoading = false, plansResponse = result.getOrElse {
                        // On failure the last list is kept but marked status false with the
                        // error's message, so the cards stay up beside the retry; with no earlier
                        // answer the response holds an empty list. A null message becomes an empty
                        // string.
                        state.plansResponse?.copy(status = false, message = it.message.orEmpty())
                            ?: GetPlansResponse(it.message.orEmpty(), emptyList(), false)
                    })
                }
            }
            is SubscriptionPlanEvent.AddSubscription -> {
                state = state.copy(purchasedResult = PurchasedSubscriptionResultAlertState.Loading)
                viewModelScope.launch {
                    appUseCases.addSubscriptionUseCase(event.token, event.plan.id, event.request).fold({ response ->
                        val market = response.paymentProvider
                        // Cases are tried in order: a refused purchase, then a web link, then a
                        // market purchase, which needs the provider, SKU, payment id and
                        // subscription id all present; anything else is ActivationFailed. So an
                        // answer that carries both a link and market data goes to the web gateway.
                        state = when {
                            !response.status -> state.copy(purchasedResult = PurchasedSubscriptionResultAlertState.ActivationFailed(response.message))
                            // purchasedResult becomes null so the loading dialog closes while the
                            // link waits in payUrl.
                            response.payUrl != null -> state.copy(purchasedResult = null, payUrl = response.payUrl)
                            market != null && response.marketSku != null && response.paymentId != null && response.subscriptionId != null ->
                                state.copy(purchasedResult = null, marketPurchaseRequest = MarketPurchaseRequest(
                                    event.plan, event.plan.id, response.subscriptionId, response.paymentId, market,
                                    response.marketSku, response.developerPayload,
                                ))
                            else -> state.copy(purchasedResult = PurchasedSubscriptionResultAlertState.ActivationFailed(response.message))
                        }
                    }, { state = state.copy(purchasedResult = PurchasedSubscriptionResultAlertState.NetworkError(it.message)) })
                }
            }
            is SubscriptionPlanEvent.VerifyMarketSubscription -> {
                // The pending market request is dropped as soon as verification starts.
                state = state.copy(marketPurchaseRequest = null, purchasedResult = PurchasedSubscriptionResultAlertState.Loading)
                viewModelScope.launch {
                    val result = appUseCases.verifyMarketSubscriptionUseCase(event.token, event.request)
                    // Success needs status, verified and non-null data together; a verified answer
                    // without data still counts as ActivationFailed.
                    state = state.copy(purchasedResult = result.fold(
                        { val data = it.data
                            // The plan is active now: the plans are loaded again.
                            if (it.status && it.verified && data != null) PurchasedSubscriptionResultAlertState.MarketActivationSuccess(data)
                                .also { onEvent(SubscriptionPlanEvent.GetPlans(event.token)) }
                            else PurchasedSubscriptionResultAlertState.ActivationFailed(it.message) },
                        { PurchasedSubscriptionResultAlertState.NetworkError(it.message) },
                    ))
                }
            }
            is SubscriptionPlanEvent.MarketPurchaseCancelled -> state = state.copy(marketPurchaseRequest = null,
                purchasedResult = PurchasedSubscriptionResultAlertState.PaymentCancelled)
            is SubscriptionPlanEvent.MarketPurchaseFailed -> state = state.copy(marketPurchaseRequest = null,
                purchasedResult = PurchasedSubscriptionResultAlertState.ActivationFailed(event.message))
            // null means no result dialog; payUrl and the other fields are left as they are.
            SubscriptionPlanEvent.DismissPaymentResultDialog -> state = state.copy(purchasedResult = null)
            is SubscriptionPlanEvent.OnUserTokenChange -> onEvent(SubscriptionPlanEvent.GetPlans(event.token))
            // trySend does not suspend, so onEvent stays a plain function that click handlers can
            // call; its result is ignored.
            SubscriptionPlanEvent.NavigateUp -> _uiEvent.trySend(UiEvent.NavigateUp)
            is SubscriptionPlanEvent.Navigate -> _uiEvent.trySend(UiEvent.Navigate(event.route))
        }
    }
}
