/*
 * Holds the loan, repayment and closing outstanding amounts as strings, each defaulting to "0".
 */
package ir.privilor.lottery_fund_domain.model.response.report

data class FundReportLoanRepaymentChart(
    val loanAmount: String = "0",
    val repaymentAmount: String = "0",
    val outstandingAtEnd: String = "0",
)
