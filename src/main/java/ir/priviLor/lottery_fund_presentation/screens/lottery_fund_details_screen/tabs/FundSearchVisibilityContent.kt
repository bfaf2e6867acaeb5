/*
 * Shows the search field for either the borrowers or the members section inside an animated
 * visibility block. Each branch builds its own remembered clear callback and passes it to
 * FundSearchComponent with a section-specific resource id. The other arguments pass through
 * unchanged.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager

import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundSearchMode

@Composable
internal fun AnimatedVisibilityScope.FundSearchVisibilityContent(
    isBorrowersSection: Boolean,
    query: String,
    isSearchActive: Boolean,
    mode: FundSearchMode,
    resultCount: Int,
    totalCount: Int,
    onQueryChange: (String) -> Unit,
    focusManager: FocusManager,
    searchExpandedState: MutableState<Boolean>,
    label: String,
) {
    // The branches differ only in the clear helper and the resource id passed on.
    if (isBorrowersSection) {
        // The callback is rebuilt only when one of these keys changes, so recompositions with the
        // same inputs reuse it.
        val onClear =
            remember(
                isSearchActive,
                query,
                mode,
                focusManager,
                searchExpandedState,
            ) {
                fundBorrowersOnClear(isSearchActive, query, mode, focusManager, searchExpandedState)
            }
        FundSearchComponent(
            query,
            isSearchActive,
            mode,
            resultCount,
            totalCount,
            2131756253,
            onQueryChange,
            onClear,
            label,
        )
    } else {
        // Keyed the same way as the borrowers branch, but it builds the callback with
        // fundMembersOnClear.
        val onClear =
            remember(
                isSearchActive,
                query,
                mode,
                focusManager,
                searchExpandedState,
            ) {
                fundMembersOnClear(isSearchActive, query, mode, focusManager, searchExpandedState)
            }
        FundSearchComponent(
            query,
            isSearchActive,
            mode,
            resultCount,
            totalCount,
            2131756319,
            onQueryChange,
            onClear,
            label,
        )
    }
}
