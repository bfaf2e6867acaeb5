/*
 * Wraps one of four dialog sections as a composable function that takes a Composer and an Integer.
 * The instance holds a modifier and a variant number, and invoke renders one section with that
 * modifier. Variant 0 selects the export-fund section, 1 the fund description section, 2 the loan
 * donation section, and any other value the lottery details section.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlertDialogContent2 implements Function2 {
    public final Modifier modifier;
    public final int variant;

    public AlertDialogContent2(Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A variant outside 0 to 2, such as 3 or -1, draws the lottery details section and does
        // not fail.
        switch (variant) {
            case 0:
                ExportFundAlertDialogKt.ExportFundDialogSection(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                FundDescriptionAlertDialogKt.FundDescriptionDialogSection(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                LoanDonationAlertDialogKt.LoanDonationDialogSection(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                LotteryDetailsAlertDialogKt.LotteryDetailsDialogSection(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
