/*
 * Renders a backup import card: a file pick card, then, once a preview exists, a summary of it, a
 * text field for pasted backup text, four include toggles and a cancel and import button row. The
 * class keeps no state of its own; it only reads the values it was built with and reports each
 * user action through the matching callback, so the caller must supply a new instance with updated
 * values for the screen to change. The toggles form a chain: entries and attachments depend on
 * settings, and archive depends on both settings and entries.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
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
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.BackupPickCard
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.BackupPreviewSummary
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.BackupToggleRow
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FormTextField
import app.compose.SubmitButtonContent

/**
 * Every field is a read-only val, so a change to any shown value or callback needs a fresh
 * instance.
 */
@Suppress("unused")
private class BackupImportCardContent(
    private val title: String?,
    private val busy: Boolean,
    private val readOnly: Boolean,
    private val onPick: () -> Unit,
    private val preview: BackupPreview?,
    private val spacing: Spacing,
    private val sourceText: String,
    private val onImport: () -> Unit,
    private val onSourceTextChange: (String) -> Unit,
    private val includeSettings: Boolean,
    private val onIncludeSettingsChange: (Boolean) -> Unit,
    private val includeEntries: Boolean,
    private val onIncludeEntriesChange: (Boolean) -> Unit,
    private val includeAttachments: Boolean,
    private val onIncludeAttachmentsChange: (Boolean) -> Unit,
    private val includeArchive: Boolean,
    private val onIncludeArchiveChange: (Boolean) -> Unit,
    private val onDismiss: () -> Unit,
    private val sizing: Sizing,
) {
    /**
     * Must run inside composition, and emits its children straight into the caller's layout, since
     * nothing here wraps the pick card and the preview block in a common container.
     */
    @Composable
    operator fun invoke() {
        BackupPickCard(
            pickedFileName = title,
            pickLabel = stringResource(if (title.isNullOrBlank()) R.string.add_fund_pick_backup else R.string.add_fund_backup_change),
            isLoading = busy,
            enabled = !busy && !readOnly,
            onPick = onPick,
        )
        // The import options are only shown once a backup preview is available
        if (preview != null) {
            BackupPreviewSummary(preview)
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            ) {
                Text(
                    stringResource(R.string.add_fund_backup_paste_title),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelLarge,
                )
                Text(
                    stringResource(R.string.add_fund_backup_paste_hint),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
                // Pressing done calls onImport directly, without the non-blank check that gates
                // the Import button, so the import handler can receive blank text; error is always
                // null, so the field never shows an error here.
                FormTextField(
                    value = sourceText,
                    label = stringResource(R.string.fund_label_backup_json),
                    multiline = true,
                    error = null,
                    onDone = onImport,
                    onFocus = {},
                    onValueChange = onSourceTextChange,
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            ) {
                Text(
                    stringResource(R.string.add_fund_backup_import_title),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelLarge,
                )
                Text(
                    stringResource(R.string.add_fund_backup_import_hint),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
                // Settings is the root of the toggle chain and is blocked only by read-only mode.
                BackupToggleRow(
                    title = stringResource(R.string.add_fund_backup_option_settings),
                    description = stringResource(R.string.add_fund_backup_option_settings_hint),
                    checked = includeSettings,
                    enabled = !readOnly,
                    onCheckedChange = onIncludeSettingsChange,
                )
                // Checked still follows includeEntries when this toggle is disabled, so turning
                // settings off leaves entries drawn as checked but greyed out, unless the caller
                // clears it.
                BackupToggleRow(
                    title = stringResource(R.string.add_fund_backup_option_entries),
                    description = stringResource(R.string.add_fund_backup_option_entries_hint),
                    checked = includeEntries,
                    enabled = !readOnly && includeSettings,
                    onCheckedChange = onIncludeEntriesChange,
                )
                // Attachments depend only on settings, not on entries, so attachments can be on
                // while entries are off.
                BackupToggleRow(
                    title = stringResource(R.string.add_fund_backup_option_attachments),
                    description = stringResource(R.string.add_fund_backup_option_attachments_hint),
                    checked = includeAttachments,
                    enabled = !readOnly && includeSettings,
                    onCheckedChange = onIncludeAttachmentsChange,
                )
                // Needs both settings and entries: with settings true and entries false, archive
                // stays disabled whatever includeArchive holds.
                BackupToggleRow(
                    title = stringResource(R.string.add_fund_backup_option_archive),
                    description = stringResource(R.string.add_fund_backup_option_archive_hint),
                    checked = includeArchive,
                    enabled = !readOnly && includeSettings && includeEntries,
                    onCheckedChange = onIncludeArchiveChange,
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weights 1 and 1.35 split the row width, giving cancel about 1/2.35, or 43
                // percent, and import about 57 percent.
                OutlinedButton(
                    onClick = onDismiss,
                    modifier = Modifier.weight(1f),
                    enabled = !readOnly,
                    shape = MaterialTheme.shapes.medium,
                ) {
                    Text(stringResource(R.string.dialog_cancel))
                }
                // Whitespace-only text counts as blank and keeps Import disabled, as does
                // read-only mode.
                Button(
                    onClick = onImport,
                    modifier = Modifier.weight(1.35f),
                    enabled = !readOnly && sourceText.isNotBlank(),
                    shape = MaterialTheme.shapes.medium,
                ) {
                    SubmitButtonContent(
                        readOnly = readOnly,
                        label = stringResource(R.string.add_fund_backup_import),
                        sizing = sizing,
                    )
                }
            }
        }
    }
}
