package ir.priviLor.familybank.util.payment

import ir.priviLor.familybank.domain.model.request.services.market_verify.VerifyMarketSubscriptionRequest
import ir.priviLor.familybank.ui.model.plans.MarketPurchaseRequest
import ir.priviLor.familybank.ui.model.plans.MarketPurchaseResult

fun MarketPurchaseResult.toVerifyMarketSubscriptionRequest(
    purchaseToken: String?,
    request: MarketPurchaseRequest
): VerifyMarketSubscriptionRequest {
    // The receiver result is never read; every field comes from the request or the token argument.
    // A null productId falls back to orderId.
    return VerifyMarketSubscriptionRequest(
        market = request.market,
        orderId = request.orderId,
        productId = request.productId ?: request.orderId,
        purchaseToken = purchaseToken,
    )
}
