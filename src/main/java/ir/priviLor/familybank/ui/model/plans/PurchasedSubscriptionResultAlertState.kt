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

    /** A market purchase verified: the subscription activated, with its services. */
    data class MarketActivationSuccess(val details: Subscription) : PurchasedSubscriptionResultAlertState()

    /** The payment was left unpaid (the user cancelled it). */
    data object PaymentCancelled : PurchasedSubscriptionResultAlertState()
}
