package ir.privilor.lottery_fund_presentation.screens.update_lottery_fund_screen.components

import androidx.compose.runtime.Composable
import app.ui.signup.BackupRestoreCard
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import ir.privilor.lottery_fund_domain.model.response.backup.BackupPreview

/**
 * Restoring the current fund from a backup file: the first commit's BackupRestoreCard under the names the update
 * screen's call gives. The fund's settings are its first option (its rename rule), members the option that the
 * transactions and messages need, transactions the one that transaction requests need too; back puts the backup aside.
 */
@Composable
fun UpdateFundBackupRestoreCard(
    backupFileName: String?,
    preview: BackupPreview?,
    restoreFundName: String,
    includeFundInfo: Boolean,
    includeMembers: Boolean,
    includeTransactions: Boolean,
    includeMessages: Boolean,
    includeTransactionRequests: Boolean,
    isPreviewLoading: Boolean,
    isRestoreLoading: Boolean,
    onPickFile: () -> Any?,
    onBackupPickerPick: () -> Unit,
    onRestore: () -> Unit,
    onRestoreFundNameChange: (Any?) -> Unit,
    onIncludeFundInfoChange: (Any?) -> Unit,
    onIncludeMembersChange: (Any?) -> Unit,
    onIncludeTransactionsChange: (Any?) -> Unit,
    onIncludeMessagesChange: (Any?) -> Unit,
    onIncludeTransactionRequestsChange: (Any?) -> Unit,
) = BackupRestoreCard(
    backupFileName, isPreviewLoading, isRestoreLoading, { onPickFile() }, preview, localSizing.current, localSpacing.current,
    restoreFundName, onRestoreFundNameChange, includeFundInfo, onIncludeFundInfoChange, includeMembers, onIncludeMembersChange,
    includeTransactions, onIncludeTransactionsChange, includeMessages, onIncludeMessagesChange, includeTransactionRequests,
    onIncludeTransactionRequestsChange, onBackupPickerPick, onRestore,
)
