/*
 * Composable content whose kind picks one of three behaviours, with firstArg and secondArg cast to
 * the types that kind needs and the call's value as a third input. Kind 0 shows the receive-share
 * error dialog and ties side effects to the transactions view model's responses: one runs once and
 * four restart when their response changes. Kind 1 restarts one effect whenever the group message
 * changes. Any other kind shows the fund usage screen for a user with a token. Every cast assumes
 * the creator paired the arguments with the right kind, and a mismatch throws ClassCastException
 * during composition.
 */
package ir.priviLor.familybank

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.lottery_fund_presentation.screens.fund_usage.FundUsageScreen
import ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.LotteryFundDetailsViewModel
import ir.privilor.messages_presantation.screens.group_messages_section.GroupMessagesViewModel
import ir.privilor.transactions_presentaiton.components.showReceiveShareErrorAlertDialog
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel

internal class ScreenContentLambda2(
    private val kind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
) {
    @Composable
    operator fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val transactionsViewModel = firstArg as ViewModelLazy<TransactionsViewModel>
                val snackbarState = secondArg as SnackbarHostState
                val lotteryFundDetailsViewModel = value as LotteryFundDetailsViewModel
                // The context is read here in composable code because a CompositionLocal cannot be
                // read inside the LaunchedEffect coroutine. The effect then uses the captured
                // value.
                val context = LocalContext.current

                // takeIf turns a filtered-out model into null, the same as having no model. The
                // second argument resets the transactions view model. The currency code stays null
                // until the fund details response and its lottery are both present.
                showReceiveShareErrorAlertDialog(
                    // Errors of type "loan" with the donation flag set are not shown here.
                    transactionsViewModel.value
                        .state
                        .receiveShareErrorDialogModel
                        ?.takeIf { it.operation != "loan" || !it.isBlocked },
                    { transactionsViewModel.value.reset() },
                    lotteryFundDetailsViewModel
                        .state
                        .lotteryFundDetailsResponse
                        ?.lottery
                        ?.currencyCode,
                )

                // Runs once while this content stays in the composition.
                LaunchedEffect(null) {
                    MainActivityOnCreateEffect1(
                        transactionsViewModel = transactionsViewModel,
                        snackbarState = snackbarState,
                        context = context,
                    )
                }

                // Each of these effects also runs on first composition, even while its response is
                // still null. It is cancelled and relaunched only when the key changes by equals,
                // so a response that stays equal across recompositions does not run it again.
                LaunchedEffect(
                    transactionsViewModel.value
                        .state
                        .repaymentResponse,
                ) {
                    MainActivityOnCreateEffect2(
                        transactionsViewModel = transactionsViewModel,
                        lotteryFundDetailsViewModel = lotteryFundDetailsViewModel,
                    )
                }

                // Same restart rule, keyed on the receive-share response.
                LaunchedEffect(
                    transactionsViewModel.value
                        .state
                        .receiveShareResponse,
                ) {
                    MainActivityOnCreateEffect3(
                        transactionsViewModel = transactionsViewModel,
                        lotteryFundDetailsViewModel = lotteryFundDetailsViewModel,
                    )
                }

                // Same restart rule, keyed on the share payment response.
                LaunchedEffect(
                    transactionsViewModel.value
                        .state
                        .sharePaymentResponse,
                ) {
                    MainActivityOnCreateEffect4(
                        transactionsViewModel = transactionsViewModel,
                        lotteryFundDetailsViewModel = lotteryFundDetailsViewModel,
                    )
                }

                // Same restart rule, keyed on the loan donation response.
                LaunchedEffect(
                    transactionsViewModel.value
                        .state
                        .loanDonationResponse,
                ) {
                    MainActivityOnCreateEffect5(
                        transactionsViewModel = transactionsViewModel,
                        lotteryFundDetailsViewModel = lotteryFundDetailsViewModel,
                    )
                }
            }

            // Here firstArg holds the group messages view model and secondArg the transactions
            // view model, the reverse of how kind 0 uses secondArg.
            1 -> {
                val groupMessagesViewModel = firstArg as ViewModelLazy<GroupMessagesViewModel>
                val transactionsViewModel = secondArg as ViewModelLazy<TransactionsViewModel>
                val lotteryFundDetailsViewModel = value as LotteryFundDetailsViewModel
                // Keyed on the current message, so each new message relaunches the effect with all
                // three view models.
                LaunchedEffect(
                    groupMessagesViewModel.value
                        .state
                        .message,
                ) {
                    MainActivityOnCreateEffect6(
                        groupMessagesViewModel = groupMessagesViewModel,
                        lotteryFundDetailsViewModel = lotteryFundDetailsViewModel,
                        transactionsViewModel = transactionsViewModel,
                    )
                }
            }

            else -> {
                // User may be null. With no user or no token, nothing is composed in this branch.
                val user = firstArg as User?
                val navHostController = secondArg as NavHostController
                // The back stack entry is only checked by the cast and not used otherwise, but a
                // value of any other type still throws.
                value as NavBackStackEntry
                user?.token?.let {
                    // The second argument navigates up on navHostController when invoked.
                    FundUsageScreen(
                        it,
                        { navHostController.navigateUp() },
                        null,
                    )
                }
            }
        }
    }
}
