/*
 * Replays one of three small composables with a boolean and an int. Variant 0 calls
 * LoanDonationAlertDialogKt.DonationHeader, variant 1 calls FundHelpContentKt.FundUsageIntro, and
 * variant 2 calls HeaderKt.StatusBadge. The content field holds a Modifier for the first two and a
 * String for the third, and each constructor fixes the variant so the cast in invoke matches what
 * it stored.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.privilor.lottery_fund_presentation.screens.fund_usage.FundHelpContentKt;
import ir.privilor.lucky_draw_presentation.components.HeaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HelpHeaderContent implements Function2 {
    public final int variant;
    public final boolean enabled;
    /**
     * Modifier for variants 0 and 1, String for variant 2; the default branch casts it to String.
     */
    public final Object content;
    /**
     * Passed as a plain value to DonationHeader and FundUsageIntro; for StatusBadge it is ORed
     * with 1 and used as the argument to RecomposeScopeImplKt.a.
     */
    public final int value;

    public HelpHeaderContent(int value, String text, boolean enabled) {
        this.variant = 2;
        this.enabled = enabled;
        this.content = text;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Modifier modifier = (Modifier) this.content;
                ((Number) changedArg).intValue();
                // DonationHeader and FundUsageIntro get fixed values, 1 and 7, from
                // RecomposeScopeImplKt.a rather than anything derived from the stored fields.
                LoanDonationAlertDialogKt.DonationHeader(this.value, RecomposeScopeImplKt.a(1), (Composer) composerArg, modifier, this.enabled);
                break;
            case 1:
                Modifier modifier2 = (Modifier) this.content;
                ((Number) changedArg).intValue();
                FundHelpContentKt.FundUsageIntro(this.value, RecomposeScopeImplKt.a(7), (Composer) composerArg, modifier2, this.enabled);
                break;
            default:
                String text = (String) this.content;
                ((Number) changedArg).intValue();
                HeaderKt.StatusBadge(RecomposeScopeImplKt.a(this.value | 1), (Composer) composerArg, text, this.enabled);
                break;
        }
        return Unit.INSTANCE;
    }

    public HelpHeaderContent(int value, boolean enabled, Modifier modifier, int i) {
        this.variant = 0;
        this.value = value;
        this.enabled = enabled;
        this.content = modifier;
    }

    public HelpHeaderContent(boolean enabled, int value, Modifier modifier, int i) {
        this.variant = 1;
        this.enabled = enabled;
        this.value = value;
        this.content = modifier;
    }
}
