/*
 * Carries the outcome of verifying a market subscription purchase, with optional payment,
 * decision, activation and Subscription details.
 */
package ir.priviLor.familybank.domain.model.response.services.market_verify

import ir.priviLor.familybank.domain.model.response.services.get.payment.Subscription

/**
 * Only message and status have no defaults, so a reply carrying just those two reads as
 * unverified, with all three should flags false and every other field null.
 */
data class VerifyMarketSubscriptionResponse(
    val message: String,
    val status: Boolean,
    val messageKey: String? = null,
    val subscriptionId: Int? = null,
    val paymentId: String? = null,
    val paymentProvider: String? = null,
    val marketSku: String? = null,
    val verified: Boolean = false,
    val decisionReason: String? = null,
    val activationStatus: String? = null,
    val shouldShowSuccess: Boolean = false,
    val shouldConsumePurchase: Boolean = false,
    val shouldContinuePurchase: Boolean = false,
    val data: Subscription? = null,
)
