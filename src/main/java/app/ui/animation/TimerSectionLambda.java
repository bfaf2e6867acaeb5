package app.ui.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.priviLor.familybank.ui.screen.plans.components.active.TimerSectionKt;
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FundRepaymentScheduleSelectorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Passes the same title and subtitle to either TimerUnit or ValueCard; both take them in that
 * order.
 */
public final class TimerSectionLambda implements Function2 {
    public final int branch;// 0 - TimerSectionKt.TimerUnit | 1 - FundRepaymentScheduleSelectorKt.ValueCard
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
                int $changed = RecomposeScopeImplKt.a(1);
                TimerSectionKt.TimerUnit(title, subtitle, composer, $changed);
            }
            default -> {
                int $changed = RecomposeScopeImplKt.a(1);
                // Every branch value other than 0 reaches ValueCard; the constant 1 is passed in
                // both cases.
                FundRepaymentScheduleSelectorKt.ValueCard(title, subtitle, composer, $changed);
            }
        }
        return Unit.INSTANCE;
    }
}
