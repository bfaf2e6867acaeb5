package app.ui.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.priviLor.familybank.ui.screen.plans.components.active.TimerSectionKt;
import ir.priviLor.familybank.ui.screen.plans.PurchasedSubscriptionResultAlertDialogKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Passes the same title and subtitle to either TimerUnit or LabelValueCard; both take them in that
 * order.
 */
public final class TimerSectionLambda implements Function2 {
    public final int branch;// 0 - TimerSectionKt.TimerUnit | 1 - PurchasedSubscriptionResultAlertDialogKtKt.LabelValueCard
    public final String title;
    public final String subtitle;


    public TimerSectionLambda(String title, String subtitle, int $changed, int branch) {
        this.branch = branch;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object o, Object o2) {

        Composer composer = (Composer) o;
        switch (branch) {
            case 0 -> {
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                TimerSectionKt.TimerUnit(title, subtitle, composer, $changed);
            }
            default -> {
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // Every branch value other than 0 reaches LabelValueCard; the constant 1 is passed in
                // both cases.
                PurchasedSubscriptionResultAlertDialogKtKt.LabelValueCard(title, subtitle, Modifier.Companion, composer, $changed);
            }
        }
        return Unit.INSTANCE;
    }
}
