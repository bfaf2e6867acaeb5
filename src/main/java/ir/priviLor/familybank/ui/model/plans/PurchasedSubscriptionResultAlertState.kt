package ir.priviLor.familybank.ui.model.plans

import ir.priviLor.familybank.domain.model.response.services.get.payment.Subscription

/** What the purchase result dialog shows. */
sealed class PurchasedSubscriptionResultAlertState {
    data object Loading : PurchasedSubscriptionResultAlertState()

    /** The subscription bought, with its services. */
    data class Success(val details: Subscription) : PurchasedSubscriptionResultAlertState()

    /** The server could not be reached; [message] is the cause. */
    data class NetworkError(val message: String?) : PurchasedSubscriptionResultAlertState()

    /** The server found no paid subscription for the payment; [message] is its answer. */
    data class ActivationFailed(val message: String?) : PurchasedSubscriptionResultAlertState()

    /** The market purchase was left unpaid in [paymentMethod]'s market. */
    data class MarketPurchaseCancelled(val paymentMethod: String) : PurchasedSubscriptionResultAlertState()

    /** The market reported [message]. */
    data class MarketPurchaseFailed(val paymentMethod: String, val message: String) : PurchasedSubscriptionResultAlertState()
}
