/*
 * Checks a backup restore request and starts it. It reads the backup restore state plus the token
 * and id from the view model's UI state. Missing input or a too-short fund name launches a
 * feedback coroutine instead. Otherwise it sets the loading flag and runs the restore on the IO
 * dispatcher.
 */
package ir.privilor.lottery_fund_presentation.screens.update_lottery_fund_screen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RestoreFundFromBackupAction(
    val viewModel: UpdateLotteryFundViewModel,
    val userPhone: String,
) : () -> Unit {
    override fun invoke() {
        val restoreState = viewModel.backupRestoreState()
        // A null request or field becomes an empty string, which the blank check below rejects.
        val token = viewModel.uiState().request?.token.orEmpty()
        val adminMemberId = viewModel.uiState().request?.id.orEmpty()
        if (restoreState.backupJson.isBlank() || token.isBlank() || adminMemberId.isBlank()) {
            viewModel.viewModelScope.launch(block = RestoreFromBackupInvalidInput(viewModel))
        } else {
            // A restored fund's own info needs a name longer than three characters
            if (restoreState.includeFundInfo && restoreState.restoreFundName.length <= 3) {
                // For example, "abc" (3 characters) is rejected and "abcd" is accepted; the name
                // is checked only when fund info is included.
                viewModel.viewModelScope.launch(block = RestoreFromBackupInvalidName(viewModel))
            } else {
                // The loading flag is set before the launch. The restoreState passed on is still
                // the copy taken before this update, with isRestoreLoading false.
                viewModel.updateBackupRestoreState(restoreState.copy(isRestoreLoading = true))
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = RestoreFromBackupRun(viewModel, token, adminMemberId, restoreState, userPhone),
                )
            }
        }
    }
}
