/*
 * Replays one of two composables from stored values, with the constructor used fixing variant.
 * Variant 0 calls FundScrollFadeLazyList with a fade height, modifier, list state, padding,
 * vertical arrangement and bounds callback. Variant 1 calls AmountItem and reuses the same fields
 * for different types. The Object-typed fields are cast back in invoke, so each must hold what its
 * constructor stored.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;
import ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen.LotteryFundDashboardOverviewPagerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScrollFadeComposable implements Function2 {
    // Selects which composable is called; set by the constructor used.
    public final int variant;
    public final Object $arrangement;
    public final int $$changed;
    public final long $fadeHeight;
    public final Modifier $modifier;
    public final Object $onBoundsBottomChanged;
    public final Object $paddingValues;
    public final Object $state;

    /**
     * The last int becomes $$changed. This variant forwards it in the final argument position,
     * after flags built from 1.
     */
    public ScrollFadeComposable(long j, Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, Arrangement.Vertical vertical, Function1 function1, int i, int i2) {
        this.variant = 0;
        this.$fadeHeight = j;
        this.$modifier = modifier;
        this.$state = lazyListState;
        this.$paddingValues = paddingValues;
        this.$arrangement = vertical;
        this.$onBoundsBottomChanged = function1;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        switch (this.variant) {
            case 0:
                FundScrollFadeModifierKt.FundScrollFadeLazyList(this.$fadeHeight, this.$modifier, (LazyListState) this.$state, (PaddingValues) this.$paddingValues, (Arrangement.Vertical) this.$arrangement, (Function1) this.$onBoundsBottomChanged, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1), this.$$changed);
                break;
            default:
                Composer composer = (Composer) obj;
                // Here $fadeHeight carries the long amount, $state and $paddingValues carry the
                // two strings, $arrangement the Spacing and $onBoundsBottomChanged the Sizing. The
                // flags get bit 0 forced on, so 4 becomes 5.
                LotteryFundDashboardOverviewPagerKt.AmountItem(this.$fadeHeight, (String) this.$state, (String) this.$paddingValues, (Spacing) this.$arrangement, (Sizing) this.$onBoundsBottomChanged, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets variant 1. Field names follow the other variant, so the casts in invoke must stay in
     * step with this assignment order.
     */
    public ScrollFadeComposable(long j, String str, String str2, Spacing spacing, Sizing sizing, Modifier modifier, int i) {
        this.variant = 1;
        this.$fadeHeight = j;
        this.$state = str;
        this.$paddingValues = str2;
        this.$arrangement = spacing;
        this.$onBoundsBottomChanged = sizing;
        this.$modifier = modifier;
        this.$$changed = i;
    }
}
