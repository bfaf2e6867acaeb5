/*
 * Captures every argument of one IconActionButton call so that Compose can replay it. The
 * constructor copies the ten values into final fields, and invoke, given a Composer, calls
 * ActionButtonKt.IconActionButton again with them. The second argument of invoke is only checked
 * to be an Integer; the mask that is passed on comes from the stored changed field.
 */
package ir.privilor.core_ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonIconLambda implements Function2 {
    public final Modifier modifier;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final ImageVector imageVector;
    public final Dp size;
    public final long color;
    public final String text;
    public final Function0 onClick;
    /**
     * Bit mask from the original call; invoke sets bit 0 on it before reuse.
     */
    public final int changed;
    public final int defaults;

    public ActionButtonIconLambda(Modifier modifier, boolean firstFlag, boolean secondFlag, ImageVector imageVector, Dp size, long color, String text, Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.imageVector = imageVector;
        this.size = size;
        this.color = color;
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // For example, a stored 6 becomes 7 before updateChangedFlags; defaults is forwarded
        // untouched as the last argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ActionButtonKt.IconActionButton(this.modifier, this.firstFlag, this.secondFlag, this.imageVector, this.size, this.color, this.text, this.onClick, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
