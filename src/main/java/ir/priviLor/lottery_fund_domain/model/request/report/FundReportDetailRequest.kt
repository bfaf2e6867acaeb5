/*
 * Requests one page of fund report detail for a category, bounded either by from/to values or by
 * period ids.
 */
package ir.privilor.lottery_fund_domain.model.request.report

data class FundReportDetailRequest(
    val token: String,
    val lotteryId: String,
    val from: Long? = null,
    val to: Long? = null,
    val selectionMode: String,
    val fromPeriodId: String? = null,
    val toPeriodId: String? = null,
    val category: String,
    val limit: Int = 30,
    val offset: Int = 0
)
