/*
 * Restart callback for two button composables. Each instance stores a button's text, enabled and
 * loading flags, click handler, modifier and changed flags, and when invoked with a Composer it
 * calls one button composable again with those saved arguments. Which constructor was used fixes
 * switching_field and so picks the target: 0 calls DisplayAlertDialogKt.LoadingActionButton, and
 * any other value calls TransactionRequestAlertDialogKt.GradientButton. The two constructors take
 * the same values and differ only in parameter order.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.privilor.lottery_fund_presentation.components.transaction_request.TransactionRequestAlertDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonLambda implements Function2 {
    /**
     * Set by the constructors and never changed afterwards: the text-first constructor with
     * enabled and loading flags early sets 1, the one taking onClick second sets 0.
     */
    public final int switching_field;
    /**
     * Changed flags saved at construction; invoke uses these, not the integer it receives.
     */
    public final int $$changed;
    public final boolean $isEnabled;
    public final boolean $isLoading;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final String $text;

    public ActionButtonLambda(String text, boolean isEnabled, boolean isLoading, Function0 onClick, Modifier modifier, int changed) {
        this.switching_field = 1;
        this.$text = text;
        this.$isEnabled = isEnabled;
        this.$isLoading = isLoading;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.switching_field) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // ORing 1 into the saved flags sets their lowest bit before updateChangedFlags, so
                // a saved 4 is sent as updateChangedFlags(5). The call's argument order follows
                // LoadingActionButton (text, onClick, modifier, flags) and must be kept if that
                // signature changes.
                DisplayAlertDialogKt.LoadingActionButton(this.$text, this.$onClick, this.$modifier, this.$isEnabled, this.$isLoading, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // GradientButton takes the flags in a different order (text, enabled, loading,
                // onClick, modifier) and an extra trailing int, passed here as 0.
                TransactionRequestAlertDialogKt.GradientButton(this.$text, this.$isEnabled, this.$isLoading, this.$onClick, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the LoadingActionButton variant; its parameter order mirrors that call.
     */
    public ActionButtonLambda(String text, Function0 onClick, Modifier modifier, boolean isEnabled, boolean isLoading, int changed) {
        this.switching_field = 0;
        this.$text = text;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$isEnabled = isEnabled;
        this.$isLoading = isLoading;
        this.$$changed = changed;
    }
}
