package ir.privilor.lottery_fund_presentation.screens.update_lottery_fund_screen

import ir.privilor.core.util.UiEvent
import ir.privilor.core.util.UiText
import kotlinx.coroutines.CoroutineScope

/** The restore's blocks that RestoreFundFromBackupAction launches. No backup, token or fund: the backup is invalid. */
fun RestoreFromBackupInvalidInput(viewModel: UpdateLotteryFundViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.eventChannel.send(UiEvent.ShowSnackBar(UiText.StringResource(ir.privilor.core.R.string.BackupInvalid)))
}

/** A restored fund's name of three characters or fewer: the fund name's own message. */
fun RestoreFromBackupInvalidName(viewModel: UpdateLotteryFundViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.eventChannel.send(UiEvent.ShowSnackBar(UiText.StringResource(ir.privilor.core.R.string.add_fund_error_name_too_short)))
}

/** Restores the current fund [fundId] from the chosen backup. */
fun RestoreFromBackupRun(
    viewModel: UpdateLotteryFundViewModel,
    token: String,
    fundId: String,
    state: UpdateFundBackupRestoreState,
    userPhone: String,
): suspend CoroutineScope.() -> Unit = {
    viewModel.restoreCurrentFundFromBackup(token, fundId, state, userPhone)
}

/** Kind 0: the chosen backup is put aside, and the settings form shows again. */
class UpdateFundClickLambda(val viewModel: UpdateLotteryFundViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) viewModel.updateBackupRestoreState(UpdateFundBackupRestoreState())
    }
}
