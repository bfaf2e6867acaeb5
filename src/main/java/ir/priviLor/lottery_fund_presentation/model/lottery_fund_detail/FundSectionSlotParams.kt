package ir.privilor.lottery_fund_presentation.model.lottery_fund_detail

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.LotteryMessages

/**
 * What the details' messages tab hands its slot (the group messages section): the tab's scroll and
 * drag, whether the user may send, the fund's messages, its empty state and its action button.
 */
data class FundMessagesSectionSlotParams(
    val nestedScrollConnection: NestedScrollConnection,
    val isExpanded: Boolean,
    val draggableState: DraggableState,
    val onRefresh: () -> Unit,
    val messages: List<LotteryMessages>,
    val fundId: String,
    val lazyListState: LazyListState,
    val actions: Boolean,
    val topContent: ComposableLambda,
    val bottomContent: ComposableLambda,
)

/** What the details' transactions tab hands its slot: the section's values, its empty state and its action button. */
data class FundTransactionsSectionSlotParams(
    val sectionParams: TransactionsSectionParams,
    val topContent: ComposableLambda,
    val bottomContent: ComposableLambda,
)
