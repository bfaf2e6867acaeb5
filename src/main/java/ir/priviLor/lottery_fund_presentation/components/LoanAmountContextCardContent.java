/*
 * Captures a loan amount, an enabled flag, two colors and a modifier so the loan amount context
 * card can be drawn as a composable function of a Composer and an Integer; invoke forwards them
 * unchanged with a fresh changed value.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoanAmountContextCardContent implements Function2 {
    /**
     * The amount is a long, so values beyond the int range pass through without overflow.
     */
    public final long amount;
    public final long backgroundColor;
    public final long contentColor;
    public final boolean enabled;
    public final Modifier modifier;

    public LoanAmountContextCardContent(long amount, boolean enabled, long contentColor, long backgroundColor, Modifier modifier, int changed) {
        this.amount = amount;
        this.enabled = enabled;
        this.contentColor = contentColor;
        this.backgroundColor = backgroundColor;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        LoanAmountContextCardKt.LoanAmountContextCard(this.amount, this.enabled, this.contentColor, this.backgroundColor, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
