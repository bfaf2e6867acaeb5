/*
 * Captures every argument PlanCard needs, from the Plan and its feature list to the selection and
 * click callbacks, and replays PlanCard with them when invoked with a Composer. The second invoke
 * argument is ignored, nothing is recomputed between calls, and Unit is returned.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import ir.priviLor.familybank.domain.model.response.services.get.plans.Plan;
import ir.priviLor.familybank.ui.screen.plans.components.subscription.SubscriptionPlanItemKt;
import ir.privilor.core.util.ServiceType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubscriptionPlanItemLambda implements Function2 {
    public final Modifier modifier;
    public final boolean selected;
    public final boolean enabled;
    public final Plan plan;
    public final List features;
    public final String title;
    public final boolean active;
    public final ServiceType serviceType;
    public final String subtitle;
    public final State state;
    public final Function1 onSelect;
    public final Function0 onClick;

    /**
     * $changed is accepted but not kept. Fields are stored without null checks, so a null plan or
     * list reaches PlanCard unchanged.
     */
    public SubscriptionPlanItemLambda(
            Modifier modifier,
            boolean selected,
            boolean enabled,
            Plan plan,
            List features,
            String title,
            boolean active,
            ServiceType serviceType,
            String subtitle,
            State state,
            Function1 onSelect,
            Function0 onClick,
            int $changed
    ) {
        this.modifier = modifier;
        this.selected = selected;
        this.enabled = enabled;
        this.plan = plan;
        this.features = features;
        this.title = title;
        this.active = active;
        this.serviceType = serviceType;
        this.subtitle = subtitle;
        this.state = state;
        this.onSelect = onSelect;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // PlanCard receives two masks, the first built from 1 and the second from 0, each through
        // updateChangedFlags. Fields go in the same order as the constructor's parameters, so
        // adding a parameter means updating both lists together.
        SubscriptionPlanItemKt.
                PlanCard(modifier, selected, enabled, plan, features, title
                        , active, serviceType, subtitle, state, onSelect
                        , onClick, composer, $changed, RecomposeScopeImplKt.updateChangedFlags(0));
        return Unit.INSTANCE;
    }
}
