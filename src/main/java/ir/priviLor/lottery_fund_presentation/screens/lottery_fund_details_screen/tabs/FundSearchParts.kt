package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundSearchMode

/**
 * The search bar's button handler: a shown search is cleared ([searchExpandedState] set false), else a
 * query the [mode] accepts is searched (set true); focus leaves the field first.
 */
internal fun fundMembersOnClear(
    isSearchActive: Boolean,
    query: String,
    mode: FundSearchMode,
    focusManager: FocusManager,
    searchExpandedState: MutableState<Boolean>,
): () -> Unit = {
    focusManager.clearFocus()
    searchExpandedState.value = !isSearchActive && mode.isValidQuery(query)
}

internal fun fundBorrowersOnClear(
    isSearchActive: Boolean,
    query: String,
    mode: FundSearchMode,
    focusManager: FocusManager,
    searchExpandedState: MutableState<Boolean>,
): () -> Unit = fundMembersOnClear(isSearchActive, query, mode, focusManager, searchExpandedState)

/** The hint under the search bar while a query is too short: the least number of characters, [count]. */
@Composable
internal fun ActivePlanCardContent(spacing: Spacing, count: Int, colors: ColorScheme) {
    Text(stringResource(R.string.fund_search_min_length, count), Modifier.padding(top = spacing.tiny.sdp),
        colors.error, style = MaterialTheme.typography.bodySmall)
}
