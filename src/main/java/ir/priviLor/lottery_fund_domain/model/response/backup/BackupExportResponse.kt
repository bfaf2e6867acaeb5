/*
 * Holds a backup export's result: status and message, plus an optional JSON string, preview,
 * report snapshot and warnings, each defaulting to null.
 */
package ir.privilor.lottery_fund_domain.model.response.backup

import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse

data class BackupExportResponse(
    val status: Boolean,
    val message: String,
    val backupJson: String? = null,
    val preview: BackupPreview? = null,
    val reportSnapshot: GetLotteryFundDetailsResponse? = null,
    val warnings: List<BackupExportWarning>? = null,
)
