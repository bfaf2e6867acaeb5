/*
 * Renders a list of services with an expanded flag through one of two same-named ServiceList
 * composables from different packages, chosen by branch. Each path passes a mask built from 1 and
 * returns Unit.
 */
package app.ui.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.priviLor.familybank.ui.screen.plans.components.active.ServiceListSectionKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ServiceListLambda implements Function2 {
    public final int branch;// 0 - active ServiceList | 1 - subscription ServiceList
    public final List services;
    public final boolean expanded;

    /**
     * ef is not stored. Branch 0 selects the active package's ServiceList, and any other value
     * selects the subscription one.
     */
    public ServiceListLambda(boolean expanded, int ef, int branch, List services) {
        this.branch = branch;
        this.services = services;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        switch (branch) {
            case 0 -> {
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ServiceListSectionKt.ServiceList(services, expanded, composer, $changed);
            }
            default -> {
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // The call is fully qualified because the imported ServiceListSectionKt already
                // refers to the active variant.
                ir.priviLor.familybank.ui.screen.plans.components.subscription.
                        ServiceListSectionKt.ServiceList(services, expanded, composer, $changed);
            }
        }
        return Unit.INSTANCE;
    }
}
