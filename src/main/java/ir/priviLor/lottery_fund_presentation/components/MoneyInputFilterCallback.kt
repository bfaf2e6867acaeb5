/*
 * Filters raw money text for a currency and forwards it through onValid only when
 * sanitizeMoneyInput returns a non-null result, so rejected input never reaches onValid.
 */
package ir.privilor.lottery_fund_presentation.components

import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.lottery_fund_presentation.util.sanitizeMoneyInput
import kotlin.jvm.functions.Function1

class MoneyInputFilterCallback(
    val currency: FundCurrency,
    val onValid: (String) -> Unit,
    val kind: Int
) : Function1<String, Unit> {
    override fun invoke(input: String) {
        // Either kind runs the same sanitize-then-forward step.
        when (kind) {
            0 -> {
                val filtered = sanitizeMoneyInput(input, currency)
                if (filtered != null) onValid(filtered)
            }
            else -> {
                val filtered = sanitizeMoneyInput(input, currency)
                if (filtered != null) onValid(filtered)
            }
        }
    }

}
