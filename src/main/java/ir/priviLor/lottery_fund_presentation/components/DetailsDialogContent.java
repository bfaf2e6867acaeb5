/*
 * Captures spacing, sizing and two color values so a details body can be drawn later as a
 * composable function of a Composer and an Integer. invoke switches on the variant: 0 draws the
 * member details dialog content and any other value draws the dashboard overview pager content.
 * Both receive the same four captured values in the same order.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;
import ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen.LotteryFundDashboardOverviewPagerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailsDialogContent implements Function2 {
    public final int variant;
    /**
     * Colors are held as raw long values and are passed unchanged to whichever content is drawn.
     */
    public final long primaryColor;
    public final long secondaryColor;
    public final Spacing spacing;
    public final Sizing sizing;

    public DetailsDialogContent(Spacing spacing, Sizing sizing, long primaryColor, long secondaryColor, int changed, int variant) {
        this.variant = variant;
        this.spacing = spacing;
        this.sizing = sizing;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            // Each branch does its own casts after the variant is chosen. The Integer's value is
            // discarded, and a fresh changed value from updateChangedFlags(1) is passed on.
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                MemberDetailsAlertDialogKt.MemberDetailsDialogContent(this.spacing, this.sizing, this.primaryColor, this.secondaryColor, composer, changed);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                LotteryFundDashboardOverviewPagerKt.DashboardOverviewPagerContent(this.spacing, this.sizing, this.primaryColor, this.secondaryColor, composer2, changed2);
                break;
        }
        return Unit.INSTANCE;
    }
}
