package ir.priviLor.familybank

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.ViewModelLazy
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsEvent
import ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.LotteryFundDetailsViewModel
import ir.privilor.messages_presantation.screens.group_messages_section.GroupMessagesViewModel
import ir.privilor.transactions_domain.model.response.AddTransactionResponse
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel

// The fund details host's effects that ScreenContentLambda2 launches (missing in the first commit,
// written from its calls): a recorded payment or a group message sent or deleted loads the details again.

/**
 * Takes the transactions' events while fund details shows, so the view model's sends (a rendezvous
 * channel) complete; none of them tells what the screen shows for it.
 */
internal suspend fun MainActivityOnCreateEffect1(
    transactionsViewModel: ViewModelLazy<TransactionsViewModel>,
    snackbarState: SnackbarHostState,
    context: Context,
) {
    transactionsViewModel.value.eventFlow.collect { }
}

private fun reloadOnSuccess(response: AddTransactionResponse?, details: LotteryFundDetailsViewModel) {
    if (response?.status == true) details.onEvent(LotteryFundDetailsEvent.OnReload)
}

internal fun MainActivityOnCreateEffect2(
    transactionsViewModel: ViewModelLazy<TransactionsViewModel>,
    lotteryFundDetailsViewModel: LotteryFundDetailsViewModel,
) = reloadOnSuccess(transactionsViewModel.value.state.repaymentResponse, lotteryFundDetailsViewModel)

internal fun MainActivityOnCreateEffect3(
    transactionsViewModel: ViewModelLazy<TransactionsViewModel>,
    lotteryFundDetailsViewModel: LotteryFundDetailsViewModel,
) = reloadOnSuccess(transactionsViewModel.value.state.receiveShareResponse, lotteryFundDetailsViewModel)

internal fun MainActivityOnCreateEffect4(
    transactionsViewModel: ViewModelLazy<TransactionsViewModel>,
    lotteryFundDetailsViewModel: LotteryFundDetailsViewModel,
) = reloadOnSuccess(transactionsViewModel.value.state.sharePaymentResponse, lotteryFundDetailsViewModel)

internal fun MainActivityOnCreateEffect5(
    transactionsViewModel: ViewModelLazy<TransactionsViewModel>,
    lotteryFundDetailsViewModel: LotteryFundDetailsViewModel,
) = reloadOnSuccess(transactionsViewModel.value.state.loanDonationResponse, lotteryFundDetailsViewModel)

/** A group message sent or deleted (the state's message) loads the fund's details again. */
internal fun MainActivityOnCreateEffect6(
    groupMessagesViewModel: ViewModelLazy<GroupMessagesViewModel>,
    lotteryFundDetailsViewModel: LotteryFundDetailsViewModel,
    transactionsViewModel: ViewModelLazy<TransactionsViewModel>,
) {
    if (groupMessagesViewModel.value.state.message != null) lotteryFundDetailsViewModel.onEvent(LotteryFundDetailsEvent.OnReload)
}
