/*
 * Adds the borrowers section to a lazy list: an empty leading item, one FundBorrowerCard per
 * borrower, the caller's footer and an empty trailing item. Every card gets the same shared flags,
 * theme values, callbacks and the sheet and search states unchanged, so only the borrower differs
 * between cards.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

/**
 * With three borrowers this emits six items: empty, three cards, footer, empty.
 */
internal fun LazyListScope.fundBorrowersLazyList(
    borrowers: List<FundBorrower>,
    showTitle: Boolean,
    showSubtitle: Boolean,
    members: List<*>,
    isCompact: Boolean,
    title: String,
    isMember: Boolean,
    subtitle: String,
    isVisible: Boolean,
    isLoading: Boolean,
    spacing: Spacing,
    sizing: Sizing,
    onBorrowerClick: (Any?) -> Unit,
    onBorrowerAction: (Any?, Any?) -> Unit,
    onLoadMore: (Any?) -> Unit,
    onMemberClick: (Any?) -> Unit,
    sheetState: MutableState<*>,
    searchQueryState: MutableState<*>,
    footer: @Composable () -> Unit,
) {
    // Emits an item with no content, so the list keeps a leading slot even when borrowers is
    // empty.
    item { }

    // Keys must be unique within the list, since Compose rejects duplicate keys; keying by id
    // keeps each card's state with its borrower when the list reorders.
    items(
        items = borrowers,
        key = { borrower -> borrower.id },
    ) { borrower ->
        FundBorrowerCard(
            borrower,
            showTitle,
            showSubtitle,
            members,
            isCompact,
            title,
            isMember,
            subtitle,
            isVisible,
            isLoading,
            spacing,
            sizing,
            onBorrowerClick,
            onBorrowerAction,
            onLoadMore,
            onMemberClick,
            sheetState,
            searchQueryState,
        )
    }

    val footerWrapper = ComposableItemWrapper(footer)
    // Inside item, this is a LazyItemScope, so the LazyItemScope overload runs and just calls
    // footer.
    item { footerWrapper(this) }

    item { }
}
