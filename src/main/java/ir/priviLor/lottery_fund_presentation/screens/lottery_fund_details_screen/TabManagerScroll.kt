package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * rememberUpdatedState for the compiled tab body (FundDetailsTabContent), which holds the composer:
 * the remembered state takes [value] on every composition.
 */
fun <T> updatedTabState(value: T, composer: Composer): State<T> {
    var state = composer.rememberedValue()
    if (state == Composer.Empty) {
        state = mutableStateOf(value)
        composer.updateRememberedValue(state)
    }
    @Suppress("UNCHECKED_CAST")
    return (state as MutableState<T>).also { it.value = value }
}

/**
 * The tabs' nested scroll (FundDetailsTabContent remembers one): scrolling the open tab's list up
 * folds the fund's header away; pulling down at the top of the list unfolds it, unless the tab's
 * search keeps the list filtered (members 1, borrowers 3). The tabs' list states are in tab order
 * (messages, members, transactions, borrowers).
 */
@Suppress("UNUSED_PARAMETER")
class TabManagerNestedScrollConnection(
    private val messagesListState: LazyListState,
    private val membersListState: LazyListState,
    private val transactionsListState: LazyListState,
    private val borrowersListState: LazyListState,
    private val tabItems: State<List<*>>,
    private val selectedTabIndex: State<Int>,
    private val memberFilterActive: State<Boolean>,
    private val borrowerFilterActive: State<Boolean>,
    private val isSectionVisible: State<Boolean>,
    private val onSectionVisibilityChange: State<Function1<*, *>>,
    onPageChanged: State<Function2<*, *, *>>,
    scrolledUp: State<Boolean>,
    scrolledDown: State<Boolean>,
    private val isScrolledUpState: MutableState<Boolean>,
    private val isScrolledDownState: MutableState<Boolean>,
) : NestedScrollConnection {

    private fun setSectionVisible(visible: Boolean) {
        @Suppress("UNCHECKED_CAST")
        (onSectionVisibilityChange.value as (Boolean) -> Unit)(visible)
        isScrolledUpState.value = !visible
        isScrolledDownState.value = visible
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (available.y < 0f && isSectionVisible.value) setSectionVisible(false)
        return Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val index = selectedTabIndex.value
        val list = listOf(messagesListState, membersListState, transactionsListState, borrowersListState).getOrNull(index)
        val filtered = (index == 1 && memberFilterActive.value) || (index == 3 && borrowerFilterActive.value)
        val atTop = list == null || (list.firstVisibleItemIndex == 0 && list.firstVisibleItemScrollOffset == 0)
        if (available.y > 0f && !isSectionVisible.value && atTop && !filtered && index < tabItems.value.size) {
            setSectionVisible(true)
        }
        return Offset.Zero
    }
}
