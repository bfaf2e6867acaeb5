package ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen

import ir.privilor.lottery_fund_domain.model.response.backup.BackupPreview

/**
 * A backup file picked on the create-fund screen: its text and name, the server's preview of it,
 * the new fund's name and the sections to import. pasteShareIds and the restore flags are the
 * screen's other options; the import request carries none of them.
 */
data class AddFundBackupImportUiState(
    val fileName: String? = null,
    val backupJson: String? = null,
    val isLoading: Boolean = false,
    val preview: BackupPreview? = null,
    val fundName: String = "",
    val isImporting: Boolean = false,
    val members: Boolean = true,
    val transactions: Boolean = true,
    val messages: Boolean = true,
    val transactionRequests: Boolean = true,
    val pasteShareIds: String = "",
    val restoreToServer: Boolean = false,
    val restoreApproval: Boolean = false,
    val restoreRatings: Boolean = false,
    val restoreNotes: Boolean = false,
) {
    /** The same values under the names the import card reads. */
    val backupPreview get() = preview
    val description get() = fileName
    val isReadingFile get() = isLoading
}
