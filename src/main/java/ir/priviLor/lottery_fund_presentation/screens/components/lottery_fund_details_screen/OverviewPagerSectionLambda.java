/*
 * Replays one OverviewPagerSection call from the captured Spacing and Sizing, two ints, four longs
 * and one more int. The values go back in constructor order, followed by the composer. The flag
 * value comes from the constant 1, not from any field.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverviewPagerSectionLambda implements Function2 {
    public final long $backgroundColor;
    /**
     * Plain argument passed in the middle of the list, after $pagerState4. Despite its name, it
     * does not feed the flag value.
     */
    public final int $changed;
    public final long $colorTertiary;
    public final Spacing $content;
    public final Sizing $contentPadding;
    public final long $overviewCards;
    public final int $pagerItems;
    public final int $pagerState;
    public final long $pagerState4;

    /**
     * Parameter types run int, int, long, long, int, long, long after the Sizing. Neighbours of
     * the same type can be swapped without a compile error. The trailing flags int is not kept.
     */
    public OverviewPagerSectionLambda(Spacing spacing, Sizing sizing, int pagerItems, int pagerState, long overviewCards, long pagerState4, int changed, long colorTertiary, long backgroundColor, int flags) {
        this.$content = spacing;
        this.$contentPadding = sizing;
        this.$pagerItems = pagerItems;
        this.$pagerState = pagerState;
        this.$overviewCards = overviewCards;
        this.$pagerState4 = pagerState4;
        this.$changed = changed;
        this.$colorTertiary = colorTertiary;
        this.$backgroundColor = backgroundColor;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The call follows the constructor's order exactly; only the composer and flag value are
        // appended.
        LotteryFundDashboardOverviewPagerKt.OverviewPagerSection(this.$content, this.$contentPadding, this.$pagerItems, this.$pagerState, this.$overviewCards, this.$pagerState4, this.$changed, this.$colorTertiary, this.$backgroundColor, composer, RecomposeScopeImplKt.a(1));
        return Unit.a;
    }
}
