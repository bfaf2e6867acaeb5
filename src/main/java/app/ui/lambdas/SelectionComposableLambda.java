/*
 * Repeats one of seven option or button composables that share four inputs: a label, an enabled
 * flag, a click callback and a modifier. Kind 0 draws a currency option and 1 a payment-method
 * option. Kinds 2 to 4 draw the primary, secondary and text buttons of the profile alert, 5 draws
 * an image-selector option, and any other value draws an alert-dialog button. Every target
 * receives the same stored values, but each call lists them in the parameter order its own
 * composable expects.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.priviLor.familybank.ui.components.AssistanceProfileAlertKt;
import ir.privilor.lottery_fund_presentation.components.transaction_request.ImageSelectorKt;
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FundCurrencySelectorKt;
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FundPaymentMethodSelectorKt;
import ir.privilor.transactions_presentaiton.components.DisplayAlertDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectionComposableLambda implements Function2 {
    /**
     * Set to 6 by the first constructor and to the caller's value by the second. Any value outside
     * 0 to 5 draws the dialog button.
     */
    public final int kind;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onClick;
    public final String label;

    /**
     * Takes modifier, label, onClick and enabled in that order, unlike the second constructor.
     */
    public SelectionComposableLambda(int i, Modifier modifier, String label, Function0 onClick, boolean enabled) {
        // The int argument is not used; this constructor always selects the dialog branch.
        this.kind = 6;
        this.label = label;
        this.onClick = onClick;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    /**
     * Takes label, enabled, onClick and modifier, the same order PaymentMethodOption uses. The
     * last int selects the branch.
     */
    public SelectionComposableLambda(String label, boolean enabled, Function0 onClick, Modifier modifier, int i, int kind) {
        this.kind = kind;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        int kind = this.kind;
        String label = this.label;
        boolean enabled = this.enabled;
        Function0 onClick = this.onClick;
        Modifier modifier = this.modifier;
        switch (kind) {
            case 0:
                // The modifier comes first here and in every branch except kind 1.
                FundCurrencySelectorKt.CurrencyOptionItem(modifier, label, onClick, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                // The only target that takes label and enabled before onClick and takes the
                // modifier last.
                FundPaymentMethodSelectorKt.PaymentMethodOption(label, enabled, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                AssistanceProfileAlertKt.ProfileAlertPrimaryButton(modifier, label, onClick, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 3:
                AssistanceProfileAlertKt.ProfileAlertSecondaryButton(modifier, label, onClick, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 4:
                AssistanceProfileAlertKt.ProfileAlertTextButton(modifier, label, onClick, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 5:
                // This branch alone passes 49 instead of 1 to updateChangedFlags.
                ImageSelectorKt.ImageSelectorOption(modifier, label, onClick, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                break;
            default:
                DisplayAlertDialogKt.AlertDialogButton(modifier, label, onClick, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
