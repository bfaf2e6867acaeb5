package ir.priviLor.familybank.util.payment

import ir.priviLor.familybank.domain.model.request.services.market_verify.VerifyMarketSubscriptionRequest
import ir.priviLor.familybank.ui.model.plans.MarketPurchaseRequest
import ir.priviLor.familybank.ui.model.plans.MarketPurchaseResult

fun MarketPurchaseResult.toVerifyMarketSubscriptionRequest(
    packageName: String?,
    request: MarketPurchaseRequest
): VerifyMarketSubscriptionRequest {
    // The market's answer gives the token and order; the request the server's payment. A null
    // productId falls back to the request's sku.
    return VerifyMarketSubscriptionRequest(
        subscriptionId = request.subscriptionId,
        paymentId = request.paymentId,
        paymentProvider = request.paymentMethod,
        marketSku = request.sku,
        developerPayload = request.payload,
        packageName = packageName,
        orderId = orderId,
        purchaseTime = purchaseTime,
        productId = productId ?: request.sku,
        purchaseToken = purchaseToken,
    )
}
