/*
 * Keeps the visibility flag, dismiss callback, modifier, colour, content lambda and masks of a
 * StyledDropdownMenu call. When invoked with a Composer, it calls
 * StyledDropdownMenuKt.StyledDropdownMenu again with them and returns Unit.
 */
package ir.privilor.core_ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class StyledDropdownMenuLambda implements Function2 {
    public final boolean visible;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final long color;
    /**
     * Stored as ComposableLambdaImpl and cast to Function3 in invoke to match the content
     * parameter of StyledDropdownMenu.
     */
    public final ComposableLambdaImpl content;
    public final int changed;
    public final int defaults;

    public StyledDropdownMenuLambda(boolean visible, Function0 onDismiss, Modifier modifier, long color, ComposableLambdaImpl content, int changed, int defaults) {
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.color = color;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Sets bit 0 of the stored mask, turning 0 into 1 or 16 into 17; the incoming Integer is
        // only cast-checked.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StyledDropdownMenuKt.StyledDropdownMenu(this.visible, this.onDismiss, this.modifier, this.color, (Function3) this.content, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
