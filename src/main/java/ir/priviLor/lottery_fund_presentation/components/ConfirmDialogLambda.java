/*
 * Wraps a call to SelectLoanDonationTypeAlertDialogKt.ActionItem as a Compose function of
 * (composer, changed), so the four captured values can be drawn again with whatever composer it is
 * given. Both switch branches make the same call, so dialogKind does not change what is drawn.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogLambda implements Function2 {

    public final int dialogKind;
    public final String title;
    public final String message;
    public final Function0 onConfirm;
    public final Modifier modifier;

    /**
     * The constructor takes modifier before title, message and onConfirm, while invoke passes
     * modifier last. Because title and message are both String, swapping them at a call site still
     * compiles and only shows up as swapped text.
     */
    public ConfirmDialogLambda(int changed, int $dialogKind, Modifier modifier, String title, String message, Function0 onConfirm) {
        this.dialogKind = $dialogKind;
        this.title = title;
        this.message = message;
        this.onConfirm = onConfirm;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object objComposer, Object objChanged) {
        switch (dialogKind) {
            case 0: {
                Composer composer = (Composer) objComposer;
                Integer changedInt = (Integer) objChanged;
                changedInt.getClass();
                // The incoming changed value is only null-checked. The flags come from the
                // constant 1, whose bit 0 is the Compose force bit, so ActionItem is asked to run
                // rather than skip.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                SelectLoanDonationTypeAlertDialogKt.ActionItem(title, message, onConfirm, modifier, composer, $changed);
                break;
            }
            default: {
                Composer composer = (Composer) objComposer;
                Integer changedInt = (Integer) objChanged;
                changedInt.getClass();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                SelectLoanDonationTypeAlertDialogKt.ActionItem(title, message, onConfirm, modifier, composer, $changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
