/*
 * Turns amounts, given as a Long or as text, into display strings for a currency taken from
 * LocalFundCurrency unless one is passed in. Most entry points end in Long.display, which formats
 * the number through FundMoney.formatAtomic and picks a label: a short or long string resource for
 * IRT, the currency code otherwise. Under a right-to-left layout it also adds Unicode directional
 * isolates. Text input is parsed with toLongOrNull, so null or unparsable input shows as zero.
 */
@file:JvmName("FundMoneyUiKt")

package ir.privilor.core_ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.core_ui.model.money.FundMoney

/**
 * With no provider above the caller, reads yield IRT.
 */
val LocalFundCurrency = compositionLocalOf { FundCurrency.IRT }
/**
 * LocalCurrency and localCurrency are this same CompositionLocal object, so a value provided under
 * any of the three names is seen through all of them.
 */
val LocalCurrency = LocalFundCurrency
@get:JvmName("localCurrency")
val localCurrency = LocalFundCurrency

/**
 * The when has no else branch, so every FundCurrency constant needs a string resource here or the
 * file will not compile.
 */
@Composable
fun currencyName(currency: FundCurrency): String {
    return stringResource(
        when (currency) {
            FundCurrency.AFN -> R.string.money_afn
            FundCurrency.IRT -> R.string.money_irt

            FundCurrency.TJS -> R.string.money_tjs

            FundCurrency.USD -> R.string.money_usd
            FundCurrency.EUR -> R.string.money_eur
            FundCurrency.GBP -> R.string.money_gbp
            FundCurrency.CAD -> R.string.money_cad
            FundCurrency.AUD -> R.string.money_aud
            FundCurrency.NZD -> R.string.money_nzd

            FundCurrency.SGD -> R.string.money_sgd
            FundCurrency.ZAR -> R.string.money_zar

            FundCurrency.AED -> R.string.money_aed
            FundCurrency.SAR -> R.string.money_sar
            FundCurrency.QAR -> R.string.money_qar
            FundCurrency.KWD -> R.string.money_kwd
            FundCurrency.BHD -> R.string.money_bhd
            FundCurrency.OMR -> R.string.money_omr
            FundCurrency.IQD -> R.string.money_iqd

            FundCurrency.TRY -> R.string.money_try

            FundCurrency.INR -> R.string.money_inr
            FundCurrency.PKR -> R.string.money_pkr

            FundCurrency.CNY -> R.string.money_cny
            FundCurrency.JPY -> R.string.money_jpy

            FundCurrency.CHF -> R.string.money_chf
            FundCurrency.RUB -> R.string.money_rub
        }
    )
}

/**
 * longDisplay changes only the IRT label; every other currency shows its code whatever the flag
 * is.
 */
@Composable
fun Long.display(
    currency: FundCurrency = LocalFundCurrency.current,
    longDisplay: Boolean = false
): String {
    val formattedNumber = FundMoney.formatAtomic(this, currency)

    val currencyLabel = if (currency == FundCurrency.IRT) {
        stringResource(if (longDisplay) R.string.money_irt_long else R.string.money_irt_short)
    } else {
        currency.code
    }

    // In left-to-right layouts no control characters are added, so the same amount gives strings
    // of different lengths depending on the layout direction.
    return if (LocalLayoutDirection.current == LayoutDirection.Rtl) {
        val lri = '\u2066' // Left-to-Right Isolate
        val fsi = '\u2068' // First Strong Isolate
        val pdi = '\u2069' // Pop Directional Isolate
        // Isolate the number as LTR and let the currency label take its own direction
        "$lri$formattedNumber$pdi $fsi$currencyLabel$pdi"
    } else {
        "$formattedNumber $currencyLabel"
    }
}

@Composable
fun String?.formatFundMoney(
    currency: FundCurrency = LocalFundCurrency.current,
    longDisplay: Boolean = false
): String {
    // toLongOrNull returns null for null, blank, "12.5" or digits beyond Long range, and each of
    // those is displayed as 0 with the label.
    return (this?.toLongOrNull() ?: 0L).display(currency, longDisplay)
}

@Composable
fun formatFundMoneyText(moneyText: String?, currency: FundCurrency = LocalFundCurrency.current): String =
    moneyText.formatFundMoney(currency)

/**
 * A null currency falls back to the provided local at call time.
 */
@Composable
fun formatMoney(amount: String?, currency: FundCurrency? = null): String =
    amount.formatFundMoney(currency ?: LocalFundCurrency.current)

/** Without grouping the amount comes back as plain editable digits, with no currency label. */
@Composable
fun Long.formatMoney(currency: FundCurrency = LocalFundCurrency.current, useGrouping: Boolean = true): String =
    if (useGrouping) display(currency) else FundMoney.toEditableValue(this, currency)

@Composable
fun Long.toFundMoneyText(currency: FundCurrency? = null, longDisplay: Boolean = false): String =
    display(currency ?: LocalFundCurrency.current, longDisplay)

@Composable
fun String?.toLocalizedAmount(): String = formatFundMoney()

/** Without the currency only the grouped number is shown. */
@Composable
fun FundMoneyUi(amount: Long, withCurrency: Boolean = true): String =
    if (withCurrency) amount.display() else FundMoney.formatAtomic(amount, LocalFundCurrency.current)

/**
 * Parses like formatFundMoney, so "abc" with withCurrency false shows formatAtomic of 0.
 */
@Composable
fun FundMoneyUi(amount: String?, withCurrency: Boolean = true): String =
    FundMoneyUi(amount?.toLongOrNull() ?: 0L, withCurrency)

@Composable
fun FundCurrency.getFarsiTitle(): String = currencyName(this)
