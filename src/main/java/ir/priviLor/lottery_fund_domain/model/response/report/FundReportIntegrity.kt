/*
 * Summarizes fund report integrity checks as counts and amounts, with amounts held as strings that
 * default to "0"; the default instance reports no issues.
 */
package ir.privilor.lottery_fund_domain.model.response.report

data class FundReportIntegrity(
    val hasIssues: Boolean = false,
    val issueCount: Int = 0,
    val unlinkedRepaymentCount: Int = 0,
    val unlinkedRepaymentAmount: String = "0",
    val invalidLoanContractCount: Int = 0,
    val overpaidLoanCount: Int = 0,
    val overpaymentAmount: String = "0",
    val cashReconciliationDelta: String = "0"
)
