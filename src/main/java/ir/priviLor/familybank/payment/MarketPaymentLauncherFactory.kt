package ir.priviLor.familybank.payment

import android.app.Activity
import ir.priviLor.familybank.util.payment.MarketPaymentLauncher

/**
 * The app's market payment launcher. The markets' billing SDKs are not part of this build: the
 * launcher is their stand-in in stubs/ (stubs.billing.MarketBillingStandIn), which answers unpaid.
 */
object MarketPaymentLauncherFactory {
    fun create(activity: Activity): MarketPaymentLauncher =
        Class.forName("stubs.billing.MarketBillingStandIn").getConstructor(Activity::class.java).newInstance(activity) as MarketPaymentLauncher
}
