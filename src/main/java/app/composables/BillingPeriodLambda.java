/*
 * Defers a composable call so it can be rerun later. invoke takes a Composer as its first argument
 * and, depending on branch, draws either a billing period item or a selectable option with the
 * stored label, selected flag and click handler. Both paths pass updateChangedFlags(1) as the
 * change mask and return Unit.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.priviLor.familybank.ui.screen.plans.SubscriptionPlanScreenKt;
import ir.priviLor.familybank.ui.screen.plans.components.subscription.BillingPeriodSelectorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BillingPeriodLambda implements Function2 {
    public final int branch;// 0 - BillingPeriodSelectorKt | 1 - SubscriptionPlanScreenKt
    public final String label;
    public final boolean selected;
    public final Function0 onClick;


    /**
     * $changed is not kept, because invoke always rebuilds the mask from 1. Any branch value other
     * than 0 reaches SelectableOption.
     */
    public BillingPeriodLambda(String label, boolean selected, Function0 onClick, int $changed, int branch) {
        this.branch = branch;
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;

        switch (branch) {
            case 0 -> {
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                BillingPeriodSelectorKt.BillingPeriodItem(label, selected, onClick, composer, $changed);
            }
            default -> {
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                SubscriptionPlanScreenKt.SelectableOption(label, selected, onClick, composer, $changed);
            }
        }
        return Unit.INSTANCE;
    }
}
