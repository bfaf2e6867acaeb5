/*
 * Turns a completed market purchase into a subscription verification event. invoke casts the
 * result, builds a verify request from it using the activity's package name and the original
 * request, and sends both to SubscriptionPlanViewModel.
 */
package ir.priviLor.familybank

import androidx.lifecycle.ViewModelLazy

import ir.priviLor.familybank.ui.model.plans.MarketPurchaseRequest
import ir.priviLor.familybank.ui.model.plans.MarketPurchaseResult
import ir.priviLor.familybank.ui.model.plans.SubscriptionPlanEvent
import ir.priviLor.familybank.ui.screen.plans.SubscriptionPlanViewModel
import ir.priviLor.familybank.util.payment.toVerifyMarketSubscriptionRequest

class MarketPurchaseResultHandler(
    private val token: String,
    private val activity: MainActivity,
    private val purchaseRequest: MarketPurchaseRequest,
    private val subscriptionViewModel: ViewModelLazy<SubscriptionPlanViewModel>,
) : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        // The parameter is typed Any to fit Function1<Any, Unit>; a result of any other type
        // throws ClassCastException here.
        val purchaseResult = result as MarketPurchaseResult
        subscriptionViewModel.value.onEvent(
            event = SubscriptionPlanEvent.VerifyMarketSubscription(
                token = token,
                request = purchaseResult.toVerifyMarketSubscriptionRequest(
                    activity.packageName,
                    purchaseRequest,
                ),
                purchaseResult = purchaseResult,
                purchaseRequest = purchaseRequest,
            ),
        )
    }
}
