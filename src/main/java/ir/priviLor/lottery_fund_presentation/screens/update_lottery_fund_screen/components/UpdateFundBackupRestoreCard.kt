package ir.privilor.lottery_fund_presentation.screens.update_lottery_fund_screen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.localSpacing
import ir.privilor.lottery_fund_domain.model.response.backup.BackupPreview
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FormCheckboxCard
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FormSectionCard
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FormTextField

/**
 * Restoring the current fund from a backup file: the pick button, then the backup's preview, the
 * restored fund's name and the sections to restore, and the restore button.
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
) {
    val focusManager = LocalFocusManager.current
    FormSectionCard(stringResource(R.string.update_fund_restore_title), stringResource(R.string.add_fund_backup_import_hint)) {
        Column(verticalArrangement = Arrangement.spacedBy(localSpacing.current.tiny.sdp)) {
            if (backupFileName.isNullOrBlank()) {
                OutlinedButton(onClick = { onPickFile() }) { Text(stringResource(R.string.add_fund_pick_backup)) }
                return@Column
            }
            Text(backupFileName)
            OutlinedButton(onClick = onBackupPickerPick) { Text(stringResource(R.string.add_fund_backup_change)) }
            if (isPreviewLoading) CircularProgressIndicator()
            if (preview != null) {
                Text(stringResource(R.string.backup_preview_summary, preview.getSafeFundName(), preview.getSafeMembersCount(),
                    preview.getSafeTransactionsCount(), preview.getSafeMessagesCount(), preview.getSafeTransactionRequestsCount()))
                FormTextField(value = restoreFundName, label = stringResource(R.string.form_field_fund_name), isLastField = true,
                    hint = null, onDone = { focusManager.clearFocus() }, onNext = { focusManager.moveFocus(FocusDirection.Down) },
                    onValueChange = onRestoreFundNameChange)
                FormCheckboxCard(stringResource(R.string.add_fund_backup_option_settings), includeFundInfo, onIncludeFundInfoChange)
                FormCheckboxCard(stringResource(R.string.add_fund_backup_option_members), includeMembers, onIncludeMembersChange)
                FormCheckboxCard(stringResource(R.string.add_fund_backup_option_transactions), includeTransactions,
                    onIncludeTransactionsChange, includeMembers)
                FormCheckboxCard(stringResource(R.string.add_fund_backup_option_messages), includeMessages, onIncludeMessagesChange,
                    includeMembers)
                FormCheckboxCard(stringResource(R.string.add_fund_backup_option_transaction_requests), includeTransactionRequests,
                    onIncludeTransactionRequestsChange, includeMembers && includeTransactions)
                Button(onClick = onRestore, enabled = !isRestoreLoading) { Text(stringResource(R.string.update_fund_restore_action)) }
            }
        }
    }
}
