/*
 * Draws LoanFeePreviewCardKt.LoanFeePreviewCard from captured values with a plain
 * Modifier.Companion, so the card never gets a caller's modifier. flags is kept from construction
 * and passed through as the last argument, after the changed flags derived from the constant 1.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoanFeePreviewLambda implements Function2 {

    public final long amount;
    public final int label;
    public final boolean isPositive;
    public final Function1 onValueChange;
    public final boolean isEnabled;
    public final int flags;

    /**
     * amount is a long and label an int. The order amount, label, isPositive, onValueChange,
     * isEnabled matches the call in invoke, which inserts the modifier before isEnabled.
     */
    public LoanFeePreviewLambda(long amount, int label, boolean isPositive, Function1 onValueChange, boolean isEnabled, int changedFlags, int flags) {
        this.amount = amount;
        this.label = label;
        this.isPositive = isPositive;
        this.onValueChange = onValueChange;
        this.isEnabled = isEnabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object objComposer, Object objChanged) {
        Composer composer = (Composer) objComposer;
        Integer changedInt = (Integer) objChanged;
        changedInt.getClass();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        LoanFeePreviewCardKt.LoanFeePreviewCard(this.amount, this.label, this.isPositive, this.onValueChange, Modifier.Companion, this.isEnabled, composer, $changed, this.flags);
        return Unit.INSTANCE;
    }
}
