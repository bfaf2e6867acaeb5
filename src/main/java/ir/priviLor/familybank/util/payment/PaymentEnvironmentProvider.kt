/*
 * Builds the AddSubscriptionRequest that tells the server where the app was installed from and
 * whether market billing can be used for checkout. It reads the installer package through the API
 * that matches the OS level. For bazaar or myket it checks that the store app is installed and
 * that MarketBillingHealthStore currently allows that market. Those two checks feed both the
 * availability flag and the reason string, and any other market name leaves both null.
 */
package ir.priviLor.familybank.util.payment

import android.content.Context
import android.os.Build

import ir.priviLor.familybank.domain.model.request.services.add_subscription.AddSubscriptionRequest

object PaymentEnvironmentProvider {

    fun createSubscriptionRequest(
        context: Context
    ): AddSubscriptionRequest {

        val packageName = context.packageName

        val installerPackage =
            try {
                // getInstallSourceInfo exists from API 30 (R), and older versions use the
                // deprecated getInstallerPackageName; any exception, such as the package not being
                // found, yields a null installer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    context.packageManager
                        .getInstallSourceInfo(packageName)
                        .installingPackageName
                } else {
                    @Suppress("DEPRECATION")
                    context.packageManager
                        .getInstallerPackageName(packageName)
                }
            } catch (_: Exception) {
                null
            }

        val marketName =
            "other"
                .lowercase()

        val isMarketInstalled =

            when (marketName) {

                "bazaar" -> {
                    // getPackageInfo throws when the store package is absent, so reaching true
                    // means the store app is installed.
                    try {
                        context.packageManager.getPackageInfo(
                            "com.farsitel.bazaar",
                            0
                        )
                        true
                    } catch (_: Exception) {
                        false
                    }
                }

                "myket" -> {
                    try {
                        context.packageManager.getPackageInfo(
                            "ir.mservices.market",
                            0
                        )
                        true
                    } catch (_: Exception) {
                        false
                    }
                }

                else -> null
            }

        // Markets without a stored block are treated as allowed, so the breaker only matters for
        // bazaar and myket.
        val marketBillingCircuitAllowed =
            if (
                marketName == "bazaar" ||
                marketName == "myket"
            ) {
                MarketBillingHealthStore(context)
                    .shouldAllow(marketName)
            } else {
                true
            }

        val isMarketAvailableForCheckout =
            when (marketName) {

                "bazaar",
                "myket" -> {
                    isMarketInstalled == true &&
                        marketBillingCircuitAllowed
                }

                else -> null
            }

        // The reasons are checked in order, so a missing store wins over an open circuit: not
        // installed plus circuit open gives MARKET_APP_NOT_INSTALLED.
        val marketCheckoutStatus =
            when (marketName) {

                "bazaar",
                "myket" -> when {
                    isMarketInstalled != true ->
                        "MARKET_APP_NOT_INSTALLED"

                    !marketBillingCircuitAllowed ->
                        "LOCAL_CIRCUIT_OPEN"

                    else ->
                        "MARKET_AVAILABLE"
                }

                else -> null
            }

        return AddSubscriptionRequest(
            appMarket = marketName,
            versionCode =
                19,
            packageName = packageName,
            installerPackageName = installerPackage,
            marketBillingAvailable =
                isMarketAvailableForCheckout,
            marketBillingReason =
                marketCheckoutStatus
        )
    }
}
