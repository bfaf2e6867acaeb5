package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.lottery_fund_presentation.util.calculatedAmount

class LoanAmountItemContent(
    val amountInput: String,
    val currency: FundCurrency,
    val minLimit: Long,
    val maxLimit: Long,
) : (LazyItemScope, Composer, Int) -> Unit {
    override operator fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // The body runs unless the bits under mask 0x11 equal 16. Otherwise skipToGroupEnd reuses
        // the last output.
        if (composer.shouldExecute(
                (changed and 0x11) != 16,
                changed and 1
            )
        ) {
            // A null amount is shown as 0. hasValue follows the raw input, so non-blank input that
            // gives null still counts as having a value.
            val asLong = calculatedAmount(this.amountInput, this.currency)
            LoanAmountContextCard(
                loanAmount = asLong ?: 0L,
                hasValue = !this.amountInput.isBlank(),
                minAmount = this.minLimit,
                maxAmount = this.maxLimit,
                modifier = null
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
