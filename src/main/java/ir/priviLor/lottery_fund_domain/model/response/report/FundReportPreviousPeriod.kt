/*
 * Holds a previous period's totals as text, each defaulting to "0" when the caller leaves it out.
 */
package ir.privilor.lottery_fund_domain.model.response.report

data class FundReportPreviousPeriod(
    val periodId: String,
    val periodNumber: Int,
    val totalSharesPaid: String = "0",
    val totalRepayments: String = "0",
    val totalLoanPrincipalIssued: String = "0",
    val totalSharesWithdrawn: String = "0",
    val netCashFlow: String = "0"
)
