/*
 * Draws ShareAndRepaymentAlertDialogKt.ValueInputField from the captured title, message, callbacks
 * and modifier when invoked with a composer. Two constructors fill the same fields, and every
 * switch branch makes the identical call, so dialogKind only selects a branch, not what is drawn.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda3 implements Function2 {

    /**
     * Read only by the switch in invoke: 0, 1 and any other value each reach a branch with the
     * same call.
     */
    public final int dialogKind;
    public final String title;
    public final String message;
    public final Function1 onValueChange;
    public final Function0 onDismiss;
    public final Modifier modifier;

    /**
     * This constructor fixes dialogKind at 2, which falls to the default branch.
     */
    public DialogContentLambda3(String title, String message, Function1 onValueChange, Function0 onDismiss, Modifier modifier, int changed) {
        this.dialogKind = 2;
        this.title = title;
        this.message = message;
        this.onValueChange = onValueChange;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
    }

    /**
     * Unlike the first constructor, onValueChange comes between title and message, and dialogKind
     * is passed last. Since title and message are both String, a swapped call site still compiles
     * and just shows each text in the other's place.
     */
    public DialogContentLambda3(String title, Function1 onValueChange, String message, Function0 onDismiss, Modifier modifier, int changed, int $dialogKind) {
        this.dialogKind = $dialogKind;
        this.title = title;
        this.onValueChange = onValueChange;
        this.message = message;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object objComposer, Object objChanged) {
        // 0 selects the LoanDonationAlertDialog field and 1 the ShareAndRepaymentAlertDialog
        // field. Any other value, including negatives, selects the EditTransactionAmountDialog
        // field; the one ValueInputField in the build (ShareAndRepaymentAlertDialog.kt's) draws all
        // three. The incoming value is only null-checked, and a fixed 1 goes through
        // updateChangedFlags.
        switch (dialogKind) {
            case 0: {
                Composer composer = (Composer) objComposer;
                Integer changedInt = (Integer) objChanged;
                changedInt.getClass();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // The argument order differs from both constructors: modifier comes first, then
                // the two strings, then onDismiss before onValueChange.
                ShareAndRepaymentAlertDialogKt.ValueInputField(modifier, title, message, onDismiss, onValueChange, composer, $changed);
                break;
            }
            case 1: {
                Composer composer = (Composer) objComposer;
                Integer changedInt = (Integer) objChanged;
                changedInt.getClass();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ShareAndRepaymentAlertDialogKt.ValueInputField(modifier, title, message, onDismiss, onValueChange, composer, $changed);
                break;
            }
            default: {
                Composer composer = (Composer) objComposer;
                Integer changedInt = (Integer) objChanged;
                changedInt.getClass();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ShareAndRepaymentAlertDialogKt.ValueInputField(modifier, title, message, onDismiss, onValueChange, composer, $changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
