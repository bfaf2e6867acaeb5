/*
 * Requests report metadata, with the period list paged 40 at a time by default.
 */
package ir.privilor.lottery_fund_domain.model.request.report

data class FundReportMetaRequest(
    val token: String,
    val lotteryId: String,
    val periodLimit: Int = 40,
    val periodOffset: Int = 0
)
