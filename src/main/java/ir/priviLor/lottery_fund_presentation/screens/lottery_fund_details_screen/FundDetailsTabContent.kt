/*
 * Composes the body of the fund details screen's selected tab inside an AnimatedVisibility content
 * block, choosing messages, members, transactions or borrowers by selectedTabIndex. On every pass
 * it wraps the visibility, tab, scroll and filter inputs in holders from updatedTabState. On the
 * first pass only, it builds one TabManagerNestedScrollConnection from those holders and the four
 * list states, then keeps it in the composer's remembered slot. Every tab section that renders
 * shares that connection along with dragState and onDragStopped. Each branch opens an outer
 * replace group and one inner group and closes both, so the group structure stays balanced whether
 * or not the details have loaded.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import ir.privilor.core.util.UiText
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundMessagesSectionSlotParams
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundTransactionsSectionSlotParams
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.TransactionsSectionParams
import ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs.FundBorrowersSection
import ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs.FundMembersSection

/**
 * Renders the content of the selected fund details tab inside an animated visibility block.
 */
class FundDetailsTabContent(
    val isSectionVisible: Boolean,
    val onSectionVisibilityChange: Function1<*, *>,
    val tabItems: List<*>,
    val selectedTabIndex: Int,
    val onPageChanged: Function2<*, *, *>,
    val memberSortEnabled: Boolean,
    val memberSearchEnabled: Boolean,
    val memberSearchTerm: String,
    val memberSearchHistory: List<*>?,
    val memberSearchError: UiText?,
    val isMemberSearchLoading: Boolean,
    val borrowerSortEnabled: Boolean,
    val borrowerSearchEnabled: Boolean,
    val borrowerSearchTerm: String,
    val borrowerSearchHistory: List<*>?,
    val borrowerSearchError: UiText?,
    val isBorrowerSearchLoading: Boolean,
    val isDetailsLoaded: Boolean,
    val messagesSection: ComposableLambda,
    val isFundClosed: Boolean,
    val fundDetails: GetLotteryFundDetailsResponse,
    val isFundManager: Boolean,
    val dragState: DraggableState,
    val onDragStopped: () -> Unit,
    val messagesListState: LazyListState,
    val userPhone: String,
    val memberSortType: String,
    val memberFilterType: String,
    val onMemberSortChange: Function1<*, *>,
    val membersListState: LazyListState,
    val selectedMemberId: String,
    val onMemberSearchChange: Function1<*, *>,
    val onMemberFilterChange: Function1<*, *>,
    val onMemberSortClick: () -> Unit,
    val onMemberFilterClick: () -> Unit,
    val memberItems: List<*>,
    val onMemberClick: Function1<*, *>,
    val onUpdateMember: Function4<*, *, *, *, *>,
    val userRole: String,
    val isOwner: Boolean,
    val onChatClick: Function2<*, *, *>,
    val onMemberEdit: Function1<*, *>,
    val onMemberDelete: Function1<*, *>,
    val onMemberCall: Function1<*, *>,
    val onMemberMessage: Function1<*, *>,
    val transactionsSection: ComposableLambda,
    val transactionsListState: LazyListState,
    val isBorrowersLoading: Boolean,
    val borrowersListState: LazyListState,
    val borrowers: List<*>,
    val borrowerSortType: String,
    val onBorrowerSearchChange: Function1<*, *>,
    val onBorrowerFilterChange: Function1<*, *>,
    val onBorrowerSortClick: () -> Unit,
    val onBorrowerFilterClick: () -> Unit,
    val loanAmount: String,
    val onBorrowerClick: Function1<*, *>,
    val onBorrowerEdit: Function1<*, *>,
    val onBorrowerDelete: Function1<*, *>,
    val onBorrowerCall: Function1<*, *>,
    val onBorrowerMessage: Function1<*, *>,
    val isScrolledUpState: MutableState<Boolean>,
    val isScrolledDownState: MutableState<Boolean>,
    val messagesActionVisible: Boolean,
    val messagesActionEnabled: Boolean,
    val messagesActionLoading: Boolean,
    val onMessagesAction: () -> Unit,
    val membersActionVisible: Boolean,
    val membersActionEnabled: Boolean,
    val membersActionLoading: Boolean,
    val onMembersAction: () -> Unit,
    val transactionsActionVisible: Boolean,
    val transactionsActionEnabled: Boolean,
    val transactionsActionLoading: Boolean,
    val onTransactionsAction: () -> Unit,
    val borrowersActionVisible: Boolean,
    val borrowersActionEnabled: Boolean,
    val borrowersActionLoading: Boolean,
    val onBorrowersAction: () -> Unit
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    // This body has no skip check, unlike FundEmptyStateContent, so each invocation recomposes it
    // in full.
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The remembered connection gets these holders instead of the raw values, because it is
        // constructed only once and must still be able to reach later inputs through them.
        val isSectionVisibleState = updatedTabState(isSectionVisible, composer)
        val onSectionVisibilityChangeState = updatedTabState(onSectionVisibilityChange, composer)
        val tabItemsState = updatedTabState(tabItems, composer)
        val selectedTabIndex = selectedTabIndex
        val selectedTabIndexState = updatedTabState(selectedTabIndex, composer)
        val onPageChangedState = updatedTabState(onPageChanged, composer)
        // Reading .value during composition records these two MutableStates as read by this pass.
        // The state objects themselves are also handed to the connection below.
        val scrolledUpState = updatedTabState(isScrolledUpState.value, composer)
        val scrolledDownState = updatedTabState(isScrolledDownState.value, composer)
        // True if any member sort, search, term, history, error or loading input is set. For
        // example, a memberSearchTerm of "ab" (length 2) alone gives true. All flags false, a
        // zero-length term and both nullable inputs null give false.
        val memberFilterActiveState = updatedTabState(
            memberSortEnabled || memberSearchEnabled || memberSearchTerm.length > 0 ||
                memberSearchHistory != null || memberSearchError != null || isMemberSearchLoading,
            composer
        )
        // This is the same test for the borrowers tab, built only from the borrower inputs.
        val borrowerFilterActiveState = updatedTabState(
            borrowerSortEnabled || borrowerSearchEnabled || borrowerSearchTerm.length > 0 ||
                borrowerSearchHistory != null || borrowerSearchError != null || isBorrowerSearchLoading,
            composer
        )
        // Shared nested scroll connection, created once and kept across recompositions
        var connection = composer.rememberedValue()
        // Composer.Empty marks a slot that has never been written, so the connection is built only
        // on the first pass. If different list state objects or scroll MutableState objects are
        // passed on a later pass, the connection does not see them.
        if (connection == Composer.Empty) {
            connection = TabManagerNestedScrollConnection(
                messagesListState,
                membersListState,
                transactionsListState,
                borrowersListState,
                tabItemsState,
                selectedTabIndexState,
                memberFilterActiveState,
                borrowerFilterActiveState,
                isSectionVisibleState,
                onSectionVisibilityChangeState,
                onPageChangedState,
                scrolledUpState,
                scrolledDownState,
                isScrolledUpState,
                isScrolledDownState
            )
            // Writing the connection into the slot just read is what lets later passes find it.
            // This rememberedValue call must keep its place among this body's slot reads so that
            // it lines up with the same slot each time.
            composer.updateRememberedValue(connection)
        }
        // This slot only ever receives the connection, so the cast holds as long as nothing else
        // is written at that position.
        val nestedScrollConnection = connection as TabManagerNestedScrollConnection
        // 0: messages, 1: members, 2: transactions, 3: borrowers
        when (selectedTabIndex) {
            0 -> {
                composer.startReplaceGroup(-757540818)
                // A section composes only once the details have loaded, because it reads fields of
                // fundDetails. Otherwise an empty inner group is opened under a shared key, so the
                // two endReplaceGroup calls below still match.
                if (isDetailsLoaded) {
                    composer.startReplaceGroup(-757500053)
                    // The second argument is the send-enabled flag. It is false whenever
                    // isFundClosed, and otherwise true if memberCanSendMessage is "1" or the
                    // viewer is the fund manager. For example, an open fund with the flag "0"
                    // viewed by a manager gives true, while a closed fund viewed by a manager
                    // gives false. The empty-state slot receives isFundClosed in the position
                    // FundEmptyStateContent names canSendMessage, so it chooses its title with the
                    // same test.
                    val params = FundMessagesSectionSlotParams(
                        nestedScrollConnection,
                        !isFundClosed && (fundDetails.lottery.memberCanSendMessage == "1" || isFundManager),
                        dragState,
                        onDragStopped,
                        fundDetails.messages,
                        fundDetails.lottery.id,
                        messagesListState,
                        fundDetails.safeCanManageFund,
                        composableLambdaInstance(
                            262763017, true,
                            FundEmptyStateContent(dragState, onDragStopped, isFundClosed, fundDetails, isFundManager)
                        ),
                        composableLambdaInstance(
                            -1344892278, true,
                            TabManagerComposable(
                                messagesActionVisible,
                                messagesActionEnabled,
                                messagesActionLoading,
                                onMessagesAction,
                                4
                            )
                        )
                    )
                    // The messages section is supplied from outside as a composable lambda that
                    // takes the params object, the composer and a changed mask of 0.
                    messagesSection.invoke(params, composer, 0)
                } else {
                    composer.startReplaceGroup(-778460269)
                }
                // These calls close the inner group first, then the outer group opened for this
                // tab.
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            }
            1 -> {
                composer.startReplaceGroup(-755178060)
                if (isDetailsLoaded) {
                    composer.startReplaceGroup(-755112030)
                    // The alias flag and the chat flag are true only for the exact string "1"; any
                    // other value turns them off.
                    val showAlias = fundDetails.lottery.showAlias == "1"
                    val m2mChatEnabled = fundDetails.lottery.m2mChatEnabled == "1"
                    // This is the action slot for the members tab. Each tab gives
                    // TabManagerComposable its own trailing integer, which is 5 here.
                    val actionSlot = composableLambdaInstance(
                        -1799178687, true,
                        TabManagerComposable(membersActionVisible, membersActionEnabled, membersActionLoading, onMembersAction, 5)
                    )
                    // The section receives the raw isSectionVisible rather than the holder from
                    // updatedTabState. The lambda is invoked directly below with the current
                    // composer and a changed mask of 0, so it composes inside the inner group just
                    // opened.
                    val membersSection: @Composable () -> Unit = { FundMembersSection(
                        dragState,
                        nestedScrollConnection,
                        userPhone,
                        memberSortType,
                        memberFilterType,
                        onMemberSortChange,
                        membersListState,
                        selectedMemberId,
                        memberSortEnabled,
                        memberSearchEnabled,
                        memberSearchTerm,
                        isMemberSearchLoading,
                        memberSearchError,
                        isSectionVisible,
                        onMemberSearchChange,
                        onMemberFilterChange,
                        onMemberSortClick,
                        onMemberFilterClick,
                        showAlias,
                        m2mChatEnabled,
                        onDragStopped,
                        memberItems,
                        onMemberClick,
                        onUpdateMember,
                        userRole,
                        isOwner,
                        onChatClick,
                        onMemberEdit,
                        onMemberDelete,
                        onMemberCall,
                        onMemberMessage,
                        isFundManager,
                        isFundClosed,
                        actionSlot
                    ) }
                    (membersSection as (Composer, Int) -> Unit).invoke(composer, 0)
                } else {
                    composer.startReplaceGroup(-778460269)
                }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            }
            2 -> {
                composer.startReplaceGroup(-752290565)
                if (isDetailsLoaded) {
                    composer.startReplaceGroup(-752248839)
                    // The transactions data comes from fundDetails.transactions and
                    // fundDetails.members, with showAlias computed inline by the same "1" test.
                    // TabComposableContent with 0 fills the second slot, and the action slot
                    // passes the integer 0.
                    val params = FundTransactionsSectionSlotParams(
                        TransactionsSectionParams(
                            isFundManager,
                            isOwner,
                            fundDetails.lottery.showAlias == "1",
                            nestedScrollConnection,
                            dragState,
                            onDragStopped,
                            fundDetails.transactions,
                            fundDetails.members,
                            transactionsListState,
                            fundDetails.lottery.fundName
                        ),
                        composableLambdaInstance(-2126841846, true, TabComposableContent(0, dragState, onDragStopped)),
                        composableLambdaInstance(
                            -895353781, true,
                            TabManagerComposable(
                                transactionsActionVisible,
                                transactionsActionEnabled,
                                transactionsActionLoading,
                                onTransactionsAction,
                                0
                            )
                        )
                    )
                    // The externally supplied transactions section composes the params inside this
                    // tab's inner group.
                    transactionsSection.invoke(params, composer, 0)
                } else {
                    composer.startReplaceGroup(-778460269)
                }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            }
            3 -> {
                composer.startReplaceGroup(-750096168)
                if (isDetailsLoaded) {
                    composer.startReplaceGroup(-750030138)
                    val showAlias = fundDetails.lottery.showAlias == "1"
                    // The borrowers tab takes its member list from fundDetails.members, not from
                    // the memberItems list the members tab shows.
                    val members = fundDetails.members
                    val m2mChatEnabled = fundDetails.lottery.m2mChatEnabled == "1"
                    // The action slot for the borrowers tab passes the integer 1 to
                    // TabManagerComposable.
                    val actionSlot = composableLambdaInstance(
                        1955996998, true,
                        TabManagerComposable(
                            borrowersActionVisible,
                            borrowersActionEnabled,
                            borrowersActionLoading,
                            onBorrowersAction,
                            1
                        )
                    )
                    // Only this section receives isBorrowersLoading and loanAmount. Like the
                    // members section, it is invoked inline with the current composer and a
                    // changed mask of 0.
                    val borrowersSection: @Composable () -> Unit = { FundBorrowersSection(
                        isBorrowersLoading,
                        dragState,
                        nestedScrollConnection,
                        onDragStopped,
                        borrowersListState,
                        borrowers,
                        borrowerSortType,
                        borrowerSortEnabled,
                        borrowerSearchEnabled,
                        borrowerSearchTerm,
                        isBorrowerSearchLoading,
                        borrowerSearchError,
                        isSectionVisible,
                        onBorrowerSearchChange,
                        onBorrowerFilterChange,
                        onBorrowerSortClick,
                        onBorrowerFilterClick,
                        members,
                        isOwner,
                        showAlias,
                        userPhone,
                        loanAmount,
                        m2mChatEnabled,
                        onBorrowerClick,
                        userRole,
                        onChatClick,
                        onBorrowerEdit,
                        onBorrowerDelete,
                        onBorrowerCall,
                        onBorrowerMessage,
                        isFundManager,
                        isFundClosed,
                        actionSlot
                    ) }
                    (borrowersSection as (Composer, Int) -> Unit).invoke(composer, 0)
                } else {
                    composer.startReplaceGroup(-778460269)
                }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            }
            else -> {
                // An index outside 0 to 3 emits only an empty group, under the same key used for
                // the not-loaded case, so nothing is shown.
                composer.startReplaceGroup(-778460269)
                composer.endReplaceGroup()
            }
        }
    }
}
