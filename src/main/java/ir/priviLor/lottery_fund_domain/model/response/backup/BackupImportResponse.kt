/*
 * Holds an import's status and message, with an optional lottery id, preview and fund cash balance
 * string.
 */
package ir.privilor.lottery_fund_domain.model.response.backup

data class BackupImportResponse(
    val status: Boolean,
    val message: String,
    val lotteryId: String? = null,
    val preview: BackupPreview? = null,
    val fundCashBalance: String? = null,
)
