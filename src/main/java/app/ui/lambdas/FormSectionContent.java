/*
 * Holds a modifier and two strings and, when invoked with a Composer, draws one of six form or
 * dialog composables picked by variant. Each branch passes flags from RecomposeScopeImplKt.a, the
 * composer, the modifier, then value and label in that order, and returns Unit.a.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.priviLor.familybank.ui.screen.plans.PurchaseSubscriptionTermsAlertDialogKt;
import ir.priviLor.familybank.ui.screen.plans.PurchasedSubscriptionResultAlertDialogKt;
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FundFormSectionHeaderKt;
import ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen.ProfileAlertDialogKt;
import ir.privilor.lucky_draw_presentation.components.LuckyDrawWinnersAlertDialogKt;
import ir.privilor.transactions_presentaiton.components.EditTransactionAmountDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FormSectionContent implements Function2 {
    public final int variant;
    /**
     * Despite its name this holds the Modifier handed to every composable call.
     */
    public final Modifier getVersion;
    /**
     * Set from the constructor's second string and passed as the last argument of each call.
     */
    public final String label;
    /**
     * Set from the constructor's first string and passed just before label.
     */
    public final String value;

    /**
     * Watch the order: str goes to value and str2 to label, so FormSectionContent("a", "b", m, 0,
     * 0) calls FundFormSectionHeader with value "a" then label "b".
     */
    public FormSectionContent(String str, String str2, Modifier modifier, int flags, int variant) {
        this.variant = variant;
        this.value = str;
        this.label = str2;
        this.getVersion = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Variant mapping: 0 FundFormSectionHeader, 1 PlanFeatureRow, 2 LabelValueCard, 3
        // ProfileAlertDialog, 4 LuckyDrawWinnersAlertDialog, and any other value
        // EditTransactionAmountDialog.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                FundFormSectionHeaderKt.FundFormSectionHeader(RecomposeScopeImplKt.a(1), composer, this.getVersion, this.value, this.label);
                return Unit.a;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PurchaseSubscriptionTermsAlertDialogKt.PlanFeatureRow(RecomposeScopeImplKt.a(1), composer, this.getVersion, this.value, this.label);
                return Unit.a;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PurchasedSubscriptionResultAlertDialogKt.LabelValueCard(RecomposeScopeImplKt.a(1), composer, this.getVersion, this.value, this.label);
                return Unit.a;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ProfileAlertDialogKt.ProfileAlertDialog(RecomposeScopeImplKt.a(1), composer, this.getVersion, this.value, this.label);
                return Unit.a;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Only this branch builds its flags from the constant 7; the other five branches
                // use 1.
                LuckyDrawWinnersAlertDialogKt.LuckyDrawWinnersAlertDialog(RecomposeScopeImplKt.a(7), composer, this.getVersion, this.value, this.label);
                return Unit.a;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                EditTransactionAmountDialogKt.EditTransactionAmountDialog(RecomposeScopeImplKt.a(1), composer, this.getVersion, this.value, this.label);
                return Unit.a;
            }
        }
    }
}
