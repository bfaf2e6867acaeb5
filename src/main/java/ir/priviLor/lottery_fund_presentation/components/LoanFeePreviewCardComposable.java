/*
 * Stores the arguments of LoanFeePreviewCard and replays the call when invoked with a Composer. It
 * passes fee amount, term months, enabled flag, change callback, modifier and loading flag, in
 * that order.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoanFeePreviewCardComposable implements Function2 {
    public final int $$default;
    public final boolean $isEnabled;
    public final boolean $isLoading;
    public final Modifier $modifier;
    public final Function1 $onValueChange;
    public final long $feeAmount;
    public final int $termMonths;

    public LoanFeePreviewCardComposable(long j, int i, boolean z, Function1 function1, Modifier modifier, boolean z2, int i2, int i3) {
        this.$feeAmount = j;
        this.$termMonths = i;
        this.$isEnabled = z;
        this.$onValueChange = function1;
        this.$modifier = modifier;
        this.$isLoading = z2;
        // Taken from the last constructor argument and forwarded unchanged as the final argument
        // of LoanFeePreviewCard, after the changed flags built from 1.
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        LoanFeePreviewCardKt.LoanFeePreviewCard(this.$feeAmount, this.$termMonths, this.$isEnabled, this.$onValueChange, this.$modifier, this.$isLoading, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1), this.$$default);
        return Unit.INSTANCE;
    }
}
