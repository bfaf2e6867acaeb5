/*
 * Clears the whole market_payment_attempt_v2 store. A null or blank paymentId clears it
 * unconditionally, while a given id clears it only when it equals the saved payment_id; for
 * example, with "A" saved, clearing "B" leaves the store intact.
 */
package ir.priviLor.familybank.util.payment

import android.content.Context

object MarketPaymentAttemptStore {
    fun clearPaymentAttempt(context: Context, paymentId: String?) {
        val preferences = context.applicationContext
            .getSharedPreferences("market_payment_attempt_v2", Context.MODE_PRIVATE)
        val key = paymentId

        if (!key.isNullOrBlank()) {
            val savedPaymentId = preferences.getString("payment_id", null)
            if (savedPaymentId != key) {
                return
            }
        }

        preferences.edit().clear().apply()
    }
}
