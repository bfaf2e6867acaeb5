/*
 * Fills a LazyListScope with the fund transactions list: the shared header row, one
 * FundTransactionItem per transaction keyed by id, a row holding the caller's footer, and last an
 * empty-state row when allowed and there are no transactions. Every item receives the same three
 * MutableState instances, so a change made through one item's state is seen by all the others and
 * by the caller that owns them.
 */
package ir.privilor.transactions_presentaiton.screens.trnsaction_section

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.transactions_domain.model.response.get_all_transactions.Transaction
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel

class FundTransactionsListContent(
    val fundTransactions: ArrayList<Transaction>,
    val isLoading: Boolean,
    val fundName: String,
    val categoryMap: Map<Int, String>,
    val selectedTransactions: ArrayList<Transaction>,
    val showHeader: Boolean,
    val showFooter: Boolean,
    val showEmptyState: Boolean,
    val spacing: Spacing,
    val sizing: Sizing,
    val viewModel: TransactionsViewModel,
    val fundId: String,
    val expandedState: MutableState<Boolean>,
    val dialogState: MutableState<Boolean>,
    val selectedState: MutableState<Boolean>,
    val footerContent: @Composable () -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // The header row is added on every call, and showHeader is only forwarded to the items.
        scope.item(content = ComposableSingletonsFundTransactionsSectionKt.fundTransactionsHeader)
        // toList takes a copy, so the rows and the empty check both use the contents as they were
        // at this call.
        val items = fundTransactions.toList()
        // Keys must be unique across the list, so two transactions sharing an id would make the
        // list throw.
        scope.items(
            items = items,
            key = { transaction -> transaction.id }
        ) { transaction ->
            FundTransactionItem(
                transaction,
                isLoading,
                fundName,
                categoryMap,
                selectedTransactions,
                showHeader,
                showFooter,
                showEmptyState,
                spacing,
                sizing,
                fundTransactions,
                viewModel,
                fundId,
                expandedState,
                dialogState,
                selectedState
            )
        }
        scope.item { footerContent() }
        // Example: with no transactions and showEmptyState true, the rows are header, footer, then
        // empty state, so the empty text sits below the footer.
        if (showEmptyState && items.isEmpty()) {
            scope.item(content = ComposableSingletonsFundTransactionsSectionKt.fundTransactionsEmptyState)
        }
    }
}
