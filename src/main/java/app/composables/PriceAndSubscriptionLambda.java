/*
 * Replays the subscribe button. invoke casts its first argument to a Composer and calls
 * SubscribeButton with the stored modifier, the enabled and visible flags and the click handler,
 * then returns Unit.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.priviLor.familybank.ui.screen.plans.components.subscription.PriceAndSubscriptionSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class  PriceAndSubscriptionLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onClick;
    public final int flags;
    public PriceAndSubscriptionLambda(Modifier modifier , boolean enabled, boolean visible,Function0 onClick , int flags){
        this.modifier = modifier;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;

        // The low bit of the stored flags is set before updateChangedFlags, so flags 0 becomes 1
        // and 6 becomes 7. The second invoke argument is unused.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        PriceAndSubscriptionSectionKt.
                SubscribeButton
                        ( modifier, enabled, visible, onClick, composer, $changed);
        return Unit.INSTANCE;
    }
}
