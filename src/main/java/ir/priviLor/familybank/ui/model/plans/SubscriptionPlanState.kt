package ir.priviLor.familybank.ui.model.plans

import ir.priviLor.familybank.domain.model.response.services.get.plans.GetPlansResponse

/**
 * State of the subscription plans: the plans answer, isLoading while it loads, the web gateway's
 * link or the market purchase of the plan being bought, and purchasedResult, the purchase result dialog's, null while none shows.
 */
data class SubscriptionPlanState(
    val purchasedResult: PurchasedSubscriptionResultAlertState? = null,
    val plansResponse: GetPlansResponse? = null,
    val isLoading: Boolean = false,
    val payUrl: String? = null,
    val marketPurchaseRequest: MarketPurchaseRequest? = null,
)
