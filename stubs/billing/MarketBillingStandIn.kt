// Stand-in for the app markets' billing SDKs (Bazaar, Myket), which are not rebuilt: behind the
// app's MarketPaymentLauncher, every purchase answers unpaid (the user cancelled the market's
// payment). Only a test's own call (answerPaidOnce) makes the next purchase answer paid.
package stubs.billing

import android.app.Activity
import ir.priviLor.familybank.MainActivityLambda
import ir.priviLor.familybank.MarketPurchaseResultHandler
import ir.priviLor.familybank.ui.model.plans.MarketPurchaseRequest
import ir.priviLor.familybank.ui.model.plans.MarketPurchaseResult
import ir.priviLor.familybank.util.payment.MarketPaymentLauncher

class MarketBillingStandIn(@Suppress("unused") private val activity: Activity) : MarketPaymentLauncher {
    companion object {
        private var paid: ((MarketPurchaseRequest) -> MarketPurchaseResult)? = null

        /** A test's own call: the next purchase answers paid, with what [pay] gives for its request. */
        fun answerPaidOnce(pay: (MarketPurchaseRequest) -> MarketPurchaseResult) { paid = pay }

        private fun take(request: MarketPurchaseRequest) = paid?.also { paid = null }?.invoke(request)
    }

    override fun launchPurchase(
        request: MarketPurchaseRequest,
        marketPurchaseResultLambda: MarketPurchaseResultHandler,
        isRestoreNeededLambda: MainActivityLambda,
        backupServiceSetupChooserLambda: (String?) -> Unit,
    ) {
        take(request)?.let(marketPurchaseResultLambda) ?: backupServiceSetupChooserLambda(null)
    }

    override fun launchPurchaseWithCallbacks(
        request: MarketPurchaseRequest,
        onPurchaseSuccess: (MarketPurchaseResult) -> Unit,
        onPurchaseFailed: () -> Unit,
        onPurchaseCanceled: () -> Unit,
        onPurchaseError: (String) -> Unit,
    ) {
        take(request)?.let(onPurchaseSuccess) ?: onPurchaseCanceled()
    }

    override fun handlePurchaseResult(result: MarketPurchaseResult, purchaseVerifier: (MarketPurchaseResult) -> Unit, frameCallback: () -> Unit) {
        purchaseVerifier(result)
        frameCallback()
    }
}
