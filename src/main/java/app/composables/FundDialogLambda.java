/*
 * Holds a title, subtitle, modifier and flags, and when invoked with a Composer renders one of
 * four label rows picked by branch. The first constructor takes the branch as an argument, the
 * second fixes 0 and the third fixes 3. Branches 1 and 2 fold the stored flags into the value
 * given to RecomposeScopeImplKt.a. Branches 0 and 3 give it 1 and pass flags to the row as a
 * separate parameter.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.priviLor.familybank.ui.screen.plans.components.subscription.PriceAndSubscriptionSectionKt;
import ir.privilor.lottery_fund_presentation.components.ExportFundAlertDialogKt;
import ir.privilor.lottery_fund_presentation.components.transaction_request.RepaymentTransactionRequestItemKt;
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FundBackupUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FundDialogLambda implements Function2 {
    public final int branch;// 0 - PriceAndSubscriptionSectionKt.PriceLabel | 1 - FundBackupUiKt.BackupInfoRow | 2 - ExportFundAlertDialogKt.ExportInfoRow | 3 - RepaymentTransactionRequestItemKt.LabeledValue
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final int flags;

    /**
     * This is the only constructor that can reach branches 1 or 2. Without the trailing byte it
     * would have the same parameter types as the third constructor and would not compile.
     */
    public FundDialogLambda(String title, String subtitle, Modifier modifier, int flags
            , int branch,byte b) {
        this.branch = branch;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.flags = flags;
    }

    /**
     * Fixes branch 0, which calls PriceLabel. $changed is dropped.
     */
    public FundDialogLambda(Modifier modifier, String title, String subtitle , int flags, int $changed) {
        this.branch = 0;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.flags = flags;
    }

    /**
     * Fixes branch 3, which calls LabeledValue, and stores the last int as flags. ef is dropped.
     */
    public FundDialogLambda(String title, String subtitle, Modifier modifier , int ef, int flags) {
        this.branch = 3;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (branch) {
            case 0 -> {
                Composer composer = (Composer) o1;

                int $changed = RecomposeScopeImplKt.a(1);

                PriceAndSubscriptionSectionKt.PriceLabel(flags, $changed, composer
                        , modifier, title, subtitle);
            }
            case 1 -> {
                Composer composer = (Composer) o1;

                // Here the low bit is set on flags before the call, so flags 4 gives 5. In
                // branches 0 and 3, flags is instead passed to the row as its own argument.
                int $changed = RecomposeScopeImplKt.a(flags | 1);

                FundBackupUiKt.BackupInfoRow($changed, composer, modifier
                        , title, subtitle);
            }
            case 2 -> {
                Composer composer = (Composer) o1;

                int $changed = RecomposeScopeImplKt.a(flags | 1);

                ExportFundAlertDialogKt.ExportInfoRow($changed
                        , composer, modifier, title, subtitle);
            }
            default -> {
                Composer composer = (Composer) o1;

                int $changed = RecomposeScopeImplKt.a(1);
                RepaymentTransactionRequestItemKt.LabeledValue($changed, flags
                        , composer, modifier, title, subtitle);
            }
        }
        return Unit.INSTANCE;
    }
}
