/*
 * Lazy-list item content that parses the typed amount for the given currency and shows it in a
 * loan amount context card, together with the minimum and maximum limits. When the composer can
 * skip, it reuses its previous output.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.lottery_fund_presentation.util.parseMoneyInput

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
        // The mask keeps bits 0x10 and 0x01. Skipping is considered only when the result is
        // exactly 16, for example for changed = 16 but not for 17.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            // A null parse result is shown as 0. hasValue comes only from whether the raw input is
            // blank, so a non-blank input that does not parse still counts as having a value.
            val asLong = parseMoneyInput(this.amountInput, this.currency)
            val card: @Composable () -> Unit = {
            LoanAmountContextCard(
                loanAmount = asLong ?: 0L,
                hasValue = !this.amountInput.isBlank(),
                minAmount = this.minLimit,
                maxAmount = this.maxLimit,
                modifier = null
            )
            }
            // A composable lambda compiles to a (Composer, Int) function, so it runs in this composer.
            @Suppress("UNCHECKED_CAST")
            (card as (Composer, Int) -> Unit).invoke(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
