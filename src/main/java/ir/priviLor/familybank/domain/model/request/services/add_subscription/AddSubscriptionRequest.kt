/*
 * Immutable holder for the app market, version code and package name, plus installer and
 * market-billing details that default to null when omitted.
 */
package ir.priviLor.familybank.domain.model.request.services.add_subscription

data class AddSubscriptionRequest(
    val appMarket: String,
    val versionCode: Int,
    val packageName: String,
    val installerPackageName: String? = null,
    val marketBillingAvailable: Boolean? = null,
    val marketBillingReason: String? = null,
    val purchaseAttemptId: String? = null
)
