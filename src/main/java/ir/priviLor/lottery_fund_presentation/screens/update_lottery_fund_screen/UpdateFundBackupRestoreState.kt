/*
 * Holds the backup restore form: the loaded backup text and preview, the restored fund's name,
 * which parts to include, and two loading flags. The defaults describe an empty form with every
 * part included.
 */
package ir.privilor.lottery_fund_presentation.screens.update_lottery_fund_screen

import ir.privilor.lottery_fund_domain.model.response.backup.BackupPreview

/**
 * The form is immutable; callers replace the whole state with copy().
 */
data class UpdateFundBackupRestoreState(
    val lotteryId: String = "",
    val backupJson: String = "",
    val backupFileName: String? = null,
    val preview: BackupPreview? = null,
    val restoreFundName: String = "",
    val includeFundInfo: Boolean = true,
    val includeMembers: Boolean = true,
    val includeTransactions: Boolean = true,
    val includeMessages: Boolean = true,
    val includeTransactionRequests: Boolean = true,
    val isPreviewLoading: Boolean = false,
    val isRestoreLoading: Boolean = false,
)
