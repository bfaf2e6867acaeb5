package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs

import ir.privilor.lottery_fund_presentation.R
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import ir.privilor.core.util.UiText
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing

/**
 * The members tab's body (MembersSectionContent replays it): the member list (FundListContent) under
 * the tab's drag and nested scroll, a failed search's retry card above it, and the tab's action slot. The
 * search field is drawn by the tabs (LotteryFundDetailsTabs).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun FundMembersSection(
    dragState: DraggableState,
    nestedScrollConnection: NestedScrollConnection,
    userPhone: String,
    sortLabel: String,
    filterLabel: String,
    onSortChange: Function1<*, *>,
    listState: LazyListState,
    searchInput: String,
    isSearchVisible: Boolean,
    hasSearched: Boolean,
    searchQuery: String,
    isSearchLoading: Boolean,
    searchError: UiText?,
    isHeaderExpanded: Boolean,
    onSearchInputChange: Function1<*, *>,
    onSearchVisibilityChange: Function1<*, *>,
    onSearch: () -> Unit,
    onClearSearch: () -> Unit,
    showAlias: Boolean,
    canSendMessage: Boolean,
    onDragStopped: () -> Unit,
    members: List<*>,
    onMemberClick: Function1<*, *>,
    onUpdateMember: Function4<*, *, *, *, *>,
    userRole: String,
    isOwner: Boolean,
    onChatClick: Function2<*, *, *>,
    onMemberEdit: Function1<*, *>,
    onMemberDelete: Function1<*, *>,
    onMemberCall: Function1<*, *>,
    onMemberMessage: Function1<*, *>,
    isFundManager: Boolean,
    isFundClosed: Boolean,
    actionSlot: ComposableLambda,
) {
    val dialogState = remember { mutableStateOf(false) }
    val selectedState = remember { mutableStateOf<LotteryFundMember?>(null) }
    Column(Modifier.fillMaxSize().nestedScroll(nestedScrollConnection)
        .draggable(dragState, Orientation.Horizontal, onDragStopped = { onDragStopped() })) {
        // A failed search shows its message above the list; its retry is [onSearch] (the card's body,
        // FundDetailsActionContent, reads its flag as loading and its ints as the loading, fallback and button texts).
        searchError?.let { RetryCard(Modifier.fillMaxWidth(), false, it, R.string.please_wait, R.string.something_went_wrong, R.string.try_again, onSearch) }
        FundListContent(LocalSpacing.current, Modifier.fillMaxSize(), listState, members, isHeaderExpanded, userPhone,
            showAlias, isFundManager && !isFundClosed, canSendMessage, userRole, LocalSizing.current, onMemberClick,
            { _: Any?, _: Any? -> }, onMemberDelete, onMemberEdit, isOwner, actionSlot, dialogState, selectedState,
            remember { mutableStateOf(isFundClosed) })(currentComposer, 0)
    }
}
