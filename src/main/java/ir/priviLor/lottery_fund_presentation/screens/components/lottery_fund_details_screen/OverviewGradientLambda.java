/*
 * Captures four long values, a Sizing, a Modifier and a flag int, and re-invokes OverviewGradient
 * with them each time it receives a Composer. The flag int is ORed with 1 and passed through
 * RecomposeScopeImplKt.a; the other values go through unchanged.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.privilor.core_ui.Sizing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverviewGradientLambda implements Function2 {
    /**
     * The four long fields share a type. Keep them in this order, since a swap anywhere from the
     * constructor to the call would compile unnoticed.
     */
    public final long $colorPrimary;
    public final long $colorOnPrimary;
    public final long $colorGreen1;
    public final long $colorGreen2;
    public final Sizing $content;
    public final Modifier $modifier;
    /**
     * Flag value for the call. Invoke sends it as overviewCards | 1, so 0 becomes 1 and 6 becomes
     * 7.
     */
    public final int $overviewCards;

    public OverviewGradientLambda(long colorPrimary, long colorOnPrimary, long colorGreen1, long colorGreen2, Sizing sizing, Modifier modifier, int overviewCards) {
        this.$colorPrimary = colorPrimary;
        this.$colorOnPrimary = colorOnPrimary;
        this.$colorGreen1 = colorGreen1;
        this.$colorGreen2 = colorGreen2;
        this.$content = sizing;
        this.$modifier = modifier;
        this.$overviewCards = overviewCards;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        long colorPrimary = this.$colorPrimary;
        long colorOnPrimary = this.$colorOnPrimary;
        Sizing sizing = this.$content;
        Modifier modifier = this.$modifier;
        int overviewCards = this.$overviewCards;
        // OverviewGradient takes the four longs first, then sizing, modifier and composer, with
        // the flag value last.
        LotteryFundDashboardOverviewPagerKt.OverviewGradient(colorPrimary, colorOnPrimary, this.$colorGreen1, this.$colorGreen2, sizing, modifier, composer, RecomposeScopeImplKt.a(overviewCards | 1));
        return Unit.a;
    }
}
