/*
 * One compared figure: amounts are strings defaulting to "0"; percentage may be null.
 */
package ir.privilor.lottery_fund_domain.model.response.report

data class FundReportComparisonMetric(
    val current: String = "0",
    val previous: String = "0",
    val absoluteChange: String = "0",
    val percentageChange: Int? = null
)
