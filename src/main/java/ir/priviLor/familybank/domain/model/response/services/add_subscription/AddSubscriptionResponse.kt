/*
 * Carries the outcome of adding a subscription, with a message, status flag and nullable payment
 * URL.
 */
package ir.priviLor.familybank.domain.model.response.services.add_subscription

/**
 * Every field after status defaults to null when not passed.
 */
data class AddSubscriptionResponse(
    val message: String,
    val payUrl: String?,
    val status: Boolean,
    val messageKey: String? = null,
    val paymentAction: String? = null,
    val paymentProvider: String? = null,
    val subscriptionId: Int? = null,
    val paymentId: String? = null,
    val marketSku: String? = null,
    val developerPayload: String? = null,
    val decisionReason: String? = null,
    val policyVersion: Int? = null,
)
