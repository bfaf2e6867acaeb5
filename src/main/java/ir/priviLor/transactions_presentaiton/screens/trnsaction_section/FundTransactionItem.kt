package ir.privilor.transactions_presentaiton.screens.trnsaction_section

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.FundDepositColor
import ir.privilor.core_ui.FundTransferColor
import ir.privilor.core_ui.FundWithdrawalColor
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.transactions_domain.model.response.get_all_transactions.Transaction
import ir.privilor.transactions_presentaiton.components.TransactionCardContent2
import ir.privilor.transactions_presentaiton.models.TransactionsEvent
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel

/**
 * One row of the fund's transactions list ([FundTransactionsListContent]): a card of the first
 * commit's [TransactionCardContent2], coloured by the money's direction as the fund's transaction
 * card colours it, marked while it is among [selectedTransactions]. A tap makes it the selected
 * transaction, tells [viewModel] and asks for its details ([dialogState]).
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
    val itemColor = when {
        transaction.originOfMoney == "-1" -> FundDepositColor
        transaction.destinationOfMoney == "-1" -> FundWithdrawalColor
        else -> FundTransferColor
    }
    Card(
        onClick = {
            selectedTransactions.clear()
            selectedTransactions.add(transaction)
            selectedState.value = true
            viewModel.onEvent(TransactionsEvent.OnTransactionItemClicked(transaction.id))
            dialogState.value = true
        },
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.extraLarge,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow),
        elevation = CardDefaults.cardElevation(defaultElevation = sizing.cardElevation.sdp),
        border = BorderStroke(1.sdp, MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)),
    ) {
        TransactionCardContent2(spacing, sizing, transaction, itemColor.value.toLong(), selectedState.value && transaction in selectedTransactions)
    }
}
