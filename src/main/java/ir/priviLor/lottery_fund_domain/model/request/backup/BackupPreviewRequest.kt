/*
 * Pairs a token with backup JSON text; neither field has a default.
 */
package ir.privilor.lottery_fund_domain.model.request.backup

data class BackupPreviewRequest(
    val token: String,
    val backupJson: String,
)
