package ir.priviLor.familybank.ui.model.plans

/** What the market answered for a paid purchase: its token, order and product. */
data class MarketPurchaseResult(
    val purchaseToken: String,
    val orderId: String?,
    val productId: String?,
    val purchaseTime: Long?,
)
