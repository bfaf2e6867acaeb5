package ir.priviLor.familybank

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import ir.priviLor.familybank.navigation.navigate
import ir.priviLor.familybank.notification.CloseNotificationOnScreenResume
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.privilor.core_ui.AppViewModel
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.LotteryFundDetailsScreen
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel

/**
 * Composable content for the lottery fund details destination. It reads the "id" and
 * "notification_section" arguments from the back stack entry.
 */
class LotteryFundDetailsContent(
    private val requestFocusFromNotification: MutableState<Boolean>,
    private val navController: NavHostController,
    private val mainViewModel: ViewModelLazy<MainScreenViewModel>,
    private val transactionsViewModel: ViewModelLazy<TransactionsViewModel>,
    private val snackbarHostState: SnackbarHostState,
    private val user: User?,
    private val onClose: (String?) -> Unit,
    private val appViewModel: ViewModelLazy<AppViewModel>,
    private val appViewModel2: ViewModelLazy<*>,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // Without an "id" argument nothing is composed.
        val loanId = backStackEntry.arguments?.getString("id")
        if (loanId != null) {
            val notificationSection = backStackEntry.arguments?.getString("notification_section")
            // A non-numeric id still shows the screen with the raw string, but it skips
            // notification closing.
            val enteredLoanId = loanId.toIntOrNull()
            // Keyed on id and section, so a new entry resets the target to the route's section.
            // Afterwards the screen can change it through the setter passed below.
            val targetSection = remember(enteredLoanId, notificationSection) {
                mutableStateOf<String?>(notificationSection)
            }
            if (enteredLoanId != null) {
                CloseNotificationOnScreenResume(
                    loanId = enteredLoanId,
                    notificationSection = targetSection.value,
                    onClose = onClose,
                )
            }
            // Stays null when base info has not loaded.
            val chatsIntervalSec =
                appViewModel.value.state.baseInfo?.chatsIntervalSec
            val isLoading = mainViewModel.value.state.isLoading
            val activeSubscription = mainViewModel.value.state.activeSubscription ?: false
            val focusRequested = requestFocusFromNotification.value
            // This is true whenever a response exists, even a failed one. Success is checked
            // separately below.
            val hasAddTransactionResponse =
                transactionsViewModel.value.state.addTransactionResponse != null
            val addTransactionResponse = transactionsViewModel.value.state.addTransactionResponse
            val addTransactionSucceeded =
                addTransactionResponse != null && addTransactionResponse.status
            // Only dialogs of type "loan" count. Being blocked also requires isBlocked.
            val loanShareError =
                transactionsViewModel.value.state.receiveShareErrorDialog?.type == "loan"
            val receiveShareErrorDialog = transactionsViewModel.value.state.receiveShareErrorDialog
            val loanShareBlocked = receiveShareErrorDialog != null &&
                receiveShareErrorDialog.type == "loan" &&
                receiveShareErrorDialog.isBlocked
            // All arguments are positional, so their order must match LotteryFundDetailsScreen's
            // parameters.
            LotteryFundDetailsScreen(
                null,
                navController,
                chatsIntervalSec,
                activeSubscription,
                ViewModelArgCallback(mainViewModel, 0),
                ViewModelSlot(0, transactionsViewModel, snackbarHostState),
                ViewModelSlot(1, appViewModel2, appViewModel),
                UserStateSlot(user, transactionsViewModel, requestFocusFromNotification),
                focusRequested,
                isLoading,
                ViewModelFiveArgCallback(0, transactionsViewModel),
                ViewModelFiveArgCallback(1, transactionsViewModel),
                ViewModelFourArgCallback(transactionsViewModel, 0),
                ViewModelFourArgCallback(transactionsViewModel, 1),
                hasAddTransactionResponse,
                addTransactionSucceeded,
                loanShareError,
                loanShareBlocked,
                ViewModelCallback(transactionsViewModel, 1),
                ViewModelCallback(transactionsViewModel, 2),
                UserSlot(user, mainViewModel, transactionsViewModel, 1),
                UserSlot(user, snackbarHostState, appViewModel2),
                appViewModel.value,
                snackbarHostState,
                navController::navigate,
                { navController.navigateUp() },
                loanId,
                notificationSection,
                { targetSection.value = it },
                mainViewModel.value.state.items,
                ViewModelArgCallback(mainViewModel, 1),
                UserViewModelCallback(user, mainViewModel, 1),
            )
        }
    }
}
