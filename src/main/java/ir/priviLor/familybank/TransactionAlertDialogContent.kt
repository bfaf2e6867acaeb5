/*
 * Composes the details dialog for one transaction together with its edit-amount and
 * delete-confirmation dialogs, all backed by TransactionsViewModel. Two remembered states hold the
 * transaction being edited and the id awaiting delete confirmation, and the delete dialog is
 * visible only while its id is non-null. The shared boolean state gates loading: details are
 * requested only while it is true and a user exists, and the details dialog's first callback flips
 * it. After an update or delete response, the transaction list reloads and the details are
 * requested again.
 */
package ir.priviLor.familybank

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelLazy
import ir.privilor.transactions_domain.model.response.Transaction
import ir.privilor.transactions_presentaiton.R
import ir.privilor.transactions_presentaiton.components.DisplayAlertDialog
import ir.privilor.transactions_presentaiton.components.EditTransactionAmountDialog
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
        // Null means no edit is in progress. Both the edit dialog's dismiss callback and its
        // confirm callback put it back to null.
        val editedTransaction = remember { mutableStateOf<Transaction?>(null) }
        val deletedTransactionId = remember { mutableStateOf<String?>(null) }
        // Keyed only on transactionId, so a new id refetches the details. Flipping state alone
        // does not rerun this effect, because state.value is read only when the effect starts.
        LaunchedEffect(transactionId) {
            MainActivityOnCreateEffect7(
                user = user,
                state = state,
                transactionId = transactionId,
                viewModel = viewModel,
            )
        }

        // The last three callbacks flip state, hold the transaction chosen for editing, and hold
        // the id of the one chosen for deletion.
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
            { editedTransaction.value = it },
            { deletedTransactionId.value = it.id },
        )
        EditTransactionAmountDialog(
            editedTransaction.value,
            { editedTransaction.value = null },
            { price ->
                editedTransaction.value = null
                // With no user, the update is dropped, although the dialog has already closed. The
                // amount is sent as its string form.
                user?.let {
                    viewModel.value.onEvent(TransactionsEvent.OnUpdateTransaction(it.token, transactionId, price.toString()))
                }
            },
        )
        // The delete's confirmation (what gestures/d kind 19 runs: the held id is deleted, then cleared).
        DisplayAlertDialog(
            visible = deletedTransactionId.value != null,
            title = stringResource(R.string.delete),
            message = title,
            onDismiss = { deletedTransactionId.value = null },
            onConfirm = {
                deletedTransactionId.value?.let { id ->
                    user?.let { viewModel.value.onEvent(TransactionsEvent.OnDeleteTransaction(id, it.token)) }
                }
                deletedTransactionId.value = null
                state.value = false
            },
            confirmText = stringResource(R.string.delete),
            dismissText = stringResource(R.string.cancel),
            isDismissButtonVisible = true,
            content = null,
            isConfirmEnabled = true,
        )
        // An edit or a delete done, the list (and an open dialog's details) load again.
        val updated = viewModel.value.state.updateTransactionResponse
        // Read during composition so that the effect below is keyed on the latest pair of
        // responses.
        val deleted = viewModel.value.state.deleteTransactionResponse
        // A new update or delete response restarts this effect. On first composition both are null
        // and it returns at once.
        LaunchedEffect(updated, deleted) {
            if (updated == null && deleted == null) return@LaunchedEffect
            viewModel.value.loadTransactions(true)
            // After a confirmed delete, state has been set to false, so this refetch returns early
            // and only the list reloads. After an edit, state is still true and the details load
            // again.
            MainActivityOnCreateEffect7(user, state, transactionId, viewModel)
        }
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
    // Returns without sending any event when there is no user or the flag is false. Otherwise the
    // old details response is reset before the new request goes out.
    if (user == null || !state.value) return
    viewModel.value.onEvent(TransactionsEvent.OnResetTransactionDetailsResponse)
    viewModel.value.onEvent(TransactionsEvent.OnGetTransactionDetails(transactionId, user.token))
}
