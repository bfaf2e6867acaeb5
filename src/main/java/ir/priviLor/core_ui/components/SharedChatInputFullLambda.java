/*
 * Captures the two texts, two callbacks, flags, number, action, modifier and size of a
 * SharedChatInputField call, and repeats that call when invoked with a Composer. invoke derives
 * its mask from a fixed constant rather than from stored state, so every replay passes the same
 * flags.
 */
package ir.privilor.core_ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SharedChatInputFullLambda implements Function2 {
    public final String text;
    public final Function1 textCallback;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String secondText;
    public final int number;
    public final Function0 action;
    public final Function1 secondCallback;
    public final Modifier modifier;
    public final float size;
    /**
     * Forwarded as the last SharedChatInputField argument.
     */
    public final int defaults;

    public SharedChatInputFullLambda(String text, Function1 textCallback, boolean firstFlag, boolean secondFlag, String secondText, int number, Function0 action, Function1 secondCallback, Modifier modifier, float size, int changed, int defaults) {
        this.text = text;
        this.textCallback = textCallback;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.secondText = secondText;
        this.number = number;
        this.action = action;
        this.secondCallback = secondCallback;
        this.modifier = modifier;
        this.size = size;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // This mask depends neither on the incoming Integer, which is only cast-checked, nor on
        // any field.
        int flags = RecomposeScopeImplKt.updateChangedFlags(12582913);
        // The arguments keep the constructor's order, with the Composer and the mask inserted
        // after size.
        SharedChatInputUiKt.SharedChatInputField(this.text, this.textCallback, this.firstFlag, this.secondFlag, this.secondText, this.number, this.action, this.secondCallback, this.modifier, this.size, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
