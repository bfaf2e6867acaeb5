/*
 * Lists payment method types. fromApi matches after trimming, ignoring case, and falls back to
 * IR_CARD for null or unknown values.
 */
package ir.privilor.lottery_fund_domain.model.payment

enum class FundPaymentMethodType(val apiValue: String) {
    IR_CARD("IR_CARD"),
    IBAN("IBAN");

    companion object {
        fun fromApi(value: String?): FundPaymentMethodType {
            return entries.firstOrNull { it.apiValue.equals(value?.trim(), ignoreCase = true) } ?: IR_CARD
        }
    }
}
