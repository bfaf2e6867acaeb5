/*
 * Groups fund-level and user-level totals. Each is a nullable string defaulting to null, so
 * callers must null-check and parse them.
 */
package ir.privilor.lottery_fund_domain.model.response.backup

data class BackupSummary(
    val fundShares: String? = null,
    val fundCashBalance: String? = null,
    val outstandingLoans: String? = null,
    val totalRepayments: String? = null,
    val userShares: String? = null,
    val debt: String? = null,
    val demand: String? = null,
    val loans: String? = null,
    val repayments: String? = null
)
