/*
 * Zero-argument supplier that reports as a Boolean whether the captured LazyListState can scroll
 * in one direction. Variant 0 reads getCanScrollBackward and any other variant reads
 * getCanScrollForward. The state is read again on every call, so the answer follows the list's
 * current position.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class LazyListOffsetState implements Function0 {
    public final int switching_field;
    public final LazyListState $this_LazyListOffsetState;

    public LazyListOffsetState(LazyListState lazyListState, int variant) {
        this.switching_field = variant;
        this.$this_LazyListOffsetState = lazyListState;
    }

    @Override
    public final Object invoke() {
        int variant = this.switching_field;
        LazyListState lazyListState = this.$this_LazyListOffsetState;
        switch (variant) {
            case 0: {
                return Boolean.valueOf(lazyListState.getCanScrollBackward());
            }
            default: {
                return Boolean.valueOf(lazyListState.getCanScrollForward());
            }
        }
    }
}
