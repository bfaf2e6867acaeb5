/*
 * Holds a restore result: status and message are always set, and the four other fields default to
 * null.
 */
package ir.privilor.lottery_fund_domain.model.response.backup

data class RestoreFundBackupResponse(
    val status: Boolean,
    val message: String,
    val lotteryId: String? = null,
    val safetyBackupFile: String? = null,
    val preview: BackupPreview? = null,
    val fundCashBalance: String? = null
)
