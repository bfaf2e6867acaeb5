/*
 * Composes the lottery fund details screen for a navigation entry whose route carries a fund id.
 * invoke reads the id and an optional notification section, then registers a FundScreenObserver
 * for the fund. It gathers subscription, loading, transaction and share-error flags from the
 * injected view models and passes them, with callbacks built on the same view models, into
 * LotteryFundDetailsScreen. The section target lives in composition state that the screen can
 * overwrite, and the observer receives each new value.
 */
package ir.priviLor.familybank

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.hilt.navigation.compose.hiltViewModel

import ir.priviLor.familybank.notification.FundScreenObserver
import ir.priviLor.familybank.ui.screen.FundDetailsRouter
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.privilor.core_ui.AppViewModel
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.LotteryFundDetailsScreen
import ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.LotteryFundDetailsViewModel
import ir.privilor.messages_presantation.screens.group_messages_section.GroupMessagesViewModel
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel

/**
 * Serves as a composable navigation destination; the lazily held view models are resolved through
 * .value only inside invoke, so they resolve on composition rather than at construction.
 */
class LotteryFundDetailsContent(
    private val requestFocusFromNotification: MutableState<Boolean>,
    private val navController: NavHostController,
    private val mainViewModel: ViewModelLazy<MainScreenViewModel>,
    private val transactionsViewModel: ViewModelLazy<TransactionsViewModel>,
    private val snackbarHostState: SnackbarHostState,
    private val user: User?,
    private val onClose: (List<String>) -> Unit,
    private val appViewModel: ViewModelLazy<AppViewModel>,
    private val appViewModel2: ViewModelLazy<*>?,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // A missing "id" argument composes nothing at all for this entry.
        val loanId = backStackEntry.arguments?.getString("id")
        if (loanId != null) {
            // A section that a notification left for this fund (FundDetailsRouter) stands in for
            // a route without one; it is taken once per entry.
            val pendingSection = remember(loanId) { loanId.toIntOrNull()?.let { FundDetailsRouter.pendingSections.remove(it) } }
            // The route argument wins over the router's section, but the pending section has
            // already been removed by then, so in that case it is dropped.
            val notificationSection = backStackEntry.arguments?.getString("notification_section") ?: pendingSection
            // A non-numeric id such as "abc" gives null: the observer is skipped, though the
            // screen still opens with the raw string id.
            val enteredLoanId = loanId.toIntOrNull()
            // Keyed on both values, so a new id or section restarts the target from the
            // notification section and discards whatever the screen's section callback stored.
            val targetSection = remember(enteredLoanId, notificationSection) {
                mutableStateOf<String?>(notificationSection)
            }
            if (enteredLoanId != null) {
                // Reading targetSection.value here recomposes the observer whenever the screen
                // changes the section.
                FundScreenObserver(enteredLoanId, targetSection.value, onClose)
            }
            val chatsIntervalSec =
                appViewModel.value.state.baseInfo?.chatsIntervalSec
            val isLoading = mainViewModel.value.state.isLoading
            // An unknown subscription state counts as inactive.
            val activeSubscription = mainViewModel.value.state.activeSubscription ?: false
            // The user's services usage (the draw's subscription check reads it) loads with the screen.
            val token = appViewModel.value.state.accounts?.firstOrNull()?.token
            // Keyed on the first account's token: a changed token loads services again, and a null
            // token loads nothing.
            LaunchedEffect(token) { token?.let { mainViewModel.value.getServices(it) } }
            val focusRequested = requestFocusFromNotification.value
            val hasAddTransactionResponse =
                transactionsViewModel.value.state.addTransactionResponse != null
            val addTransactionResponse = transactionsViewModel.value.state.addTransactionResponse
            // A response whose status is false counts as present but not succeeded.
            val addTransactionSucceeded =
                addTransactionResponse != null && addTransactionResponse.status
            val loanShareError =
                transactionsViewModel.value.state.receiveShareErrorDialogModel?.operation == "loan"
            val receiveShareErrorDialog = transactionsViewModel.value.state.receiveShareErrorDialogModel
            // Narrower than loanShareError because it also needs isBlocked; an operation other
            // than "loan" makes both false.
            val loanShareBlocked = receiveShareErrorDialog != null &&
                receiveShareErrorDialog.operation == "loan" &&
                receiveShareErrorDialog.isBlocked
            // Obtained through Hilt from the current view-model store owner, for the
            // group-messages slot passed below.
            val groupMessagesViewModel = hiltViewModel<GroupMessagesViewModel>()
            // the same view model (already in the entry's store) as the lazy ScreenContentLambda2 reads
            val groupMessagesLazy = remember(backStackEntry) {
                ViewModelLazy(GroupMessagesViewModel::class, { backStackEntry.viewModelStore }, { backStackEntry.defaultViewModelProviderFactory })
            }
            // Shared between the transaction callback below, which switches it on, and the dialog
            // content, which receives it as well.
            val transactionDialogShown = remember { mutableStateOf(false) }
            // Rebuilt only when the user changes, so the dialog object survives recompositions.
            val transactionDialog = remember(user) { TransactionAlertDialogContent(user, transactionsViewModel, transactionDialogShown) }
            // Arguments are positional; each pair of action lambdas, share handlers and event
            // dispatchers wraps the same transactions view model with a different fixed kind.
            LotteryFundDetailsScreen(
                null,
                navController,
                chatsIntervalSec,
                activeSubscription,
                null,
                // ScreenContentLambda2 kind 0: the transactions' error dialog, a recorded payment
                // reloads the details; kind 1: a group message sent or deleted reloads them.
                { fundViewModel -> ScreenContentLambda2(0, transactionsViewModel, snackbarHostState)(fundViewModel) },
                { vm -> ScreenContentLambda2(1, groupMessagesLazy, transactionsViewModel)(vm) },
                // The transactions tab's tapped transaction: its ask opens the details dialog, which closes itself.
                { transactionId, isShown, fundName, title, price ->
                    if (isShown) LaunchedEffect(Unit) { transactionDialogShown.value = true }
                    // isShown only starts the effect that sets the shared state, and the dialog
                    // follows that state, so it stays open after isShown turns false until the
                    // state is reset.
                    transactionDialog(transactionId, transactionDialogShown.value, fundName, title, price)
                },
                focusRequested,
                isLoading,
                TransactionsActionLambda(0, transactionsViewModel),
                TransactionsActionLambda(1, transactionsViewModel),
                TransactionShareRequestHandler(transactionsViewModel, 0),
                TransactionShareRequestHandler(transactionsViewModel, 1),
                hasAddTransactionResponse,
                addTransactionSucceeded,
                loanShareError,
                loanShareBlocked,
                ViewModelEventDispatcher(transactionsViewModel, 1),
                ViewModelEventDispatcher(transactionsViewModel, 2),
                // MainScreenEventHandler waits for the MainScreenEvent members it sends.
                null,
                { FundGroupMessagesSlot(groupMessagesViewModel, user, snackbarHostState) },
                appViewModel.value,
                snackbarHostState,
                { navController.navigate(it) },
                { navController.navigateUp() },
                loanId,
                notificationSection,
                { targetSection.value = it },
                // the user's services usage, which the draw's subscription check reads
                mainViewModel.value.state.luckyGroups,
                null,
                null,
            )
        }
    }
}
