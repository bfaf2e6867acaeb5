/*
 * Retains the three flags, click callback, two float values, modifier and masks of a
 * SharedChatInputActions call. invoke, given a Composer, calls
 * SharedChatInputUiKt.SharedChatInputActions again with those values and returns Unit. The
 * incoming Integer is only cast-checked and never read.
 */
package ir.privilor.core_ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SharedChatInputContentLambda implements Function2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 onClick;
    public final float firstValue;
    public final float secondValue;
    public final Modifier modifier;
    public final boolean thirdFlag;
    public final int changed;
    /**
     * Passed without change as the last SharedChatInputActions argument.
     */
    public final int defaults;

    public SharedChatInputContentLambda(boolean firstFlag, boolean secondFlag, Function0 onClick, float firstValue, float secondValue, Modifier modifier, boolean thirdFlag, int changed, int defaults) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onClick = onClick;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.modifier = modifier;
        this.thirdFlag = thirdFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Bit 0 is forced on in the stored mask before updateChangedFlags, so 2 becomes 3.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SharedChatInputUiKt.SharedChatInputActions(this.firstFlag, this.secondFlag, this.onClick, this.firstValue, this.secondValue, this.modifier, this.thirdFlag, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
