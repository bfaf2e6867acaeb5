/*
 * Maps an index to one fixed no-argument action on a lazily resolved view model, casting the view
 * model to the type that index expects. Most indexes send a single event, but index 1 first reads
 * the transactions state to choose between a retry and a loan donation. Some indexes repeat
 * others: 3 and 4 both open the AI content subscription alert, 2 and 5 both dismiss the
 * receive-share error, and 7 and 8 both close the services alert. Any index outside 0 to 8 falls
 * through to the subscription plan view model.
 */
package ir.priviLor.familybank

import androidx.lifecycle.ViewModelLazy
import ir.priviLor.familybank.ui.model.MainScreenEvent
import ir.priviLor.familybank.ui.model.plans.SubscriptionPlanEvent
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.priviLor.familybank.ui.screen.plans.SubscriptionPlanViewModel
import ir.privilor.core.util.ServiceType
import ir.privilor.transactions_presentaiton.models.TransactionsEvent
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel

class ViewModelEventDispatcher(
    val viewModel: ViewModelLazy<*>,
    val index: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (index) {
            0 -> {
                (viewModel.value as MainScreenViewModel).onEvent(
                    MainScreenEvent.OpenSubscriptionAlertDialog(ServiceType.ADD_FUND),
                )
            }

            1 -> {
                // Null when no receive-share error dialog model exists, which makes
                // shouldRetryLoan false.
                val transactionsState = (viewModel.value as TransactionsViewModel)
                    .state
                    .receiveShareErrorDialogModel
                // A retry only happens when the operation is exactly "loan" and a retry action is
                // present. Otherwise, including when there is no dialog model, OnLoanDonation is
                // sent.
                val shouldRetryLoan = transactionsState?.operation == "loan"
                val retryAction = transactionsState?.retryAction
                if (shouldRetryLoan && retryAction != null) {
                    // The retry action replaces the event, so OnLoanDonation is not sent in this
                    // case.
                    retryAction()
                } else {
                    (viewModel.value as TransactionsViewModel).onEvent(
                        TransactionsEvent.OnLoanDonation,
                    )
                }
            }

            2 -> {
                (viewModel.value as TransactionsViewModel).onEvent(
                    TransactionsEvent.OnDismissReceiveShareError,
                )
            }

            3 -> {
                (viewModel.value as MainScreenViewModel).onEvent(
                    MainScreenEvent.OpenSubscriptionAlertDialog(ServiceType.AI_CONTENT),
                )
            }

            4 -> {
                (viewModel.value as MainScreenViewModel).onEvent(
                    MainScreenEvent.OpenSubscriptionAlertDialog(ServiceType.AI_CONTENT),
                )
            }

            5 -> {
                (viewModel.value as TransactionsViewModel).onEvent(
                    TransactionsEvent.OnDismissReceiveShareError,
                )
            }

            // Each call sends a newly created RuntimeHelpItemTargetClick instance.
            6 -> {
                (viewModel.value as MainScreenViewModel).onEvent(
                    MainScreenEvent.RuntimeHelpItemTargetClick(),
                )
            }

            7 -> {
                (viewModel.value as MainScreenViewModel).onEvent(
                    MainScreenEvent.CloseServicesAlertDialog,
                )
            }

            8 -> {
                (viewModel.value as MainScreenViewModel).onEvent(
                    MainScreenEvent.CloseServicesAlertDialog,
                )
            }

            else -> {
                (viewModel.value as SubscriptionPlanViewModel).onEvent(
                    SubscriptionPlanEvent.DismissPaymentResultDialog,
                )
            }
        }
    }
}
