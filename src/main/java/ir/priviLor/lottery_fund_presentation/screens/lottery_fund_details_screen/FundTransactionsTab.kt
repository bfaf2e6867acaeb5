package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.lottery_fund_domain.model.response.Transaction
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundTransactionsSectionSlotParams
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel
import ir.privilor.transactions_presentaiton.screens.transactions_screen.transactionTitle
import ir.privilor.transactions_presentaiton.screens.trnsaction_section.FundTransactionsListContent
import ir.privilor.transactions_domain.model.response.get_all_transactions.Transaction as ListTransaction

/**
 * The details' transactions tab, where the missing FundTransactionsSection lists them: the fund's
 * transactions, as the transactions list's rows under the fund's name, through the first commit's
 * [FundTransactionsListContent] (its footer the tab's action slot). A tapped row asks
 * [transactionAlert] to open its details; the ask is taken once, the dialog closes itself. An edit or a
 * delete made there loads the fund's details, and so this list, again ([onReload]).
 */
@Composable
internal fun FundTransactionsTab(
    params: FundTransactionsSectionSlotParams,
    response: GetLotteryFundDetailsResponse,
    transactionAlert: (@Composable (String, Boolean, String, String, String?) -> Unit)?,
    onReload: () -> Unit,
) {
    val section = params.sectionParams
    val lottery = response.lottery
    // the activity's transactions view model, the one the fund details' payments go through
    val viewModel = hiltViewModel<TransactionsViewModel>(LocalContext.current as ComponentActivity)
    val transactions = section.transactions.filterIsInstance<Transaction>().mapTo(ArrayList()) {
        ListTransaction(it.date, section.fundName, lottery.fundNumber, lottery.currencyCode, it.status,
            it.transactionNumber, it.transactionPrice, it.destinationOfMoney, it.originOfMoney, it.id)
    }
    val selected = remember { ArrayList<ListTransaction>() }
    val expanded = remember { mutableStateOf(false) }
    val dialog = remember { mutableStateOf(false) }
    val selectedState = remember { mutableStateOf(false) }
    LazyColumn(
        Modifier.fillMaxSize().nestedScroll(section.nestedScrollConnection),
        state = section.listState,
        content = FundTransactionsListContent(
            transactions, false, section.fundName, emptyMap(), selected, true, true, transactions.isEmpty(),
            LocalSpacing.current, LocalSizing.current, viewModel, lottery.id, expanded, dialog, selectedState,
        ) { params.bottomContent(currentComposer, 0) },
    )
    selected.firstOrNull()?.let {
        transactionAlert?.invoke(it.id, dialog.value, it.fundName, stringResource(transactionTitle(it.status)), it.transactionPrice)
    }
    if (dialog.value) LaunchedEffect(Unit) { dialog.value = false }
    val edited = viewModel.state.updateTransactionResponse
    val deleted = viewModel.state.deleteTransactionResponse
    LaunchedEffect(edited, deleted) { if (edited?.status == true || deleted?.status == true) onReload() }
}
