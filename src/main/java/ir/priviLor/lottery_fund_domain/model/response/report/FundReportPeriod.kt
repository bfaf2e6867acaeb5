/*
 * Holds one report period's start and end values with their transaction IDs, an optional end ID,
 * and open or active flags.
 */
package ir.privilor.lottery_fund_domain.model.response.report

data class FundReportPeriod(
    val periodId: String,
    val periodNumber: Int,
    val start: Long,
    val startTransactionId: Long,
    val end: Long,
    val endTransactionId: Long? = null,
    val endIsOpen: Boolean = false,
    val isActive: Boolean = false,
)
