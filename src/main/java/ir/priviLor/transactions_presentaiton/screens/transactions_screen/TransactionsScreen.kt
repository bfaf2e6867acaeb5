package ir.privilor.transactions_presentaiton.screens.transactions_screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.a_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.transactions_domain.model.response.get_all_transactions.Transaction
import ir.privilor.transactions_presentaiton.R
import ir.privilor.transactions_presentaiton.models.TransactionsEvent
import ir.privilor.transactions_presentaiton.models.TransactionsState
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel

/**
 * The funds tab's transactions page: the first commit's compiled body ([a_2] kind 2) draws the
 * user's transactions a page at a time ([TransactionsListContent]), or an empty note, a connection
 * error with retry, or a spinner while the first page loads. [token] reloads; a row's tap goes to
 * [onItemClick].
 */
@Composable
fun TransactionsScreen(
    isLoadingEnabled: Boolean,
    viewModel: TransactionsViewModel,
    token: String,
    spacing: Spacing,
    sizing: Sizing,
    listState: LazyListState,
    onEvent: (TransactionsEvent) -> Unit,
    onItemClick: (Transaction) -> Unit,
) {
    val state = viewModel.state
    a_2(state.transactionsResponse, spacing, listState, state, sizing, viewModel, token, isLoadingEnabled, onItemClick)
        .invoke(currentComposer, 0)
}

/** The page's note when the user has no transactions. */
@Composable
fun TransactionsEmptyContent() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.empty), color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** A list row's busy or failed state: a spinner while [isLoading], else a retry button when [hasError]. */
@Composable
fun TransactionsScreen(
    paddingSize: Sizing,
    spacing: Spacing,
    onRetryClick: () -> Unit,
    getOfflineData: Boolean,
    getRemoteData: Boolean,
) {
    Box(Modifier.fillMaxWidth().padding(spacing.medium.sdp), contentAlignment = Alignment.Center) {
        if (getOfflineData) {
            CircularProgressIndicator(Modifier.size(paddingSize.iconSize.sdp))
        } else if (getRemoteData) {
            TextButton(onClick = onRetryClick) { Text(stringResource(R.string.retry)) }
        }
    }
}

/** Reloads the user's first page of transactions (the refresh error row and the error screen). */
class RetryTransactionsAction(
    val viewModel: TransactionsViewModel,
    val token: String,
    val kind: Int,
) : () -> Unit {
    override fun invoke() = viewModel.onEvent(TransactionsEvent.OnGetTransactions(token))
}

/** The refresh error above the list: [message] and a retry. */
@Composable
fun ErrorItem(spacing: Spacing, sizing: Sizing, message: String, onRetry: () -> Unit) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(message, color = MaterialTheme.colorScheme.error)
        TransactionsScreen(sizing, spacing, onRetry, getOfflineData = false, getRemoteData = true)
    }
}

/**
 * The list's footer: shown while more pages remain, it asks for the next page (the view model
 * ignores the ask while a page loads or after a failed one); a failed page offers a retry.
 */
@Composable
fun TransactionsLoadMoreFooter(state: TransactionsState, spacing: Spacing, sizing: Sizing, viewModel: TransactionsViewModel) {
    LaunchedEffect(state.nextCursor) { viewModel.onEvent(TransactionsEvent.OnLoadMoreTransactions) }
    TransactionsScreen(
        sizing,
        spacing,
        { viewModel.onEvent(TransactionsEvent.OnRetryLoadMoreTransactions) },
        getOfflineData = state.isLoadingMore,
        getRemoteData = state.hasLoadMoreError,
    )
}

/** A transaction details dialog's title: the transaction's kind. */
fun transactionTitle(status: String): Int = when (status) {
    "share" -> R.string.transaction_payment
    "receive" -> R.string.transaction_receive
    "loan", "loan_l" -> R.string.transaction_loan
    else -> R.string.transaction_other
}
