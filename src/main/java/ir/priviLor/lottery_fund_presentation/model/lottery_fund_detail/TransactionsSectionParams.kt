/*
 * Bundles what the transactions section takes into one immutable value: visibility flags, scroll
 * and drag state, a swipe callback, the transaction and member lists, and the fund name.
 */
package ir.privilor.lottery_fund_presentation.model.lottery_fund_detail

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/**
 * Both lists are typed as Any?, so their elements may be of any type, including null.
 */
data class TransactionsSectionParams(
    val isAdmin: Boolean,
    val showPhone: Boolean,
    val showAlias: Boolean,
    val nestedScrollConnection: NestedScrollConnection,
    val draggableState: DraggableState,
    val updateTabIndexBasedOnSwipe: () -> Unit,
    val transactions: List<Any?>,
    val members: List<Any?>,
    val listState: LazyListState,
    val fundName: String
)
