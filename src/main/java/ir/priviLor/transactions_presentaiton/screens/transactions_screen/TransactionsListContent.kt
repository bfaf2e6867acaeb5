/*
 * Builds the rows of the transactions lazy list from the screen state and the loaded response,
 * from top to bottom: a spacer, a refresh-error row when the last refresh failed, one row per
 * transaction, a load-more footer when paging needs one, and a closing spacer. The class
 * implements Function1 of LazyListScope, so an instance can stand in for list content, and each
 * invoke call declares every row again from its constructor values.
 */
package ir.privilor.transactions_presentaiton.screens.transactions_screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.transactions_domain.model.response.get_all_transactions.GetAllTransactionsResponse
import ir.privilor.transactions_domain.model.response.get_all_transactions.Transaction
import ir.privilor.transactions_presentaiton.components.TransactionItem
import ir.privilor.transactions_presentaiton.models.TransactionsState
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel

class TransactionsListContent(
    val state: TransactionsState,
    val response: GetAllTransactionsResponse,
    val spacing: Spacing,
    val sizing: Sizing,
    val viewModel: TransactionsViewModel,
    val errorMessage: String,
    val isLoadingEnabled: Boolean,
    val onItemClick: (Transaction) -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        scope.item { Spacer(modifier = Modifier.height(spacing.spacingL.sdp)) }
        if (state.hasRefreshError) {
            // The fixed string key keeps this row's identity stable across recompositions for as
            // long as the error stays set.
            scope.item(
                key = "transactions_refresh_error"
            ) {
                ErrorItem(
                    spacing = spacing,
                    sizing = sizing,
                    message = errorMessage,
                    onRetry = { viewModel.loadTransactions(refresh = true) }
                )
            }
        }
        // A null transaction list is treated as empty, which leaves only the spacers and any error
        // or footer rows.
        val items = response.transactions.orEmpty()
        // Lazy list keys must be unique, so two transactions with the same id would make the list
        // throw. isSelected is always false in this list.
        scope.items(
            items = items,
            key = { transaction -> transaction.id }
        ) { transaction ->
            TransactionItem(
                transaction = transaction,
                sizing = sizing,
                spacing = spacing,
                onItemClicked = { onItemClick(transaction) },
                isSelected = false
            )
        }
        // Footer is shown while loading more, on a load-more error or at the end of the list
        if (state.isLoadingMore || state.hasMorePages || state.hasLoadMoreError) {
            scope.item(
                key = "transactions_load_more_footer"
            ) {
                // The footer gets the whole state and the view model, not only the flag that
                // caused it to be shown.
                TransactionsLoadMoreFooter(
                    state = state,
                    spacing = spacing,
                    sizing = sizing,
                    viewModel = viewModel
                )
            }
        }
        scope.item { Spacer(modifier = Modifier.height(spacing.spacingXxl.sdp)) }
    }
}
