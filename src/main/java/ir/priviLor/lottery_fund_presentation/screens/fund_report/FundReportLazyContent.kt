/*
 * Fills a lazy list for the fund report screen. In order it adds a range header, a sticky tab bar,
 * the main item content, a gap and, when a summary exists, a section chosen by state.variant
 * followed by the detail items. A final spacer is always added. The MutableState holders are
 * shared with the caller. When a detail item is tapped, the lambda stores it in filterState and
 * then writes the branch's variant number into shareNoteState.
 */
package ir.privilor.lottery_fund_presentation.screens.fund_report

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_domain.model.response.report.FundReportDetailItem

/**
 * The opt-in is there for stickyHeader, which is marked as an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
class FundReportLazyContent(
    val key: String,
    val state: FundReportState,
    val backgroundColor: Long,
    val spacing: Spacing,
    val isCompact: Boolean,
    val sizing: Sizing,
    val rangeOpen: MutableState<Boolean>,
    val rangeSelected: MutableState<Boolean>,
    val viewModel: FundReportViewModel,
    val tabSelected: MutableState<Int>,
    val cashFilterState: MutableState<Boolean>,
    val loanFilterState: MutableState<Boolean>,
    val filterState: MutableState<FundReportDetailItem?>,
    val shareNoteState: MutableState<Int?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(key = "range") {
            FundReportRangeHeader(
                backgroundColor = backgroundColor,
                spacing = spacing,
                state = state,
                isCompact = isCompact,
                sizing = sizing,
                rangeOpen = rangeOpen,
                rangeSelected = rangeSelected,
            )
        }
        // As a sticky header, the tab bar stays pinned at the top while the items below it scroll.
        scope.stickyHeader(key = "tabs") {
            FundReportTabs(
                backgroundColor = backgroundColor,
                spacing = spacing,
                state = state,
                viewModel = viewModel,
                isCompact = isCompact,
                sizing = sizing,
                tabSelected = tabSelected,
            )
        }
        // The caller's key must differ from the fixed keys used here ("range", "tabs", "body-gap"
        // and the section keys), because LazyColumn rejects duplicate keys.
        scope.item(key = key) {
            FundReportItemContent(
                backgroundColor = backgroundColor,
                spacing = spacing,
                isCompact = isCompact,
                sizing = sizing,
                cashFilterState = cashFilterState,
                state = state,
                viewModel = viewModel,
                filterState = loanFilterState
            )
        }
        scope.item(key = "body-gap") {
            FundReportSpacer(spacing)
        }
        // Copying the summary into a local value keeps the null check valid inside the item
        // lambdas below.
        val summary = state.summary
        if (summary != null) {
            // The when has no else branch, so a variant outside 0..3 adds no section and no detail
            // items, though the trailing spacer is still added.
            when (state.variant) {
                0 -> {
                    scope.item(key = "overview-attention") {
                        FundReportAttention(
                            state = state,
                            summary = summary,
                            viewModel = viewModel,
                        )
                    }
                    // The comparison row is added only when summary.comparison.available is true,
                    // so variant 0 shows either one section item or two.
                    if (summary.comparison.available) {
                        scope.item(key = "previous-comparison") {
                            FundReportPreviousComparison(
                                summary = summary,
                            )
                        }
                    }
                    // The tapped item is stored before shareNoteState is set. In each branch
                    // shareNoteState receives that branch's own number, so here a tap leaves it at
                    // 0.
                    fundReportDetailItems(scope, state, viewModel) { item ->
                        filterState.value = item
                        shareNoteState.value = 0
                    }
                }

                1 -> {
                    scope.item(key = "loan-filters") {
                        FundReportLoanFilters(
                            state = state,
                            viewModel = viewModel,
                        )
                    }
                    fundReportDetailItems(scope, state, viewModel) { item ->
                        filterState.value = item
                        shareNoteState.value = 1
                    }
                }

                2 -> {
                    scope.item(key = "share-note") {
                        FundReportShareNote(
                            state = state,
                            viewModel = viewModel,
                        )
                    }
                    fundReportDetailItems(scope, state, viewModel) { item ->
                        filterState.value = item
                        shareNoteState.value = 2
                    }
                }

                3 -> {
                    scope.item(key = "cash-filters") {
                        FundReportCashFilters(
                            state = state,
                            viewModel = viewModel,
                        )
                    }
                    fundReportDetailItems(scope, state, viewModel) { item ->
                        filterState.value = item
                        shareNoteState.value = 3
                    }
                }
            }
        }
        // This spacer closes the list in every case, whether or not a summary was present.
        scope.item {
            FundReportSpacer(spacing)
        }
    }
}
