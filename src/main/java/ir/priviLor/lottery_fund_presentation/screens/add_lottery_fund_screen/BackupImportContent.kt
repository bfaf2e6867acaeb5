/*
 * Lays out the backup import screen: a centred, width-capped card for choosing a backup file,
 * naming the fund and choosing whether members, transactions, messages and transaction requests
 * are imported. The regular add-fund form is shown below the card unless hidden is true. Apart
 * from file picking, which goes to filePickerLauncher, every card edit calls a view model method
 * directly. The composable therefore keeps no state of its own and only renders backupImportState.
 */
package ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.model.add_lottery_fund.AddLotteryFundState
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.BackupImportCard

/**
 * alpha.value is used as a fraction, so at 0.5 the box takes half the available height at half
 * opacity, and at 0 it has no height and is fully transparent.
 */
@Composable
internal fun BackupImportContent(
    contentPadding: PaddingValues,
    alpha: Animatable<Float, out AnimationVector>,
    scrollState: ScrollState,
    spacing: Spacing,
    sizing: Sizing,
    backupImportState: AddFundBackupImportUiState,
    viewModel: AddLotteryFundViewModel,
    filePickerLauncher: () -> Unit,
    serviceStatus: ServiceStatus,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
    hidden: Boolean,
    fundState: AddLotteryFundState,
    context: Context
) {

    // The entrance animation drives both the height fraction and the opacity.
    Box(
        modifier = Modifier
            .padding(contentPadding)
            .fillMaxWidth()
            .fillMaxHeight(alpha.value)
            .alpha(alpha.value)
            .verticalScroll(scrollState)
            .padding(spacing.screenPadding.sdp),
        contentAlignment = Alignment.Center
    ) {
        // widthIn caps the column at 460.sdp so the card does not stretch on wide screens, while
        // fillMaxWidth lets it take the whole width below that cap.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .widthIn(max = 460.sdp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The import click calls importBackup only when serviceStatus.isAvailable, passing
            // onDismiss as its success callback. When the service is unavailable the click calls
            // onRetry instead, so nothing is imported.
            BackupImportCard(
                fundName = backupImportState.fundName,
                selectedBackupFile = backupImportState.backupPreview,
                selectedBackupMessage = backupImportState.description,
                isReadingFile = backupImportState.isReadingFile,
                isImporting = backupImportState.isImporting,
                importMembers = backupImportState.members,
                importTransactions = backupImportState.transactions,
                importMessages = backupImportState.messages,
                importTransactionRequests = backupImportState.transactionRequests,
                onPickFile = filePickerLauncher,
                onClearFile = viewModel::clearSelectedBackupFile,
                onImportClick = {
                    if (serviceStatus.isAvailable) viewModel.importBackup(onSuccess = onDismiss)
                    else onRetry()
                },
                onFundNameChange = viewModel::onBackupImportFundNameChange,
                onMembersChange = viewModel::onBackupImportMembersChange,
                onTransactionsChange = viewModel::onBackupImportTransactionsChange,
                onMessagesChange = viewModel::onBackupImportMessagesChange,
                onTransactionRequestsChange = viewModel::onBackupImportTransactionRequestsChange,
            )

            // Toggling hidden animates the add-fund form in or out; once the exit animation
            // finishes, the form leaves the composition.
            AnimatedVisibility(visible = !hidden) {
                // The form shares the card's view model and service status, uses onDismiss as its
                // success callback and uses onRetry as its back navigation.
                AddLotteryFundContent(
                    spacing = spacing,
                    state = fundState,
                    context = context,
                    sizing = sizing,
                    viewModel = viewModel,
                    serviceStatus = serviceStatus,
                    onNavigateBack = onRetry,
                    onSuccess = onDismiss,
                )
            }
        }
    }
}
