/*
 * Composable lambda that runs NotificationPermissionHandler again with the captured modifier and
 * result callback. Both branches of the kind switch make the same call, so every kind value gives
 * the same result.
 */
package ir.priviLor.familybank.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NotificationPermissionLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Function0 onResult;

    /**
     * kind is the last parameter, after flags. Both are plain ints, so callers must keep this
     * order or a kind value lands in flags.
     */
    public NotificationPermissionLambda(Modifier modifier, Function0 onResult, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // The changed mask always starts from 1; no default is used (0).
                NotificationPermissionHandlerKt.NotificationPermissionHandler(this.modifier, this.onResult, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                break;
            default:
                NotificationPermissionHandlerKt.NotificationPermissionHandler(this.modifier, this.onResult, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
