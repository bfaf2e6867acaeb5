/*
 * Holds a token, lottery id and selection mode for a fund report summary, with optional Long
 * bounds and period ids that default to null.
 */
package ir.privilor.lottery_fund_domain.model.request.report

data class FundReportSummaryRequest(
    val token: String,
    val lotteryId: String,
    val from: Long? = null,
    val to: Long? = null,
    val selectionMode: String,
    val fromPeriodId: String? = null,
    val toPeriodId: String? = null
)
