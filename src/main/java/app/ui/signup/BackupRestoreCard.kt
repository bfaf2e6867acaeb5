/*
 * Renders the restore-from-backup step of signup as a stateless composable: every selection, the
 * rename text and the loading flags come in as parameters, and every change goes back out through
 * a callback. A file picker is always shown. Once a backup preview exists, a warning, the preview,
 * a rename field, five restore-scope toggles and the back and confirm buttons follow. The scope
 * toggles depend on each other: some are enabled only while earlier toggles are on. While
 * isRestoring is true, every input is disabled and the confirm button shows its in-progress text.
 */
package app.ui.signup

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_domain.model.response.backup.BackupPreview
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.BackupOptionRow
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.BackupPreviewCard
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FormTextField
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FundFilePicker
import app.compose.SubmitButtonContent

/**
 * Emits its children with no wrapping layout of its own, so the caller's container stacks and
 * spaces them. Changes appear only after the caller updates the passed-in state and recomposes.
 */
@Composable
fun BackupRestoreCard(
    loadedFundName: String?,
    isLoading: Boolean,
    isRestoring: Boolean,
    onPickBackupFile: () -> Unit,
    backupPreview: BackupPreview?,
    sizing: Sizing,
    spacing: Spacing,
    renameValue: String,
    onRenameValueChange: (String) -> Unit,
    shouldRename: Boolean,
    onRestoreCredentialsChange: (Boolean) -> Unit,
    restoreAndroidBackup: Boolean,
    onRestoreAndroidBackupChange: (Boolean) -> Unit,
    restoreIosBackup: Boolean,
    onRestoreIosBackupChange: (Boolean) -> Unit,
    restoreColumnTitles: Boolean,
    onRestoreColumnTitlesChange: (Boolean) -> Unit,
    restoreAutoBackupSettings: Boolean,
    onRestoreAutoBackupSettingsChange: (Boolean) -> Unit,
    onBack: () -> Unit,
    onRestoreClick: () -> Unit
) {
    // Picking is blocked while either a backup is loading or a restore is running, and the picker
    // itself is marked disabled only while loading.
    FundFilePicker(
        title = loadedFundName,
        prompt =
            if (loadedFundName.isNullOrBlank()) {
                // A null or blank loaded name, for example before any file is chosen, selects the
                // prompt that asks for a file.
                stringResource(R.string.signup_backup_select_file_prompt)
            } else {
                stringResource(R.string.signup_backup_selected_file)
            },
        isDisabled = isLoading,
        isActionEnabled = !isLoading && !isRestoring,
        onPickFile = onPickBackupFile
    )

    // A null preview leaves only the picker on screen, so the user cannot rename, choose a scope
    // or confirm before a backup has been read.
    backupPreview?.let { preview ->
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.56f),
            border = BorderStroke(
                1.sdp,
                MaterialTheme.colorScheme.error.copy(alpha = 0.2f)
            )
        ) {
            // Error colours at reduced alpha mark this text as a caution about what restoring
            // does.
            Text(
                text = stringResource(R.string.signup_backup_restore_warning),
                modifier = Modifier.padding(spacing.medium.sdp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.labelSmall
            )
        }
        BackupPreviewCard(preview = preview)
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.signup_backup_rename_title),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelLarge
            )
            Text(
                text = stringResource(R.string.signup_backup_rename_subtitle),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
            // The keyboard's done action calls the same restore callback as the confirm button.
            FormTextField(
                value = renameValue,
                label = stringResource(R.string.signup_backup_fund_name_label),
                isLastField = true,
                hint = null,
                onDone = onRestoreClick,
                onNext = {},
                onValueChange = onRenameValueChange,
                modifier = Modifier.fillMaxWidth()
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.signup_backup_restore_scope),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelLarge
            )
            Text(
                text = stringResource(R.string.signup_backup_restore_scope_description),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
            // This row's checked state comes from shouldRename, and it reports changes through
            // onRestoreCredentialsChange. The same flag decides whether the confirm button
            // requires a rename of more than three characters.
            BackupOptionRow(
                stringResource(R.string.signup_restore_fund_settings),
                stringResource(R.string.signup_restore_fund_settings_summary),
                onRestoreCredentialsChange,
                shouldRename,
                !isRestoring
            )
            BackupOptionRow(
                stringResource(R.string.signup_restore_android_backup),
                stringResource(R.string.signup_restore_android_backup_summary),
                onRestoreAndroidBackupChange,
                restoreAndroidBackup,
                !isRestoring
            )
            // Turning the Android option off greys this row out but keeps its current value
            // visible. For example, with restoreAndroidBackup false, the row shows whatever
            // restoreIosBackup holds and cannot be toggled.
            BackupOptionRow(
                stringResource(R.string.signup_restore_ios_backup),
                stringResource(R.string.signup_restore_ios_backup_summary),
                onRestoreIosBackupChange,
                restoreIosBackup,
                !isRestoring && restoreAndroidBackup
            )
            // Column titles share the iOS row's gate: usable only while not restoring and while
            // the Android option is on.
            BackupOptionRow(
                stringResource(R.string.signup_restore_column_titles),
                stringResource(R.string.signup_restore_column_titles_summary),
                onRestoreColumnTitlesChange,
                restoreColumnTitles,
                !isRestoring && restoreAndroidBackup
            )
            // This is the deepest dependency. Android and iOS must both be on. With Android on and
            // iOS off, this row stays disabled.
            BackupOptionRow(
                stringResource(R.string.signup_restore_auto_backup_settings),
                stringResource(R.string.signup_restore_auto_backup_settings_summary),
                onRestoreAutoBackupSettingsChange,
                restoreAutoBackupSettings,
                !isRestoring && restoreAndroidBackup && restoreIosBackup
            )
        }
        // The weights 1 and 1.4 split the width left after spacing, so the confirm button gets
        // about 58% and the back button about 42%.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back is blocked during a restore so the running operation cannot be left mid-way
            // from this card.
            OutlinedButton(
                onClick = onBack,
                modifier = Modifier.weight(1f),
                enabled = !isRestoring,
                shape = MaterialTheme.shapes.medium
            ) {
                Text(stringResource(R.string.signup_restore_back))
            }
            // When shouldRename is true, the rename text must be longer than three characters, and
            // spaces are counted because the length is not trimmed. For example, "Fund" (4)
            // enables the button and "abc" (3) disables it. When shouldRename is false, only
            // isRestoring matters.
            Button(
                onClick = onRestoreClick,
                modifier = Modifier.weight(1.4f),
                enabled = !isRestoring && (!shouldRename || renameValue.length > 3),
                shape = MaterialTheme.shapes.medium
            ) {
                // The label swaps to the in-progress text while isRestoring is true, matching the
                // disabled state set above.
                SubmitButtonContent(
                    isSubmitting = isRestoring,
                    text = stringResource(R.string.signup_restore_confirm),
                    submittingText = stringResource(R.string.signup_restore_in_progress),
                    sizing = sizing
                )
            }
        }
    }
}
