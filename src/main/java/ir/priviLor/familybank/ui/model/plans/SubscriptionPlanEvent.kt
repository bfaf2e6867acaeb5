package ir.priviLor.familybank.ui.model.plans

import android.app.Activity
import ir.priviLor.familybank.domain.model.request.services.add_subscription.AddSubscriptionRequest
import ir.priviLor.familybank.domain.model.request.services.market_verify.VerifyMarketSubscriptionRequest
import ir.priviLor.familybank.domain.model.response.services.get.plans.Plan

/** What the app asks of SubscriptionPlanViewModel. */
sealed class SubscriptionPlanEvent {
    /**
     * The web gateway's return (deep link payment/result): looks up what was bought under
     * [authority] for the signed-in [token].
     */
    data class HandlePaymentResult(val token: String?, val status: String?, val authority: String?) : SubscriptionPlanEvent()

    /** Loads the plans on offer (and which of them the user holds). */
    data class GetPlans(val token: String) : SubscriptionPlanEvent()

    /** Buys [plan]: the server answers with the web gateway's link or a market purchase. */
    data class AddSubscription(val token: String, val plan: Plan, val request: AddSubscriptionRequest) : SubscriptionPlanEvent()

    /** The market answered paid: the server verifies the purchase and activates the plan. */
    data class VerifyMarketSubscription(
        val token: String,
        val request: VerifyMarketSubscriptionRequest,
        val purchaseResult: MarketPurchaseResult,
        val purchaseRequest: MarketPurchaseRequest,
    ) : SubscriptionPlanEvent()

    /** The user left the market's purchase unpaid. */
    data class MarketPurchaseCancelled(val paymentMethod: String) : SubscriptionPlanEvent()

    /** The market reported an error. */
    data class MarketPurchaseFailed(val paymentMethod: String, val message: String) : SubscriptionPlanEvent()

    data object DismissPaymentResultDialog : SubscriptionPlanEvent()

    /** The signed-in user's token reached the activity's content: the plans are loaded for it. */
    data class OnUserTokenChange(val token: String, val activity: Activity) : SubscriptionPlanEvent()

    /** A plan screen's back button. */
    data object NavigateUp : SubscriptionPlanEvent()

    /** A plan screen opens [route]. */
    data class Navigate(val route: String) : SubscriptionPlanEvent()
}
