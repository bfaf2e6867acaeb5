package ir.privilor.lottery_fund_presentation.screens.fund_report;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Reports whether another page should be requested. It is always false while loading is disallowed
 * or already running.
 */
public final class LazyListLoadMoreCheck implements Function0<Boolean> {
    public final LazyListState $listState;
    public final boolean $canLoadMore;
    public final boolean $isLoading;

    public LazyListLoadMoreCheck(LazyListState lazyListState, boolean canLoadMore, boolean isLoading) {
        this.$listState = lazyListState;
        this.$canLoadMore = canLoadMore;
        this.$isLoading = isLoading;
    }

    @Override
    public final Boolean invoke() {
        LazyListItemInfo itemInfo = (LazyListItemInfo) CollectionsKt.lastOrNull(this.$listState.getLayoutInfo().getVisibleItemsInfo());
        // With no item info the index is 0, so an empty result only qualifies when the item count is 3
        // or less.
        int index = itemInfo != null ? itemInfo.getIndex() : 0;
        boolean canLoadMore = this.$canLoadMore;
        // The threshold is three below the item count. For example, with 20 items, an index of 17 or more
        // returns true.
        return Boolean.valueOf(canLoadMore && !this.$isLoading && index >= this.$listState.getLayoutInfo().getTotalItemsCount() + (-3));
    }
}
