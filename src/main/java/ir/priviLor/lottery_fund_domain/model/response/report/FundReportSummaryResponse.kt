/*
 * Carries a fund report summary result with its report sections; most sections default to a
 * no-argument instance, while range and previousPeriod default to null and may stay absent.
 */
package ir.privilor.lottery_fund_domain.model.response.report

/**
 * Only status and message must be given; the rest fall back to defaults such as a zero generatedAt
 * and a three-day due-soon threshold.
 */
data class FundReportSummaryResponse(
    val status: Boolean,
    val message: String,
    val errorCode: String? = null,
    val generatedAt: Long = 0,
    val timezone: String = "Asia/Tehran",
    val currencyCode: String = "IRT",
    val dueSoonThresholdDays: Int = 3,
    val range: FundReportRange? = null,
    val membership: FundReportMembership = FundReportMembership(),
    val summary: FundReportSummary = FundReportSummary(),
    val shareStatus: FundReportShareStatus = FundReportShareStatus(),
    val attention: FundReportAttention = FundReportAttention(),
    val charts: FundReportCharts = FundReportCharts(),
    val comparison: FundReportComparison = FundReportComparison(),
    val integrity: FundReportIntegrity = FundReportIntegrity(),
    val previousPeriod: FundReportPreviousPeriod? = null,
)
