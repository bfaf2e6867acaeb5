/*
 * Carries one page of fund report detail items with status, message and paging fields; the
 * defaults describe an empty first page with limit 30.
 */
package ir.privilor.lottery_fund_domain.model.response.report

data class FundReportDetailResponse(
    val status: Boolean,
    val message: String,
    val errorCode: String? = null,
    val category: String = "",
    val range: FundReportRange? = null,
    val items: List<FundReportDetailItem> = emptyList(),
    val total: Int = 0,
    val limit: Int = 30,
    val offset: Int = 0,
    val hasMore: Boolean = false
)
