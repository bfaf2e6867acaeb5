package ir.privilor.lottery_fund_presentation.components

/** What the loan amount card warns of: nothing, an amount above the fund's balance, or below the previous amount. */
enum class LoanAmountContextWarning { NONE, ABOVE_FUND_BALANCE, BELOW_PREVIOUS }
