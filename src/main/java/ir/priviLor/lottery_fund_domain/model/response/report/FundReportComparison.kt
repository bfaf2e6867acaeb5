/*
 * Holds a current-versus-previous-period comparison of four report figures, each defaulting to an
 * all-zero metric.
 */
package ir.privilor.lottery_fund_domain.model.response.report

data class FundReportComparison(
    val available: Boolean = false,
    val previousPeriodId: String? = null,
    val previousPeriodNumber: Int? = null,
    val shares: FundReportComparisonMetric = FundReportComparisonMetric(),
    val loanPrincipal: FundReportComparisonMetric = FundReportComparisonMetric(),
    val repayments: FundReportComparisonMetric = FundReportComparisonMetric(),
    val netCashFlow: FundReportComparisonMetric = FundReportComparisonMetric()
)
