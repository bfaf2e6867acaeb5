/*
 * Holds a token, lottery id, backup JSON and fund name; five include flags, includeFundInfo among
 * them, all default to true.
 */
package ir.privilor.lottery_fund_domain.model.request.backup

data class RestoreFundBackupRequest(
    val token: String,
    val lotteryId: String,
    val backupJson: String,
    val restoreFundName: String,
    val includeFundInfo: Boolean = true,
    val includeMembers: Boolean = true,
    val includeTransactions: Boolean = true,
    val includeMessages: Boolean = true,
    val includeTransactionRequests: Boolean = true,
)
