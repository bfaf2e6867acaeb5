/*
 * Gates billing attempts per market with a time-based block kept in private preferences.
 * shouldAllow lets through any name other than bazaar or myket (after trimming and lowercasing).
 * It also lets through a market with no stored open-until time, and blocks a market until that
 * time. Once the time has passed, the call resets the market's failure count to 0, removes the
 * deadline and allows again.
 */
package ir.priviLor.familybank.util.payment

import android.content.Context
import android.content.SharedPreferences

class MarketBillingHealthStore(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(
            "market_billing_health_v1",
            Context.MODE_PRIVATE
        )

    fun shouldAllow(market: String): Boolean {
        val normalizedMarket = normalizeMarket(market) ?: return true
        val openUntil = preferences.getLong("${normalizedMarket}_open_until", 0L)
        if (openUntil <= 0L) return true

        val now = System.currentTimeMillis()
        if (now >= openUntil) {
            preferences.edit()
                .putInt("${normalizedMarket}_failures", 0)
                .remove("${normalizedMarket}_open_until")
                .apply()
            return true
        }

        return false
    }

    private fun normalizeMarket(market: String): String? {
        return when (market.trim().lowercase()) {
            "bazaar" -> "bazaar"
            "myket" -> "myket"
            else -> null
        }
    }
}
