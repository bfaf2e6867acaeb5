/*
 * Keeps the text, flag, two ints, click callback and modifier of a BaseInfoAlertDialogItem call.
 * When invoked with a Composer, it calls BaseInfoAlertDialogKt.BaseInfoAlertDialogItem once more
 * with the same values. The Integer argument of invoke is only cast-checked, so a non-Integer
 * throws ClassCastException.
 */
package ir.privilor.core_ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BaseInfoAlertDialogLambda2 implements Function2 {
    public final String text;
    public final boolean flag;
    public final int firstInt;
    public final int secondInt;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    public BaseInfoAlertDialogLambda2(String text, boolean flag, int firstInt, int secondInt, Function0 onClick, Modifier modifier, int changed) {
        this.text = text;
        this.flag = flag;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The mask comes from changed with bit 0 set; for changed 4, the value handed to
        // updateChangedFlags is 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BaseInfoAlertDialogKt.BaseInfoAlertDialogItem(this.text, this.flag, this.firstInt, this.secondInt, this.onClick, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
