/*
 * Adapts two screen callbacks into function objects bound to the details view model.
 * FundActionHandler saves chosen notification preferences, but only while the dialog model is
 * idle: it marks the model loading and starts a save on the IO dispatcher. LoanDetailsSelector
 * handles a tapped borrower: when a user with a token exists, it requests that borrower's loan
 * details and stores the borrower.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope

import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Borrower
import ir.privilor.lottery_fund_domain.model.response.notification_preferences.FundNotificationPreferences
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsEvent

import kotlin.jvm.functions.Function1

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FundActionHandler(
    private val viewModel: LotteryFundDetailsViewModel,
    private val firstArg: String,
    private val secondArg: String
) : Function1<FundNotificationPreferences, Unit> {
    override fun invoke(p1: FundNotificationPreferences) {
        val fundId = firstArg
        val ownerId = secondArg
        val preferences = p1
        val currentState = viewModel.currentState().fundNotificationPreferencesDialogModel
        // The call is ignored when no dialog is shown or a save or fetch is running, so repeated
        // taps start no second save.
        if (currentState != null && !currentState.isLoading && !currentState.isFetching) {
            viewModel.saveNotificationPreferencesJob?.cancel(null)

            // Loading is set before launch so that the guard above rejects later calls, and
            // hasError is cleared to hide an earlier failure.
            viewModel.updateState(
                viewModel.currentState().copy(
                    fundNotificationPreferencesDialogModel = currentState.copy(
                        isLoading = true,
                        hasError = false
                    )
                )
            )

            viewModel.saveNotificationPreferencesJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.sendFundNotificationPreferences(fundId, ownerId, preferences)
            }

        }
    }
}

class LoanDetailsSelector(
    private val userState: MutableState<User?>,
    private val viewModel: LotteryFundDetailsViewModel,
    private val borrowerState: MutableState<Borrower?>
) : Function1<Borrower, Unit> {
    override fun invoke(p1: Borrower) {
        val detail = p1
        val user = userState.value
        // With no user or no token nothing happens, and the borrower is not stored either.
        if (user != null) {
            val token = user.token
            if (token != null) {
                val value = LotteryFundDetailsEvent.OnGetLoanDetails(
                    token,
                    detail.id
                )
                viewModel.onEvent(value)

                // Stored only on the path that sent the details request.
                borrowerState.value = detail
            }
        }
    }
}
