/*
 * Declares the contract for starting a market in-app purchase and reporting how it ended. Results
 * go either to the main activity's handler and lambdas or to four separate success, failure,
 * cancel and error callbacks. handlePurchaseResult passes a finished purchase result to a verifier
 * together with a frame callback.
 */
package ir.priviLor.familybank.util.payment

import ir.priviLor.familybank.MainActivityLambda
import ir.priviLor.familybank.MarketPurchaseResultHandler
import ir.priviLor.familybank.ui.model.plans.MarketPurchaseRequest
import ir.priviLor.familybank.ui.model.plans.MarketPurchaseResult

interface MarketPaymentLauncher {
    fun launchPurchase(
        request: MarketPurchaseRequest,
        marketPurchaseResultLambda: MarketPurchaseResultHandler,
        isRestoreNeededLambda: MainActivityLambda,
        backupServiceSetupChooserLambda: (String?) -> Unit
    )

    fun launchPurchaseWithCallbacks(
        request: MarketPurchaseRequest,
        onPurchaseSuccess: (MarketPurchaseResult) -> Unit,
        onPurchaseFailed: () -> Unit,
        onPurchaseCanceled: () -> Unit,
        onPurchaseError: (String) -> Unit
    )

    fun handlePurchaseResult(
        result: MarketPurchaseResult,
        purchaseVerifier: (MarketPurchaseResult) -> Unit,
        frameCallback: () -> Unit
    )
}
