/*
 * Holds the report metadata reply: a status and message with an optional error code, the server
 * time, calendar bound, timezone, currency, due-soon threshold, and one page of periods described
 * by limit, offset, total and a has-more flag.
 */
package ir.privilor.lottery_fund_domain.model.response.report

data class FundReportMetaResponse(
    val status: Boolean,
    val message: String,
    val errorCode: String? = null,
    val serverNow: Long = 0L,
    val calendarMaxToExclusive: Long = 0L,
    val timezone: String = "Asia/Tehran",
    val fundCreatedAt: Long = 0L,
    val currencyCode: String = "IRT",
    val dueSoonThresholdDays: Int = 3,
    val defaultSelection: FundReportDefaultSelection? = null,
    val periods: List<FundReportPeriod> = emptyList(),
    val periodLimit: Int = 40,
    val periodOffset: Int = 0,
    val periodTotal: Int = 0,
    val periodHasMore: Boolean = false,
)
