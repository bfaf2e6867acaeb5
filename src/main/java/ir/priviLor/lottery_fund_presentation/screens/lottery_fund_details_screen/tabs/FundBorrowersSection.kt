/*
 * Shows the borrowers tab: a full-size box takes the tab's nested scroll and horizontal drag, and
 * inside it the borrower list from LoanListContent is built and run with the current composer.
 * Card actions reach the caller's callbacks, with deletes and transaction requests merged into one
 * two-value callback by BorrowerActionDispatch. Both flags passed to the list that read
 * !isFundClosed switch off together once the fund is closed.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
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
 * The borrowers tab's body (BorrowersSectionContent replays it): the borrower list (LoanListContent)
 * under the tab's drag and nested scroll, and the tab's action slot. The search values are the tab's
 * search state; its field is drawn by the search component (out of the build).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun FundBorrowersSection(
    isLoading: Boolean,
    dragState: DraggableState,
    nestedScrollConnection: NestedScrollConnection,
    onDragStopped: () -> Unit,
    listState: LazyListState,
    borrowers: List<*>,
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
    members: List<*>,
    isOwner: Boolean,
    showAlias: Boolean,
    userPhone: String,
    loanAmount: String,
    canSendMessage: Boolean,
    onBorrowerClick: Function1<*, *>,
    userRole: String,
    onTransactionRequest: Function2<*, *, *>,
    onBorrowerEdit: Function1<*, *>,
    onBorrowerDelete: Function1<*, *>,
    onRepayment: Function1<*, *>,
    onMessage: Function1<*, *>,
    isFundManager: Boolean,
    isFundClosed: Boolean,
    actionSlot: ComposableLambda,
) {
    // Starts as null and is handed to LoanListContent; remember keeps the same holder across
    // recompositions.
    val sheetState = remember { mutableStateOf<Any?>(null) }
    // Seeded from searchInput only on first composition; remember has no key, so later searchInput
    // values do not reset it.
    val queryState = remember { mutableStateOf(searchInput) }
    // The connection sees the list's scrolls, horizontal drags go to dragState, and the stop
    // handler drops the drag velocity and just calls onDragStopped.
    Box(Modifier.fillMaxSize().nestedScroll(nestedScrollConnection)
        .draggable(dragState, Orientation.Horizontal, onDragStopped = { onDragStopped() })) {
        // LoanListContent returns a composable lambda, invoked here at once with the current
        // composer and a changed mask of 0.
        LoanListContent(LocalSpacing.current, Modifier.fillMaxSize(), listState, borrowers, !isFundClosed, isOwner,
            members, isFundManager, userPhone, canSendMessage, userRole, !isFundClosed, isLoading, LocalSizing.current,
            onBorrowerClick, BorrowerActionDispatch(onTransactionRequest, onBorrowerDelete), onRepayment, onMessage, actionSlot,
            sheetState, queryState)(currentComposer, 0)
    }
}

/** The cards' one two-value callback: a delete (no flag) goes to [onDelete], a transaction request to [onRequest]. */
@Suppress("UNCHECKED_CAST")
private class BorrowerActionDispatch(private val onRequest: Function2<*, *, *>, private val onDelete: Function1<*, *>) :
    (Any?, Any?) -> Unit {
    /**
     * For example, invoke(b, null) calls onDelete(b), while invoke(b, x) calls onRequest(b, x).
     */
    override fun invoke(borrower: Any?, flag: Any?) {
        // The casts are unchecked because of erasure, so an argument of the wrong type fails only
        // inside the target callback.
        if (flag == null) (onDelete as (Any?) -> Unit)(borrower) else (onRequest as (Any?, Any?) -> Unit)(borrower, flag)
    }
}
