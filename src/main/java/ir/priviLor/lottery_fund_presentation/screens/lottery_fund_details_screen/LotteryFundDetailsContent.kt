/*
 * Lays out the lottery fund details screen as one column: a collapsible header, a read-only banner
 * when the fund is read-only, and a tabbed area that fills the remaining height.
 * LotteryFundDetailsContent takes its data, view model, callbacks and shared MutableState holders
 * through its constructor, and its composable invoke joins them. Most user actions from the tabs
 * go to the view model, while a few write straight into the dialog, amount, message, tab and
 * header states that the caller owns. On the first tab, an open keyboard hides the header and also
 * collapses it in the view model.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsState
import ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen.FundReadOnlyStatusBanner

/**
 * The MutableState holders belong to the caller, and this class only writes them from tab
 * callbacks. Callbacks that need the user read userState.value when they fire, not when they are
 * composed, so a login change after composition is still seen.
 */
class LotteryFundDetailsContent(
        val state: LotteryFundDetailsState,
        val viewModel: LotteryFundDetailsViewModel,
        val spacing: Spacing,
        val response: GetLotteryFundDetailsResponse,
        val sizing: Sizing,
        val canEdit: Boolean,
        val headerContent: @Composable () -> Unit,
        val bodyContent: @Composable () -> Unit,
        val isCompact: Boolean,
        val isPreview: Boolean,
        val onAction: (LotteryFundDetailsScreenAction) -> Unit,
        val currency: FundCurrency,
        val formatAmount: (GetLotteryFundDetailsResponse, String, User?, FundCurrency) -> Unit,
        val onMemberAction: (
                LotteryFundDetailsState,
                GetLotteryFundDetailsResponse,
                FundCurrency,
                String,
                User?,
        ) -> Unit,
        val context: Context,
        val onReportAction: (
                LotteryFundDetailsState,
                GetLotteryFundDetailsResponse,
                FundCurrency,
                String,
                User?,
        ) -> Unit,
        val userState: MutableState<User?>,
        val selectedTabState: MutableState<Int>,
        val headerExpandedState: MutableState<Boolean>,
        val dialogState: MutableState<LotteryFundActionDialog?>,
        val amountState: MutableState<String>,
        val messageState: MutableState<String>,
) {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        // The keyboard's visibility is read from the window insets and recomputed on each
        // recomposition, which drives both the header hiding and its collapse below.
        val isImeVisible = WindowInsets.isImeVisible
        // Tab index 0 is treated as the values tab, and only that tab changes the header and
        // bottom padding rules.
        val isValuesTab = state.tabIndex == 0
        // On the first tab the header gives way to the keyboard.
        val hideHeader = isValuesTab && isImeVisible
        // The effect is keyed on hideHeader, so it restarts only when that flag flips, not on
        // every recomposition. The headerExpended check skips the view model call when the header
        // is already collapsed, so opening the keyboard twice collapses it at most once per
        // change.
        LaunchedEffect(hideHeader) {
            if (hideHeader && state.headerExpended) {
                viewModel.headerExpended(false)
            }
        }

        // The layout direction resolves the start and end paddings for RTL or LTR, and the same
        // value is passed to onTabDragStopped so drag handling follows the same direction.
        val layoutDirection = LocalLayoutDirection.current
        // On the values tab the bottom inset from contentPadding is dropped (spacing.zero), so the
        // content reaches the bottom edge. Other tabs keep the scaffold's bottom padding, for
        // example contentPadding bottom = 56.dp gives 56.dp there but 0 on tab 0.
        val bottomPadding: Dp =
                if (isValuesTab) {
                    spacing.zero.sdp
                } else {
                    contentPadding.calculateBottomPadding()
                }

        Column(
                modifier =
                        Modifier.fillMaxSize()
                                .padding(
                                        start = contentPadding.calculateStartPadding(layoutDirection),
                                        top = contentPadding.calculateTopPadding(),
                                        end = contentPadding.calculateEndPadding(layoutDirection),
                                        bottom = bottomPadding,
                                )
        ) {
            // hideHeader is checked here as well because the effect above runs after composition.
            // Without it the header would show for a frame while the keyboard opens.
            // The header folds its own details (HeaderAnimatedContent reads headerExpended).
            AnimatedVisibility(
                    visible = !hideHeader
            ) {
                // HeaderAnimatedContent is built with the current state and response as plan, then
                // invoked at once inside the AnimatedVisibility scope, so it is rebuilt on every
                // recomposition of this block.
                HeaderAnimatedContent(
                        state = state,
                        viewModel = viewModel,
                        plan = response,
                        spacing = spacing,
                        sizing = sizing
                )(this, currentComposer, 0)
            }

            // The banner appears only when safeIsFundReadOnly holds, takes the lottery status, and
            // passes null as its last argument.
            if (response.safeIsFundReadOnly) {
                FundReadOnlyStatusBanner(
                        response.lottery.status,
                        spacing,
                        sizing,
                        null
                )
            }

            // weight(1f) gives the tabs all height left after the header and banner, so the tabs
            // grow when the header animates out.
            val tabsModifier = Modifier.fillMaxWidth().weight(1f)
            // The two phone values use different fallbacks for a missing user or phone: with no
            // user, currentUserPhoneNumber is "-1" while loggedInPhoneNumber is "". Changing
            // either fallback changes what the tabs receive for the same missing user.
            val currentUserPhoneNumber = userState.value?.phone ?: "-1"
            val loggedInPhoneNumber = userState.value?.phone ?: ""

            // All arguments are positional, so their order must match the parameter list of
            // LotteryFundDetailsTabs exactly. Lambdas of the same type placed next to each other
            // would still compile if swapped.
            LotteryFundDetailsTabs(
                    tabsModifier,
                    canEdit,
                    currentUserPhoneNumber,
                    headerContent,
                    viewModel::updateTabExpanded,
                    bodyContent,
                    response.lottery.fundName,
                    response.lottery.valuePerShare,
                    response.lottery.description,
                    response,
                    loggedInPhoneNumber,
                    state.tabIndex,
                    state.tabs,
                    isCompact,
                    state.contentVisibility,
                    isPreview,
                    onAction,
                    viewModel::headerExpended,
                    state.horizontalDraggableState,
                    { viewModel.onTabDragStopped(layoutDirection) },
                    viewModel::updateTabIndex,
                    { tabKey, value ->
                        viewModel.onTabClicked(tabKey, value, userState.value?.phone.orEmpty())
                    },
                    { selectedTabState.value = it },
                    { member ->
                        viewModel.onMemberSelected(response, member, userState.value)
                        // After a member is selected, the caller's header state is collapsed as
                        // well as the view model being told, so both header flags stay in step.
                        headerExpandedState.value = false
                    },
                    { memberPhone ->
                        formatAmount(response, memberPhone, userState.value, currency)
                    },
                    { memberPhone ->
                        onMemberAction(state, response, currency, memberPhone, userState.value)
                    },
                    { reportKey ->
                        viewModel.openFundReport(context, response, reportKey, isCompact)
                    },
                    // Member search
                    state.memberSearchQuery,
                    state.memberSearchActive,
                    state.memberSearchSubmitted,
                    state.memberSearchSubmittedQuery,
                    state.isMemberSearchLoading,
                    state.memberSearchError,
                    state.memberSearchResults,
                    state.headerExpended,
                    { viewModel.onMemberSearchInputChange(it) },
                    { viewModel.onMemberSearchVisibilityChange(it) },
                    { viewModel.searchMembers() },
                    { viewModel.clearMemberSearch() },
                    // Borrower search
                    state.borrowerSearchQuery,
                    state.borrowerSearchActive,
                    state.borrowerSearchSubmitted,
                    state.borrowerSearchSubmittedQuery,
                    state.isBorrowerSearchLoading,
                    state.borrowerSearchError,
                    state.borrowerSearchResults,
                    { viewModel.onBorrowerSearchInputChange(it) },
                    { viewModel.onBorrowerSearchVisibilityChange(it) },
                    { viewModel.searchBorrowers() },
                    { viewModel.clearBorrowerSearch() },
                    { member ->
                        dialogState.value = viewModel.memberActionDialog(member, userState.value)
                    },
                    { reportKey ->
                        viewModel.onReportRequested(reportKey)
                        // The view model is told of the report request before the caller's
                        // onReportAction runs, so any state it sets is already in place when the
                        // outer handler reads state.
                        onReportAction(state, response, currency, reportKey, userState.value)
                    },
                    { viewModel.shareFund(it, isCompact) },
                    { viewModel.onMessageClicked(it) },
                    { viewModel.onTransactionClicked(it) },
                    { memberPhone, amount, description, isPaid ->
                        viewModel.submitPayment(
                                response,
                                userState.value,
                                memberPhone,
                                amount,
                                description,
                                isPaid
                        )
                    },
                    { amountState.value = it },
                    { messageState.value = it },
                    { viewModel.onBorrowerClicked(it) },
                    // Paging of messages, transactions, members and borrowers
                    viewModel::loadNextFundMessages,
                    viewModel::retryLoadNextFundMessages,
                    viewModel.isLoadingNextMessages.value,
                    viewModel.isLoadMoreMessagesFailed.value,
                    response.messagesHasMore ?: false,
                    viewModel::loadNextFundTransactions,
                    viewModel::retryLoadNextFundTransactions,
                    viewModel.isLoadingNextTransactions.value,
                    viewModel.isLoadMoreTransactionsFailed.value,
                    response.transactionsHasMore ?: false,
                    viewModel::loadNextFundMembers,
                    viewModel::retryLoadNextFundMembers,
                    viewModel.isLoadingNextMembers.value,
                    viewModel.isLoadMoreMembersFailed.value,
                    response.membersHasMore ?: false,
                    state.isLoadingNextMemberSearch,
                    state.memberSearchLoadMoreError,
                    state.memberSearchHasMore,
                    viewModel::loadNextFundBorrowers,
                    viewModel::retryLoadNextFundBorrowers,
                    viewModel.isLoadingNextBorrowers.value,
                    viewModel.isLoadMoreBorrowersFailed.value,
                    response.borrowersHasMore ?: false,
                    state.isLoadingNextBorrowerSearch,
                    state.borrowerSearchLoadMoreError,
                    state.borrowerSearchHasMore,
            )
        }
    }
}
