/*
 * Immutable holder for a market purchase: subscription id, payment id, provider, SKU and purchase
 * token are required, while order, timing, state, signature and raw-JSON details are optional.
 */
package ir.priviLor.familybank.domain.model.request.services.market_verify

/**
 * Omitted optional fields become null, except recoveredBeforeNewPurchase, which defaults to false,
 * and marketProductType, which defaults to "IN_APP".
 */
data class VerifyMarketSubscriptionRequest(
    val subscriptionId: Int,
    val paymentId: String,
    val paymentProvider: String,
    val marketSku: String,
    val purchaseToken: String,
    val developerPayload: String? = null,
    val packageName: String? = null,
    val orderId: String? = null,
    val purchaseTime: Long? = null,
    val purchaseState: Int? = null,
    val productId: String? = null,
    val purchasePackageName: String? = null,
    val originalJson: String? = null,
    val dataSignature: String? = null,
    val originalJsonHash: String? = null,
    val dataSignaturePresent: Boolean? = null,
    val recoveredBeforeNewPurchase: Boolean = false,
    val marketProductType: String = "IN_APP"
)
