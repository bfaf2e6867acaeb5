/*
 * Holds one loan's identifier, amount and date, each kept as a plain string.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request

data class LoanInfo(
    val loanId: String,
    val loanAmount: String,
    val loanDate: String,
)
