/*
 * Replays one OverviewPagerCard call from the captured Spacing, Sizing, seven long values and one
 * int. The fields are passed back in the card's parameter order, followed by the composer. The
 * flag value passed comes from the constant 1 through RecomposeScopeImplKt.a, not from any field.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverviewPagerCardLambda implements Function2 {
    public final long $colorPrimary;
    public final long $colorSecondary;
    public final long $colorTertiary;
    /**
     * $changed is an ordinary int argument passed sixth, between the longs. It is not the flag
     * value.
     */
    public final int $changed;
    public final Spacing $content;
    public final Sizing $contentPadding;
    public final long $gradientColors3;
    public final long $overviewPagerCards;
    public final long $pagerItems;
    public final long $pagerState;

    /**
     * Seven long parameters share a type. The constructor and invoke both keep the order
     * colorPrimary, colorSecondary, colorTertiary, changed, gradientColors3, overviewPagerCards,
     * pagerItems, pagerState. The trailing flags int is not kept.
     */
    public OverviewPagerCardLambda(Spacing spacing, Sizing sizing, long colorPrimary, long colorSecondary, long colorTertiary, int changed, long gradientColors3, long overviewPagerCards, long pagerItems, long pagerState, int flags) {
        this.$content = spacing;
        this.$contentPadding = sizing;
        this.$colorPrimary = colorPrimary;
        this.$colorSecondary = colorSecondary;
        this.$colorTertiary = colorTertiary;
        this.$changed = changed;
        this.$gradientColors3 = gradientColors3;
        this.$overviewPagerCards = overviewPagerCards;
        this.$pagerItems = pagerItems;
        this.$pagerState = pagerState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments follow the field order listed at the constructor. A reordering of the longs
        // would compile and silently pass the wrong values.
        LotteryFundDashboardOverviewPagerKt.OverviewPagerCard(this.$content, this.$contentPadding, this.$colorPrimary, this.$colorSecondary, this.$colorTertiary, this.$changed, this.$gradientColors3, this.$overviewPagerCards, this.$pagerItems, this.$pagerState, composer, RecomposeScopeImplKt.a(1));
        return Unit.a;
    }
}
