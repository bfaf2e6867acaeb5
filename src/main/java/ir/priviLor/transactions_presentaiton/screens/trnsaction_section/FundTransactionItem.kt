package ir.privilor.transactions_presentaiton.screens.trnsaction_section

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.transactions_domain.model.response.get_all_transactions.Transaction
import ir.privilor.transactions_presentaiton.components.TransactionItem
import ir.privilor.transactions_presentaiton.models.TransactionsEvent
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel

/**
 * One row of the fund's transactions list ([FundTransactionsListContent]): the transactions page's
 * card ([TransactionItem]), marked while it is among [selectedTransactions]. A tap makes it the
 * selected transaction, tells [viewModel] and asks for its details ([dialogState]).
 */
@Composable
fun FundTransactionItem(
    transaction: Transaction,
    isLoading: Boolean,
    fundName: String,
    categoryMap: Map<Int, String>,
    selectedTransactions: ArrayList<Transaction>,
    showHeader: Boolean,
    showFooter: Boolean,
    showEmptyState: Boolean,
    spacing: Spacing,
    sizing: Sizing,
    fundTransactions: ArrayList<Transaction>,
    viewModel: TransactionsViewModel,
    fundId: String,
    expandedState: MutableState<Boolean>,
    dialogState: MutableState<Boolean>,
    selectedState: MutableState<Boolean>,
) {
    TransactionItem(
        isSelected = selectedState.value && transaction in selectedTransactions,
        transaction = transaction,
        onItemClicked = {
            selectedTransactions.clear()
            selectedTransactions.add(transaction)
            selectedState.value = true
            viewModel.onEvent(TransactionsEvent.OnTransactionItemClicked(transaction.id))
            dialogState.value = true
        },
        spacing = spacing,
        sizing = sizing,
    )
}
