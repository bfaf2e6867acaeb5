/*
 * Stores the nine arguments of a PainterActionButton call and replays them. invoke receives the
 * Composer, rebuilds the changed mask from the stored value, calls
 * ActionButtonKt.PainterActionButton and returns Unit. Unlike the icon lambda, it keeps and
 * forwards no defaults mask.
 */
package ir.privilor.core_ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonLambda implements Function2 {
    public final Modifier modifier;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String text;
    public final Painter painter;
    public final long color;
    public final Dp size;
    public final Function0 onClick;
    /**
     * The only mask kept; it feeds the flags computed in invoke.
     */
    public final int changed;

    public ActionButtonLambda(Modifier modifier, boolean firstFlag, boolean secondFlag, String text, Painter painter, long color, Dp size, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.text = text;
        this.painter = painter;
        this.color = color;
        this.size = size;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // OR with 1 turns on the lowest bit: a stored mask of 0 reaches updateChangedFlags as 1,
        // and a stored 1 stays 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ActionButtonKt.PainterActionButton(this.modifier, this.firstFlag, this.secondFlag, this.text, this.painter, this.color, this.size, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
