/*
 * Wraps a status flag and message around an optional preview, which defaults to null.
 */
package ir.privilor.lottery_fund_domain.model.response.backup

data class BackupPreviewResponse(
    val status: Boolean,
    val message: String,
    val preview: BackupPreview? = null
)
