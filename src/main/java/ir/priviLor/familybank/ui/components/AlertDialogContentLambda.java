/*
 * Composable lambda that draws one of two text fields again, using the text, change callback and
 * modifier captured at construction. kind selects the target: 0 calls ReviewRatingTextField, and
 * any other value calls the lucky-draw WinnersTextField. Both branches pass the same three values
 * in the same order.
 */
package ir.priviLor.familybank.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.privilor.lucky_draw_presentation.components.LuckyDrawWinnersAlertDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AlertDialogContentLambda implements Function2 {
    public final int kind;
    public final String text;
    public final Function1 onValueChange;
    public final Modifier modifier;

    public AlertDialogContentLambda(String text, Function1 onValueChange, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both branches build the changed mask from the constant 1, so the mask does not depend on
        // the flags value given to the constructor.
        switch (this.kind) {
            case 0:
                ReviewRatingAlertDialogKt.ReviewRatingTextField(this.text, this.onValueChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                LuckyDrawWinnersAlertDialogKt.WinnersTextField(this.text, this.onValueChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
