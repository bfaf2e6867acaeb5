package ir.privilor.lottery_fund_presentation.util

import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.core_ui.model.money.FundMoney
import ir.privilor.core_ui.model.money.FundMoneyPurpose

/** The typed loan amount in atomic units, or null when it is no amount or out of the currency's loan limits. */
fun toLimitedAmount(input: String, currency: FundCurrency): Long? =
    FundMoney.parseAtomic(input, currency)?.takeIf { FundMoney.isValid(input, currency, FundMoneyPurpose.LOAN) }

/** The typed amount in atomic units, or null when it is no amount of the currency. */
fun parseMoneyInput(input: String, currency: FundCurrency): Long? = FundMoney.parseAtomic(input, currency)

/** The typed amount in atomic units when it is at most [max], else null. */
fun parseMoneyInputToAtomic(input: String, currency: FundCurrency, max: Long): Long? =
    FundMoney.parseAtomic(input, currency)?.takeIf { it <= max }

/** Whether the typed amount lies within the currency's limits for [purpose]. */
fun isMoneyInputWithinLimits(input: String, currency: FundCurrency, purpose: FundMoneyPurpose): Boolean =
    FundMoney.isValid(input, currency, purpose)

/** The typed text with digits normalized, or null when a keystroke makes it no amount or too large. */
fun sanitizeMoneyInput(input: String, currency: FundCurrency): String? {
    val normalized = FundMoney.normalizeInput(input, currency) ?: return null
    val whole = normalized.substringBefore('.')
    return normalized.takeIf { whole.isEmpty() || FundMoney.parseAtomic(whole, currency) != null }
}
/** The typed amount in atomic units, or null when it is no amount in the currency's limits. */
fun parseAmount(input: String, currency: FundCurrency): Long? =
    FundMoney.parseAtomic(input, currency)?.takeIf { FundMoney.isValid(input, currency) }

fun isValidAmount(input: String, currency: FundCurrency): Boolean = FundMoney.isValid(input, currency)
