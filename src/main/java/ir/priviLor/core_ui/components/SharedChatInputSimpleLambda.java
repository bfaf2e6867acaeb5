/*
 * Replays a SharedChatInputLabel call with the stored text, modifier and size, and returns Unit
 * from invoke.
 */
package ir.privilor.core_ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SharedChatInputSimpleLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final float size;

    public SharedChatInputSimpleLambda(String text, Modifier modifier, float size, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The mask is built from the constant 1 alone, so the replay is the same whatever Integer
        // arrives; that Integer is only cast-checked.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        SharedChatInputUiKt.SharedChatInputLabel(this.text, this.modifier, this.size, composer, flags);
        return Unit.INSTANCE;
    }
}
