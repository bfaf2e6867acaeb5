/*
 * Holds a token and lottery id for an export; both extra options default to false.
 */
package ir.privilor.lottery_fund_domain.model.request.backup

data class BackupExportRequest(
    val token: String,
    val lotteryId: String,
    val compactResponse: Boolean = false,
    val includeReportSnapshot: Boolean = false,
)
