/*
 * Captures the arguments of IntervalSlider and calls it when invoked with a Composer, returning
 * Unit.INSTANCE.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FundRepaymentScheduleSelectorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class FundRepaymentScheduleLambda2 implements Function2 {
    public final String title;
    public final String subtitle;
    public final float fraction;
    public final ClosedFloatingPointRange valueRange;
    public final int count;
    public final Function1 onChange;

    /**
     * The flags parameter is accepted but not stored; invoke always uses updateChangedFlags(1).
     */
    public FundRepaymentScheduleLambda2(String title, String subtitle, float fraction, ClosedFloatingPointRange valueRange, int count, Function1 onChange, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.fraction = fraction;
        this.valueRange = valueRange;
        this.count = count;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        FundRepaymentScheduleSelectorKt.IntervalSlider(title, subtitle, fraction, valueRange, count, onChange, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
