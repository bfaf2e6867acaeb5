/*
 * Renders the fund details screen as a Material 3 Scaffold from many captured values and mutable
 * states, with pull-to-refresh driven by the PullRefreshState passed at call time. The constructor
 * only stores its arguments. invoke hands subsets of them to three slot builders:
 * TopBarContentLambda for the top bar, FundDetailsTopBarContent for the floating action button and
 * LotteryFundDetailsContent for the body. Some states are passed to more than one slot and are the
 * same objects in each. For example, loadingState goes to the top bar and the body, and
 * expandedState goes to the button and the body.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import android.content.Context

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import ir.privilor.ai_presentation.ui.screens.FundDetailsTopBarContent
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Borrower
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsState

/**
 * The opt-in is required because pullRefresh and PullRefreshState are experimental Material APIs.
 * The arguments are passed by position to each builder, so every call below must keep the order of
 * that builder's parameters.
 */
@OptIn(ExperimentalMaterialApi::class)
class FundDetailsScaffoldContent(
    private val sizing: Sizing,
    private val viewModel: LotteryFundDetailsViewModel,
    private val spacing: Spacing,
    private val response: GetLotteryFundDetailsResponse,
    private val showDialog: Boolean,
    private val fundId: String,
    private val onBack: (Any?) -> Unit,
    private val refreshingState: MutableState<Boolean>,
    private val ownerId: String,
    private val dialogState: MutableState<Boolean>,
    private val token: String?,
    private val borrowerState: MutableState<Borrower?>,
    private val uiState: LotteryFundDetailsState,
    private val navController: NavHostController,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val preferencesState: MutableState<Boolean>,
    private val violationState: MutableState<Boolean>,
    private val reportState: MutableState<Boolean>,
    private val detailsSheetState: MutableState<Int?>,
    private val snackbarState: MutableState<String>,
    private val isOwner: Boolean,
    private val expandedState: MutableState<Boolean>,
    private val context: Context,
    private val amountState: MutableState<String>,
    private val dateState: MutableState<String>,
    private val topBarContent: @Composable () -> Unit,
    private val bodyContent: @Composable () -> Unit,
    private val isClosed: Boolean,
    private val currency: FundCurrency,
    private val onSave: (String, String, String, String) -> Unit,
    private val onReport: (String, String, String, String, String) -> Unit,
    private val onConfirm: (String, String, String, String, String) -> Unit,
    private val showPreferences: MutableState<Boolean>,
    private val showHelp: MutableState<Boolean>,
    private val showLoan: MutableState<Boolean>,
    private val showError: MutableState<Boolean>
) {
    // The refresh state comes from the caller and is not created here, so the caller owns the
    // gesture state across recompositions.
    @Composable
    operator fun invoke(pullRefreshState: PullRefreshState) {
        // The pull-refresh modifier is set on the scaffold itself, so a pull gesture over any slot
        // reaches pullRefreshState.
        Scaffold(
            modifier = SizeKt.d(
                Modifier.pullRefresh(pullRefreshState),
                1F
            ),
            topBar = TopBarContentLambda(sizing, viewModel, spacing, response, showDialog, fundId, onBack, refreshingState, ownerId, dialogState, token, borrowerState, uiState, navController, loadingState, errorState, preferencesState, violationState, reportState, detailsSheetState, snackbarState),
            floatingActionButton = FundDetailsTopBarContent(
                response,
                uiState,
                isOwner,
                expandedState,
                context,
                amountState,
                dateState,
                3
            ),
            content = LotteryFundDetailsContent(uiState, viewModel, spacing, response, sizing, isOwner, topBarContent, bodyContent, isClosed, showDialog, onBack, currency, onSave, onReport, context, onConfirm, loadingState, expandedState, showPreferences, showHelp, showLoan, showError)
        )
    }
}
