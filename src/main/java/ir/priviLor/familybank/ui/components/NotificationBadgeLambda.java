/*
 * Composable lambda that draws NotificationBadge again with the captured modifier and count. Both
 * branches of the kind switch make the same call, so kind does not change what is drawn. The
 * captured changedBits always gain bit 1 before updateChangedFlags, so 4 becomes 5.
 */
package ir.priviLor.familybank.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotificationBadgeLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int count;
    public final int changedBits;

    /**
     * The parameters come in the order count, changedBits, kind, modifier, which differs from the
     * field order. The three leading ints can be swapped and still compile.
     */
    public NotificationBadgeLambda(int count, int changedBits, int kind, Modifier modifier) {
        this.kind = kind;
        this.modifier = modifier;
        this.count = count;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i;
        switch (this.kind) {
            case 0:
                i = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // changedBits is OR-ed with 1 first.
                NotificationBadgeKt.NotificationBadge(this.modifier, this.count, composer, i);
                break;
            default:
                i = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                NotificationBadgeKt.NotificationBadge(this.modifier, this.count, composer, i);
                break;
        }
        return Unit.INSTANCE;
    }
}
