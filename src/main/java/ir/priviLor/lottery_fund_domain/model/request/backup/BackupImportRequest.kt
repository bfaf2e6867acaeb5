/*
 * Holds a token, backup JSON text and a fund name; all four include flags default to true.
 */
package ir.privilor.lottery_fund_domain.model.request.backup

data class BackupImportRequest(
    val token: String,
    val backupJson: String,
    val importFundName: String,
    val includeMembers: Boolean = true,
    val includeTransactions: Boolean = true,
    val includeMessages: Boolean = true,
    val includeTransactionRequests: Boolean = true,
)
