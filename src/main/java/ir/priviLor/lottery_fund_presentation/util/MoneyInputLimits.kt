package ir.privilor.lottery_fund_presentation.util

import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.core_ui.model.money.FundMoney
import ir.privilor.core_ui.model.money.FundMoneyPurpose

/** The typed loan amount in atomic units, or null when it is no amount or out of the currency's loan limits. */
fun toLimitedAmount(input: String, currency: FundCurrency): Long? =
    FundMoney.parseAtomic(input, currency)?.takeIf { FundMoney.isValid(input, currency, FundMoneyPurpose.LOAN) }

/** The typed amount in atomic units, or null when it is no amount in the currency's limits. */
fun parseAmount(input: String, currency: FundCurrency): Long? =
    FundMoney.parseAtomic(input, currency)?.takeIf { FundMoney.isValid(input, currency) }

fun isValidAmount(input: String, currency: FundCurrency): Boolean = FundMoney.isValid(input, currency)
