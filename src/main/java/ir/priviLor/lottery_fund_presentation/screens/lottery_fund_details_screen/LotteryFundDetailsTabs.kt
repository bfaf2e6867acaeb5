package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import android.content.Context
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.privilor.core.util.UiText
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.lottery_fund_domain.model.response.Transaction
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Borrower
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.LotteryMessages
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Member
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsEvent
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.Tab

/** The details content's actions are the view model's events. */
typealias LotteryFundDetailsScreenAction = LotteryFundDetailsEvent

/** The admin's action dialog on a member of the fund (LotteryFundDetailsViewModel.memberActionDialog). */
data class LotteryFundActionDialog(val member: Member, val fundId: String, val token: String)

/**
 * The details' tabs, in the order of LotteryFundDetailsContent's call: [headerContent] (the admin's
 * draw and report controls), the tab strip (TabRowContent), the open members' or borrowers' search,
 * and [bodyContent], the open tab's list, under the horizontal swipe that changes tabs. The paging,
 * member and message callbacks are the content's; the lists in [bodyContent] take their own.
 */
@Composable
fun LotteryFundDetailsTabs(
    modifier: Modifier,
    canEdit: Boolean,
    currentUserPhoneNumber: String,
    headerContent: @Composable () -> Unit,
    onTabExpandedChange: (Int, Boolean) -> Unit,
    bodyContent: @Composable () -> Unit,
    fundTitle: String,
    valuePerShare: String,
    fundSubtitle: String,
    response: GetLotteryFundDetailsResponse,
    loggedInPhoneNumber: String,
    selectedTabIndex: Int,
    tabs: List<Tab>,
    isCompact: Boolean,
    isContentVisible: Boolean,
    isPreview: Boolean,
    onAction: (LotteryFundDetailsScreenAction) -> Unit,
    onHeaderExpandedChange: (Boolean) -> Unit,
    horizontalDraggableState: DraggableState,
    onTabDragStopped: () -> Unit,
    onTabIndexChange: (Int) -> Unit,
    onTabClicked: (String, Int) -> Unit,
    onSelectedTabChange: (Int) -> Unit,
    onMemberSelected: (Member) -> Unit,
    onMemberAmount: (String) -> Unit,
    onMemberAction: (String) -> Unit,
    onOpenReport: (String) -> Unit,
    memberSearchInput: String,
    isMemberSearchVisible: Boolean,
    memberSearchHasSearched: Boolean,
    memberSearchQuery: String,
    isMemberSearchLoading: Boolean,
    memberSearchError: UiText?,
    memberSearchResults: List<Member>?,
    isHeaderExpanded: Boolean,
    onMemberSearchInputChange: (String) -> Unit,
    onMemberSearchVisibilityChange: (Boolean) -> Unit,
    onSearchMembers: () -> Unit,
    onClearMemberSearch: () -> Unit,
    borrowerSearchInput: String,
    isBorrowerSearchVisible: Boolean,
    borrowerSearchHasSearched: Boolean,
    borrowerSearchQuery: String,
    isBorrowerSearchLoading: Boolean,
    borrowerSearchError: UiText?,
    borrowerSearchResults: List<Borrower>?,
    onBorrowerSearchInputChange: (String) -> Unit,
    onBorrowerSearchVisibilityChange: (Boolean) -> Unit,
    onSearchBorrowers: () -> Unit,
    onClearBorrowerSearch: () -> Unit,
    onMemberActionDialog: (Member) -> Unit,
    onReportRequested: (String) -> Unit,
    onShareFund: (Context) -> Unit,
    onMessageClicked: (LotteryMessages) -> Unit,
    onTransactionClicked: (Transaction) -> Unit,
    onSubmitPayment: (String, String, String, Boolean) -> Unit,
    onAmountChange: (String) -> Unit,
    onMessageChange: (String) -> Unit,
    onBorrowerClicked: (Borrower) -> Unit,
    onLoadNextMessages: () -> Unit,
    onRetryNextMessages: () -> Unit,
    isLoadingNextMessages: Boolean,
    isLoadMoreMessagesFailed: Boolean,
    messagesHasMore: Boolean,
    onLoadNextTransactions: () -> Unit,
    onRetryNextTransactions: () -> Unit,
    isLoadingNextTransactions: Boolean,
    isLoadMoreTransactionsFailed: Boolean,
    transactionsHasMore: Boolean,
    onLoadNextMembers: () -> Unit,
    onRetryNextMembers: () -> Unit,
    isLoadingNextMembers: Boolean,
    isLoadMoreMembersFailed: Boolean,
    membersHasMore: Boolean,
    isLoadingNextMemberSearch: Boolean,
    isMemberSearchLoadMoreFailed: Boolean,
    memberSearchHasMore: Boolean,
    onLoadNextBorrowers: () -> Unit,
    onRetryNextBorrowers: () -> Unit,
    isLoadingNextBorrowers: Boolean,
    isLoadMoreBorrowersFailed: Boolean,
    borrowersHasMore: Boolean,
    isLoadingNextBorrowerSearch: Boolean,
    isBorrowerSearchLoadMoreFailed: Boolean,
    borrowerSearchHasMore: Boolean,
) {
    Column(modifier) {
        headerContent()
        // The first commit's tab strip; the screen registers no help steps.
        FundDetailsContent(Modifier, tabs, selectedTabIndex, false, "", "", "", "", LocalSpacing.current, LocalSizing.current,
            LocalContext.current, {}, { onTabClicked(tabs[it].key, it) })
        // A horizontal swipe over a tab's content leads to the next or the previous tab.
        Column(Modifier.draggable(horizontalDraggableState, Orientation.Horizontal, onDragStopped = { onTabDragStopped() })) {
            when (tabs[selectedTabIndex].key) {
                "member_section" -> SearchField(memberSearchInput, stringResource(R.string.fund_members_search_hint),
                    onMemberSearchInputChange, onSearchMembers, onClearMemberSearch)
                "borrowers_section" -> SearchField(borrowerSearchInput, stringResource(R.string.fund_borrowers_search_hint),
                    onBorrowerSearchInputChange, onSearchBorrowers, onClearBorrowerSearch)
            }
            bodyContent()
        }
    }
}

@Composable
private fun SearchField(query: String, hint: String, onChange: (String) -> Unit, onSearch: () -> Unit, onClose: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(query, onChange, Modifier.weight(1f), placeholder = { Text(hint) }, singleLine = true)
        TextButton(onClick = onSearch) { Text(stringResource(R.string.search)) }
        if (query.isNotEmpty()) TextButton(onClick = onClose) { Text(stringResource(R.string.cancel)) }
    }
}
