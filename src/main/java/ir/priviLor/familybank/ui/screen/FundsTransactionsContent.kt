/*
 * Shows the funds tab's transactions, using the activity's TransactionsViewModel, and opens a
 * details dialog for a tapped transaction. The tap stores the transaction and raises isShown. The
 * remembered dialog content then draws it with the transaction's fund, title and price. Refused
 * edits or deletes are shown through the view model's error dialog model.
 */
package ir.priviLor.familybank.ui.screen

import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelLazy
import ir.priviLor.familybank.TransactionAlertDialogContent
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.transactions_domain.model.response.get_all_transactions.Transaction
import ir.privilor.transactions_presentaiton.components.showReceiveShareErrorAlertDialog
import ir.privilor.transactions_presentaiton.models.TransactionsEvent
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel
import ir.privilor.transactions_presentaiton.screens.transactions_screen.TransactionsScreen
import ir.privilor.transactions_presentaiton.screens.transactions_screen.transactionTitle

/**
 * The funds tab's transactions page: the user's transactions ([TransactionsScreen]); a tapped one
 * opens its details ([TransactionAlertDialogContent], titled by its kind).
 */
@Composable
internal fun FundsTransactionsContent(user: User, spacing: Spacing, sizing: Sizing, listState: LazyListState) {
    // The cast fails if the composition's context is not a ComponentActivity.
    val activity = LocalContext.current as ComponentActivity
    // Keyed on the activity, so there is one lazy per activity and the view model comes from the
    // activity's store.
    val viewModel = remember(activity) {
        ViewModelLazy(TransactionsViewModel::class, { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }, { activity.defaultViewModelCreationExtras })
    }
    // This state is also handed to the dialog content, not only set by the tap below.
    val isShown = remember { mutableStateOf(false) }
    var selected by remember { mutableStateOf<Transaction?>(null) }
    // Remembering the onEvent reference keeps the same function across recompositions while the
    // view model is unchanged.
    TransactionsScreen(true, viewModel.value, user.token, spacing, sizing, listState, remember(viewModel) { viewModel.value::onEvent }) {
        selected = it
        isShown.value = true
    }
    val dialog = remember(user, viewModel) { TransactionAlertDialogContent(user, viewModel, isShown) }
    // Nothing is drawn before the first tap. Afterwards selected keeps the last transaction, and
    // the dialog is called with isShown false once it closes.
    selected?.let {
        dialog(it.id, isShown.value, it.fundName, stringResource(transactionTitle(it.status)), it.transactionPrice)
    }
    // a refused edit or delete: the dialog fund details draw (ScreenContentLambda2 kind 0), closed without clearing the page
    showReceiveShareErrorAlertDialog(viewModel.value.state.receiveShareErrorDialogModel, { viewModel.value.onEvent(TransactionsEvent.OnDismissReceiveShareError) }, null)
}
