/*
 * Replays one of two labelled composables using a stored label and int. Branch 0 calls
 * ServiceSection with the int as data. Any other branch calls RangeLabel and uses the int as its
 * change flags. Which path runs is set by the constructor that was used.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.priviLor.familybank.ui.screen.plans.components.subscription.ServiceListSectionKt;
import ir.privilor.lottery_fund_presentation.screens.fund_report.components.FundReportRangeComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ServiceRangeLambda implements Function2 {
    public final int branch;
    public final String label;
    public final int value;

    /**
     * The two-argument form selects RangeLabel, so value 4 becomes updateChangedFlags(5).
     */
    public ServiceRangeLambda(String label, int value) {
        this.branch = 1;
        this.label = label;
        this.value = value;
    }

    /**
     * The three-argument form always selects ServiceSection, passes value as data and starts the
     * mask from 1.
     */
    public ServiceRangeLambda(String label, int value, int branch) {
        this.branch = 0;
        this.label = label;
        this.value = value;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        switch (branch) {
            case 0 -> {
                int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);

                ServiceListSectionKt.ServiceSection(label, value, composer, $dirty);
            }
            default -> {
                // in this branch the stored value is the change mask
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(value | 1);

                FundReportRangeComponentsKt.RangeLabel(label, composer, $changed2);
            }
        }
        return Unit.INSTANCE;
    }
}
