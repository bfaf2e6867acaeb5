/*
 * Holds a backup's metadata before it is used: its type, schema version, export time, fund
 * identity, record counts, summary and checksum. Every field is nullable and defaults to null.
 */
package ir.privilor.lottery_fund_domain.model.response.backup

data class BackupPreview(
    val backupType: String? = null,
    val schemaVersion: Int? = null,
    val exportedAt: String? = null,
    val fundName: String? = null,
    val fundNumber: String? = null,
    val membersCount: Int? = null,
    val transactionsCount: Int? = null,
    val messagesCount: Int? = null,
    val transactionRequestsCount: Int? = null,
    val summary: BackupSummary? = null,
    val checksum: String? = null
) {
    /**
     * Each getSafe accessor swaps null for an empty string or 0. For example, a missing
     * membersCount reads as 0. Only exportedAt, fundName and the four counts have such accessors.
     */
    fun getSafeExportedAt(): String = exportedAt ?: ""
    fun getSafeFundName(): String = fundName ?: ""
    fun getSafeMembersCount(): Int = membersCount ?: 0
    fun getSafeMessagesCount(): Int = messagesCount ?: 0
    fun getSafeTransactionRequestsCount(): Int = transactionRequestsCount ?: 0
    fun getSafeTransactionsCount(): Int = transactionsCount ?: 0
}
