/*
 * Builds the two callbacks handed to a market purchase flow. Each one captures the view model and
 * the request that started the purchase, so the market's answer reaches the view model as a
 * SubscriptionPlanEvent. Success leads to verification; a failure is reported as either a
 * cancellation or a failure.
 */
package ir.priviLor.familybank.ui.screen.plans

import android.content.Context
import ir.priviLor.familybank.R
import ir.priviLor.familybank.ui.model.plans.MarketPurchaseRequest
import ir.priviLor.familybank.ui.model.plans.MarketPurchaseResult
import ir.priviLor.familybank.ui.model.plans.SubscriptionPlanEvent
import ir.priviLor.familybank.util.payment.toVerifyMarketSubscriptionRequest

/**
 * On success, the result is turned into a verification request using this app's package name and
 * the original request. The raw result and the request are also passed along in the event.
 */
internal fun marketPurchaseSuccessCallback(
    token: String,
    context: Context,
    viewModel: SubscriptionPlanViewModel,
    purchaseRequest: MarketPurchaseRequest
): (MarketPurchaseResult) -> Unit = { purchaseResult ->
    viewModel.onEvent(
        SubscriptionPlanEvent.VerifyMarketSubscription(
            token = token,
            request = purchaseResult.toVerifyMarketSubscriptionRequest(
                context.packageName,
                purchaseRequest
            ),
            purchaseResult = purchaseResult,
            purchaseRequest = purchaseRequest
        )
    )
}

/**
 * Any non-null message other than the localized cancel string, including an empty one, becomes
 * MarketPurchaseFailed carrying that text.
 */
internal fun marketPurchaseFailureCallback(
    context: Context,
    viewModel: SubscriptionPlanViewModel,
    purchaseRequest: MarketPurchaseRequest
): (String?) -> Unit = { message ->
    val cancellationMessage = context.getString(R.string.sub_payment_cancelled)
    // A missing message or the market's own cancel text means the user backed out
    if (message == null || message == cancellationMessage) {
        viewModel.onEvent(
            SubscriptionPlanEvent.MarketPurchaseCancelled(purchaseRequest.paymentMethod)
        )
    } else {
        viewModel.onEvent(
            SubscriptionPlanEvent.MarketPurchaseFailed(
                purchaseRequest.paymentMethod,
                message
            )
        )
    }
}
