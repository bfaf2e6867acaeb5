/*
 * Wraps one of two title buttons as a composable function of a Composer and an Integer. The
 * constructor captures a title, sizing, click callback and variant, and invoke draws the button
 * that the variant picks. Variant 0 gives the lottery details action button, and every other value
 * gives the member details button, which is the only one that uses the sizing.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.core_ui.Sizing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogTextContent implements Function2 {
    public final Function0 onClick;
    public final Sizing sizing;
    public final String title;
    public final int variant;

    public AlertDialogTextContent(String title, Sizing sizing, Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.title = title;
        this.sizing = sizing;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // Both arguments are cast before the switch, so a wrong Composer type or a null or
        // non-Integer second argument throws before anything is drawn; the Integer's value itself
        // is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (variant) {
            case 0:
                // The loan details dialog of this version is LotteryDetailsAlertDialog: its ActionButton,
                // with the default modifier.
                LotteryDetailsAlertDialogKt.ActionButton(this.title, this.onClick, null, composer, RecomposeScopeImplKt.updateChangedFlags(1), 4);
                break;
            default:
                MemberDetailsAlertDialogKt.MemberDetailsButton(this.title, this.sizing, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
