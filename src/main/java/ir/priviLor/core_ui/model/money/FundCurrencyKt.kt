/*
 * Picks the minimum atomic amount that a FundCurrency entry stores for a given FundMoneyPurpose.
 */
@file:JvmName("FundCurrencyKt")

package ir.privilor.core_ui.model.money

private const val FUND_MONEY_MAX_ATOMIC = 100_000_000_000L

fun FundCurrency.minAtomicFor(purpose: FundMoneyPurpose): Long {
    return when (purpose) {
        FundMoneyPurpose.FUND_SHARE -> minFundShareAtomic
        FundMoneyPurpose.GENERAL -> minGeneralAmountAtomic
        FundMoneyPurpose.LOAN -> minLoanAmountAtomic
    }
}
