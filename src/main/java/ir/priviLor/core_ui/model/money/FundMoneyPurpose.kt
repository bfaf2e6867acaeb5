package ir.privilor.core_ui.model.money

/** Intent that selects the minimum bound of an amount. */
enum class FundMoneyPurpose {
    FUND_SHARE,
    GENERAL,
    LOAN,
}
