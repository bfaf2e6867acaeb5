package ir.priviLor.familybank

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelLazy
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.transactions_presentaiton.components.TransactionAlertDialog
import ir.privilor.transactions_presentaiton.models.TransactionsEvent
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel

internal class TransactionAlertDialogContent(
    private val user: User?,
    private val viewModel: ViewModelLazy<TransactionsViewModel>,
    private val state: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        transactionId: String,
        isShown: Boolean,
        fundName: String,
        title: String,
        price: String?,
    ) {
        // Relaunches effect 7 only when transactionId changes; recomposing with the same id keeps
        // the running effect.
        LaunchedEffect(transactionId) {
            MainActivityOnCreateEffect7(
                user = user,
                state = state,
                transactionId = transactionId,
                viewModel = viewModel,
            )
        }

        // The transaction passed in is null until transactionDetails is set; the callback flips
        // the shared state instead of setting it to false.
        TransactionAlertDialog(
            isShown,
            viewModel.value
                .state
                .transactionDetailsResponse
                ?.transaction,
            price,
            fundName,
            title,
            { state.value = !state.value },
        )
    }
}

/**
 * The details dialog's load: while it is shown, the transaction's details for the signed-in user,
 * the previous transaction's dropped first.
 */
internal fun MainActivityOnCreateEffect7(
    user: User?,
    state: MutableState<Boolean>,
    transactionId: String,
    viewModel: ViewModelLazy<TransactionsViewModel>,
) {
    if (user == null || !state.value) return
    viewModel.value.onEvent(TransactionsEvent.OnResetTransactionDetailsResponse)
    viewModel.value.onEvent(TransactionsEvent.OnGetTransactionDetails(transactionId, user.token))
}
