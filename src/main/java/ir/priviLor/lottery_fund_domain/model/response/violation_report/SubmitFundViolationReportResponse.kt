/*
 * Holds the result of a violation report submission; only status and message are required, while
 * errorCode and reportId default to null.
 */
package ir.privilor.lottery_fund_domain.model.response.violation_report

data class SubmitFundViolationReportResponse(
    val status: Boolean,
    val message: String,
    val errorCode: String? = null,
    val reportId: Int? = null
)
