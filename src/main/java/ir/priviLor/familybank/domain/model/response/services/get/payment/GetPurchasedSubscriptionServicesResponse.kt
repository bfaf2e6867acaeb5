/*
 * Wraps one purchased Subscription with a message and status flag.
 */
package ir.priviLor.familybank.domain.model.response.services.get.payment

data class GetPurchasedSubscriptionServicesResponse(
    val data: Subscription,
    val message: String,
    val status: Boolean
)
