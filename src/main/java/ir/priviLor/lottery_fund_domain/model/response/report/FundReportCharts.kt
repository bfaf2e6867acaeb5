/*
 * Bundles a report's chart series; every field defaults to an empty list or an empty chart.
 */
package ir.privilor.lottery_fund_domain.model.response.report

data class FundReportCharts(
    val cashFlow: List<FundReportCashFlowPoint> = emptyList(),
    val shareCoverage: List<FundReportShareCoveragePoint> = emptyList(),
    val loanRepayment: FundReportLoanRepaymentChart = FundReportLoanRepaymentChart()
)
