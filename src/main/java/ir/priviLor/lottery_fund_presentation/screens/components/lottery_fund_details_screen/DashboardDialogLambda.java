/*
 * Chooses between two label composables by $variant: OverviewPagerLabel from the overview pager or
 * AlertDialogLabel from the transactions components. Both get the same arguments in the same
 * order: a flag value from $updated, the composer, the Sizing, the Spacing and the context string.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;
import ir.privilor.transactions_presentaiton.components.TransactionAlertDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DashboardDialogLambda implements Function2 {
    public final int $variant;
    public final String $context;
    public final Sizing $floatingTabBar;
    public final Spacing $spacing;
    public final int $updated;

    /**
     * The Spacing is stored in $spacing and the Sizing in $floatingTabBar. Both calls in invoke
     * take the Sizing before the Spacing.
     */
    public DashboardDialogLambda(String context, Spacing spacing, Sizing sizing, int updated, int variant) {
        this.$variant = variant;
        this.$context = context;
        this.$spacing = spacing;
        this.$floatingTabBar = sizing;
        this.$updated = updated;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.$variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only 0 is matched, so 1, -1 or any other int renders the alert-dialog label.
        switch (variant) {
            case 0:
                // $updated | 1 keeps the stored bits and sets bit 0, so 2 becomes 3 and 3 stays 3.
                LotteryFundDashboardOverviewPagerKt.OverviewPagerLabel(RecomposeScopeImplKt.a(this.$updated | 1), composer, this.$floatingTabBar, this.$spacing, this.$context);
                break;
            default:
                TransactionAlertDialogKt.AlertDialogLabel(RecomposeScopeImplKt.a(this.$updated | 1), composer, this.$floatingTabBar, this.$spacing, this.$context);
                break;
        }
        return Unit.a;
    }
}
