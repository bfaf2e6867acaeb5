/*
 * Pairs a key with its people count, which defaults to zero.
 */
package ir.privilor.lottery_fund_domain.model.response.report

data class FundReportShareCoveragePoint(
    val key: String,
    val peopleCount: Int = 0,
)
