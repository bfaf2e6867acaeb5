/*
 * Captures the arguments of PriceAndSubscriptionSection and replays the call with them when
 * invoked with a Composer. It ignores the second argument and returns Unit.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import ir.priviLor.familybank.ui.screen.plans.components.subscription.PriceAndSubscriptionSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PriceSectionLambda implements Function2 {
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final long amount;
    public final State state;
    public final boolean loading;
    public final boolean expanded;
    public final Function0 onClick;

    /**
     * $changed is not stored, because on replay the mask is always built from 1 rather than from
     * the caller's value.
     */
    public PriceSectionLambda(boolean enabled, String title, String subtitle, long amount, State state,
                              boolean loading, boolean expanded, Function0 onClick, int $changed) {
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.amount = amount;
        this.state = state;
        this.loading = loading;
        this.expanded = expanded;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o2) {

        Composer composer = (Composer) o;

        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);

        // The order must match the section's parameters exactly. title and subtitle are both
        // Strings, and enabled, loading and expanded are all booleans, so a swap would still
        // compile.
        PriceAndSubscriptionSectionKt.PriceAndSubscriptionSection(enabled, title, subtitle
                , amount, state, loading, expanded, onClick, composer,
                $changed);
        return Unit.INSTANCE;
    }
}
