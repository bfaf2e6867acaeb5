/*
 * Asks for a page of a lottery's audit log, 30 entries by default, with optional date and id
 * cursor values.
 */
package ir.privilor.lottery_fund_domain.model.request.audit

data class FundAuditLogRequest(
    val token: String,
    val lotteryId: String,
    val limit: Int = 30,
    val cursorDate: String? = null,
    val cursorId: String? = null
)
