package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.priviLor.familybank.data.remote.FamilyBankApi
import ir.priviLor.familybank.ui.model.plans.PurchasedSubscriptionResultAlertState
import ir.priviLor.familybank.ui.model.plans.SubscriptionPlanEvent
import ir.priviLor.familybank.ui.model.plans.SubscriptionPlanState
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Subscription plans. After a web payment the gateway returns to the app (deep link
 * payment/result); the server is asked what was bought under the payment's authority and the
 * result dialog's state is set from its answer.
 */
@HiltViewModel
class SubscriptionPlanViewModel @Inject constructor(private val api: FamilyBankApi) : ViewModel() {
    var state by mutableStateOf(SubscriptionPlanState())
        private set

    fun onEvent(event: SubscriptionPlanEvent) {
        when (event) {
            is SubscriptionPlanEvent.HandlePaymentResult -> {
                // Without a signed-in user or an authority there is nothing to look up.
                val token = event.token ?: return
                val authority = event.authority ?: return
                state = state.copy(purchasedResult = PurchasedSubscriptionResultAlertState.Loading)
                viewModelScope.launch {
                    val result = runCatching { api.getPurchasedSubscriptionServices(token, authority) }
                    state = state.copy(purchasedResult = result.fold(
                        { if (it.status) PurchasedSubscriptionResultAlertState.Success(it.data)
                            else PurchasedSubscriptionResultAlertState.ActivationFailed(it.message) },
                        { PurchasedSubscriptionResultAlertState.NetworkError(it.message) },
                    ))
                }
            }
        }
    }
}
