/*
 * Draws a loan amount warning message in a captured color when invoked with a Composer and an
 * Integer. The variant chooses a switch branch, but each of the three branches makes the same call
 * with the same warning and color, so any variant value, including a negative one, renders the
 * same message.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoanAmountContextWarningContent implements Function2 {
    /**
     * The color is kept as a raw long and passed unchanged to the message.
     */
    public final long color;
    public final int variant;
    public final LoanAmountContextWarning warning;

    public LoanAmountContextWarningContent(LoanAmountContextWarning warning, long color, int changed, int variant) {
        this.variant = variant;
        this.warning = warning;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (variant) {
            case 0:
                LoanAmountContextCardKt.LoanAmountWarningMessage(this.warning, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                LoanAmountContextCardKt.LoanAmountWarningMessage(this.warning, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                LoanAmountContextCardKt.LoanAmountWarningMessage(this.warning, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
