/*
 * Answers one yes-or-no question about a scroll position each time it is invoked. It reads the
 * current value and maximum from the ScrollState, so the answer follows scrolling.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function0;

public final class ScrollStateCheck implements Function0 {
    // 0: scrolled away from the top, otherwise: not yet at the end.
    public final int variant;
    public final ScrollState $scrollState;

    public ScrollStateCheck(ScrollState scrollState, int i) {
        this.variant = i;
        this.$scrollState = scrollState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ScrollState scrollState = this.$scrollState;
                // With a maximum of 300, value 0 gives false here and true in the other branch,
                // while value 300 gives true here and false there. A maximum of 0 makes both
                // false.
                return Boolean.valueOf(scrollState.getValue() > 0);
            default:
                ScrollState scrollState2 = this.$scrollState;
                return Boolean.valueOf(scrollState2.getValue() < scrollState2.getMaxValue());
        }
    }
}
