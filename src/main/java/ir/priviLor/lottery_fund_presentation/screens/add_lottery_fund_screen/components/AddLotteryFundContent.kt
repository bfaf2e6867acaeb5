/*
 * Shows the add-fund screen's body and the backup import card. The content first asks for the
 * user's services and shows a loading panel with a retry button until addFundStatus arrives. Once
 * the status is non-null, control passes to BackupImportContent along with this screen's view
 * model, the scroll state, the session and the import state. BackupImportCard holds no state of
 * its own: every value it shows comes in as a parameter and every user action goes back out
 * through a callback, so the caller owns the picked file, the name, the four section flags and the
 * import progress.
 */
package ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_domain.model.response.backup.BackupPreview
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.model.add_lottery_fund.AddLotteryFundEvent
import ir.privilor.lottery_fund_presentation.model.add_lottery_fund.AddLotteryFundState
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.AddFundBackupImportUiState
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.AddLotteryFundViewModel
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.BackupImportContent

/**
 * The create-fund screen's body: the user's services load first (the ADD_FUND entry gates both the
 * form and the backup import), then the backup card over the form, which hides while a backup is
 * picked. [viewModel] is the screen's own (the same navigation entry's). Success closes the screen.
 */
@Composable
fun AddLotteryFundContent(
    modifier: Modifier,
    spacing: Spacing,
    sizing: Sizing,
    scrollState: ScrollState,
    session: AddLotteryFundState,
    backupImport: AddFundBackupImportUiState,
    addFundStatus: ServiceStatus?,
    backupImportActive: Boolean,
    onRetryServices: () -> Unit,
    onOpenSubscriptionAlert: () -> Unit,
    onBackupPickFile: () -> Unit,
    onBackupClear: () -> Unit,
    onBackupPasteChange: (String) -> Unit,
    onBackupRestoreToggle: (Boolean) -> Unit,
    onBackupRestoreApprovalToggle: (Boolean) -> Unit,
    onBackupRestoreRatingsToggle: (Boolean) -> Unit,
    onBackupRestoreNotesToggle: (Boolean) -> Unit,
    viewModel: AddLotteryFundViewModel = hiltViewModel(),
) {
    // Keyed on Unit, so the services request fires once when this content enters composition and
    // not on each recomposition; any later attempt comes only from the retry button.
    LaunchedEffect(Unit) { onRetryServices() }
    Box(modifier.fillMaxSize()) {
        // A null status means the ADD_FUND service entry has not been handed in yet, so the
        // loading message and retry button stay up until the caller passes a non-null status.
        if (addFundStatus == null) {
            Column(
                Modifier.align(Alignment.Center).padding(spacing.screenPadding.sdp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            ) {
                Text(stringResource(R.string.loading_services_loading_message), style = MaterialTheme.typography.bodyMedium)
                // Calls the same onRetryServices as the effect above, so a stalled load can be
                // started again by hand.
                Button(onClick = onRetryServices) { Text(stringResource(R.string.common_retry)) }
            }
        } else {
            // The arguments are positional, so their order must match BackupImportContent's
            // parameters. The Animatable starts at 1f and is remembered, so it keeps its value
            // across recompositions. The back action sends OnBackClicked to the view model rather
            // than calling a callback from the caller.
            BackupImportContent(
                PaddingValues(), remember { Animatable(1f) }, scrollState, spacing, sizing, backupImport, viewModel,
                onBackupPickFile, addFundStatus, onOpenSubscriptionAlert,
                { viewModel.onEvent(AddLotteryFundEvent.OnBackClicked) }, backupImportActive, session, LocalContext.current,
            )
        }
    }
}

/**
 * Imports a backup file into a new fund: the pick button, then the file, the server's preview of
 * it, the new fund's name and the sections to bring, and the import button.
 */
@Composable
fun BackupImportCard(
    fundName: String,
    selectedBackupFile: BackupPreview?,
    selectedBackupMessage: String?,
    isReadingFile: Boolean,
    isImporting: Boolean,
    importMembers: Boolean,
    importTransactions: Boolean,
    importMessages: Boolean,
    importTransactionRequests: Boolean,
    onPickFile: () -> Unit,
    onClearFile: () -> Unit,
    onImportClick: () -> Unit,
    onFundNameChange: (String) -> Unit,
    onMembersChange: (Boolean) -> Unit,
    onTransactionsChange: (Boolean) -> Unit,
    onMessagesChange: (Boolean) -> Unit,
    onTransactionRequestsChange: (Boolean) -> Unit,
) {
    FormSectionCard(
        title = stringResource(R.string.add_fund_backup_import_title),
        description = stringResource(R.string.add_fund_backup_import_hint),
    ) {
        Column(Modifier.fillMaxWidth()) {
            // Reading the file comes first: while isReadingFile is true the spinner shows even if
            // a preview is already set. Otherwise a null preview shows only the pick button.
            when {
                isReadingFile -> CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
                selectedBackupFile == null -> Button(onClick = onPickFile, Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.add_fund_pick_backup))
                }
                else -> {
                    // A null message shows as an empty line; the Text stays in the layout.
                    Text(selectedBackupMessage.orEmpty(), style = MaterialTheme.typography.labelMedium)
                    // The five format arguments go in the order fund name, members, transactions,
                    // messages, transaction requests. This is the same order BackupPreviewCard
                    // uses, and it must match the placeholders of backup_preview_summary.
                    Text(
                        stringResource(R.string.backup_preview_summary, selectedBackupFile.getSafeFundName(),
                            selectedBackupFile.getSafeMembersCount(), selectedBackupFile.getSafeTransactionsCount(),
                            selectedBackupFile.getSafeMessagesCount(), selectedBackupFile.getSafeTransactionRequestsCount()),
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // Disabled during the import, so the file cannot be dropped while it is being
                    // sent.
                    TextButton(onClick = onClearFile, enabled = !isImporting) { Text(stringResource(R.string.add_fund_backup_change)) }
                    // This is the card's only text field, so it is marked last; its done and next
                    // actions do nothing, which leaves starting the import to the button.
                    FormTextField(
                        value = fundName,
                        label = stringResource(R.string.signup_backup_fund_name_label),
                        isLastField = true,
                        hint = null,
                        onDone = {},
                        onNext = {},
                        onValueChange = onFundNameChange,
                    )
                    // Each section box shows the flag it is given and reports the new value
                    // through its own callback. Nothing changes on screen until the caller passes
                    // the new flag back in.
                    FormCheckboxCard(stringResource(R.string.add_fund_backup_option_members), importMembers, onMembersChange)
                    FormCheckboxCard(stringResource(R.string.add_fund_backup_option_transactions), importTransactions, onTransactionsChange)
                    FormCheckboxCard(stringResource(R.string.add_fund_backup_option_messages), importMessages, onMessagesChange)
                    FormCheckboxCard(
                        stringResource(R.string.add_fund_backup_option_transaction_requests), importTransactionRequests,
                        onTransactionRequestsChange,
                    )
                    // Disabled while importing, which stops repeated taps from starting a second
                    // import; during that time a small padded spinner replaces the label.
                    Button(onClick = onImportClick, Modifier.fillMaxWidth(), enabled = !isImporting) {
                        if (isImporting) CircularProgressIndicator(Modifier.padding(2.sdp)) else Text(stringResource(R.string.add_fund_backup_import))
                    }
                }
            }
        }
    }
}
