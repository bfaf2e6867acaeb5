/*
 * Captures a modifier, a label and value pair, spacing, sizing and an int, and replays one of
 * three composables when invoked. Variant 0 calls LoanDetailsAlertDialogKt.DetailRow, variant 1
 * calls LotteryFundItemHeaderKt.InfoChip, and any other value calls LotteryFundItemKt.InfoRow.
 * Each branch returns Unit after the call.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;
import ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen.LotteryFundItemHeaderKt;
import ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen.LotteryFundItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FundItemContent implements Function2 {
    public final int variant;
    public final Spacing spacing;
    public final Sizing sizing;
    public final Modifier modifier;
    public final String value;
    public final String label;
    /**
     * Variant 0 passes this unchanged as the last DetailRow argument; variants 1 and 2 OR it with
     * 1 and pass the result through RecomposeScopeImplKt.a as the first argument.
     */
    public final int changed;

    /**
     * Always builds variant 0, the DetailRow form.
     */
    public FundItemContent(Modifier modifier, String label, String value, Spacing spacing, Sizing sizing, int i, int changed) {
        this.variant = 0;
        this.modifier = modifier;
        this.label = label;
        this.value = value;
        this.spacing = spacing;
        this.sizing = sizing;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.variant) {
            case 0:
                ((Number) changedArg).intValue();
                // The argument order differs from the other branches: DetailRow takes the modifier
                // first and the composer after sizing, while InfoChip and InfoRow take the changed
                // value and the composer first.
                LoanDetailsAlertDialogKt.DetailRow(this.modifier, this.label, this.value, this.spacing, this.sizing, composer, RecomposeScopeImplKt.a(1), this.changed);
                break;
            case 1:
                // Sets the lowest bit before RecomposeScopeImplKt.a: a stored 4 becomes 5, and a
                // stored 5 stays 5.
                int different = this.changed | 1;
                ((Number) changedArg).intValue();
                LotteryFundItemHeaderKt.InfoChip(RecomposeScopeImplKt.a(different), composer, this.modifier, this.sizing, this.spacing, this.label, this.value);
                break;
            default:
                int different2 = this.changed | 1;
                ((Number) changedArg).intValue();
                LotteryFundItemKt.InfoRow(RecomposeScopeImplKt.a(different2), composer, this.modifier, this.sizing, this.spacing, this.label, this.value);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The caller picks the variant; 1 selects InfoChip, and any value other than 0 or 1 selects
     * InfoRow.
     */
    public FundItemContent(String label, String value, Spacing spacing, Sizing sizing, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.label = label;
        this.value = value;
        this.spacing = spacing;
        this.sizing = sizing;
        this.modifier = modifier;
        this.changed = changed;
    }
}
