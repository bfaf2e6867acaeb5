/*
 * Captures the texts, color, spacing, sizing and click callback of a loan details dialog body so
 * it can be drawn later as a composable function of a Composer and an Integer. invoke forwards all
 * seven values in constructor order to LoanDetailsAlertDialogKt.LoanDetailsDialogContent.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoanDetailsAlertDialogContent implements Function2 {
    public final long color;
    public final String description;
    /**
     * Not called by this class; it is only passed on to the dialog content.
     */
    public final Function0 onClick;
    public final Sizing sizing;
    public final Spacing spacing;
    public final String subtitle;
    public final String title;

    public LoanDetailsAlertDialogContent(String title, String subtitle, String description, long color, Spacing spacing, Sizing sizing, Function0 onClick, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.color = color;
        this.spacing = spacing;
        this.sizing = sizing;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only type-checked and then dropped; the content always receives
        // updateChangedFlags(1) as its changed value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        LoanDetailsAlertDialogKt.LoanDetailsDialogContent(this.title, this.subtitle, this.description, this.color, this.spacing, this.sizing, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
