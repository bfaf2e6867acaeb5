/*
 * Lays out a lottery fund's details below its header in one column: the header slot, a tab strip,
 * a search bar for the members or borrowers tab, and the caller's body. A click on a tab index is
 * passed to onTabClicked along with that tab's key. Horizontal drags over the lower part go to the
 * caller's DraggableState, and onTabDragStopped runs when a drag ends. The search bars read their
 * input and result counts from parameters and send edits and search or clear requests back through
 * callbacks, wrapped by SearchShownState. The body receives onMemberActionDialog through
 * LocalMemberActionDialog, not as a parameter.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import ir.privilor.core.util.UiText
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.lottery_fund_domain.model.response.Transaction
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Borrower
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.LotteryMessages
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Member
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundSearchMode
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsEvent
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.Tab
import ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs.FundSearchVisibilityContent

/** The details content's actions are the view model's events. */
typealias LotteryFundDetailsScreenAction = LotteryFundDetailsEvent

/** The admin's action dialog on a member of the fund (LotteryFundDetailsViewModel.memberActionDialog). */
data class LotteryFundActionDialog(val member: Member, val fundId: String, val token: String)

/** The tabs' onMemberActionDialog, for the member cards' footers in the open tab's body. */
val LocalMemberActionDialog = staticCompositionLocalOf<(Member) -> Unit> { {} }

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
    // The caller's modifier styles only this outer column; the inner parts are built with their
    // own modifiers.
    Column(modifier) {
        // The header is drawn first and outside the draggable column, so a horizontal drag that
        // starts on the header never reaches horizontalDraggableState.
        headerContent()
        // The first commit's tab strip; the screen registers no help steps.
        FundDetailsContent(Modifier, tabs, selectedTabIndex, false, "", "", "", "", LocalSpacing.current, LocalSizing.current,
            LocalContext.current, {}, { onTabClicked(tabs[it].key, it) })
        // A horizontal swipe over a tab's content leads to the next or the previous tab.
        Column(Modifier.draggable(horizontalDraggableState, Orientation.Horizontal, onDragStopped = { onTabDragStopped() })) {
            // The open members' or borrowers' search bar is the first commit's; its button searches or clears.
            val focusManager = LocalFocusManager.current
            // A single mode serves both the members' and the borrowers' bar, and its minLength is
            // passed along with it to each.
            val mode = FundSearchMode.NameOrPhone
            // selectedTabIndex must be a valid index into tabs, or this lookup throws
            // IndexOutOfBoundsException. Only the two keys below get a search bar. For example,
            // with keys member_section, borrowers_section and messages and index 2, no bar is
            // drawn and the body follows the drag column directly.
            when (tabs[selectedTabIndex].key) {
                "member_section" -> AnimatedVisibility(true) {
                    // AnimatedVisibility is given a constant true, so the bar appears whenever the
                    // members tab is open. The count passed is the size of memberSearchResults, or
                    // 0 while that list is null.
                    FundSearchVisibilityContent(false, memberSearchInput, memberSearchHasSearched, mode, memberSearchResults?.size ?: 0,
                        mode.minLength, onMemberSearchInputChange, focusManager,
                        SearchShownState(memberSearchHasSearched, onSearchMembers, onClearMemberSearch),
                        stringResource(R.string.fund_members_search_hint))
                }
                "borrowers_section" -> AnimatedVisibility(true) {
                    // This mirrors the members' bar with the borrower fields and hint. The only
                    // other difference is that the first argument is true here and false there.
                    FundSearchVisibilityContent(true, borrowerSearchInput, borrowerSearchHasSearched, mode, borrowerSearchResults?.size ?: 0,
                        mode.minLength, onBorrowerSearchInputChange, focusManager,
                        SearchShownState(borrowerSearchHasSearched, onSearchBorrowers, onClearBorrowerSearch),
                        stringResource(R.string.fund_borrowers_search_hint))
                }
            }
            // Only bodyContent sees the caller's onMemberActionDialog. The header and the search
            // bars still read the local's default, a lambda that does nothing. Because the local
            // is static, passing a different lambda recomposes the whole body subtree rather than
            // just its readers.
            CompositionLocalProvider(LocalMemberActionDialog provides onMemberActionDialog) { bodyContent() }
        }
    }
}

/** Whether a search's results are shown: setting it true runs [onSearch], false [onClear]. */
private class SearchShownState(private val shown: Boolean, private val onSearch: () -> Unit, private val onClear: () -> Unit) :
    MutableState<Boolean> {
    /**
     * Reading returns the shown flag fixed at construction, and writing stores nothing; it only
     * calls onSearch or onClear. For example, with shown false, setting value to true calls
     * onSearch, yet value still reads false until a new instance is built from the updated
     * hasSearched flag.
     */
    override var value: Boolean
        get() = shown
        set(value) = if (value) onSearch() else onClear()
    /**
     * This supports the destructuring form val (shown, setShown) = state, with the first part
     * reading the same fixed flag.
     */
    override fun component1() = value
    /**
     * The returned setter goes through the value setter, so setShown(false) calls onClear and
     * setShown(true) calls onSearch.
     */
    override fun component2(): (Boolean) -> Unit = { value = it }
}
