/*
 * Immutable holder for a violation report: token, lottery and request identifiers, type and
 * description.
 */
package ir.privilor.lottery_fund_domain.model.request.violation_report

data class SubmitFundViolationReportRequest(
    val token: String,
    val lotteryId: String,
    val requestId: String,
    val reportType: String,
    val description: String
)
