/*
 * Packs the arguments of one of three dialog-related composables into a single Function2 so they
 * can be called later with a Composer and a changed value. Each constructor fixes mode to 0, 1 or
 * 2 and stores its arguments in shared Object fields whose names do not describe what they hold.
 * invoke switches on mode, casts the fields back to the types that constructor stored, and calls
 * the matching composable. The changed argument of invoke is never read, and every path returns
 * Unit.INSTANCE.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import ir.privilor.lottery_fund_presentation.components.LotteryDetailsAlertDialogKt;
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FundRepaymentScheduleSelectorKt;
import ir.privilor.messages_presantation.components.SupportOnlineAlertDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The Object fields are shared by all three modes, so a field's real type depends on which
 * constructor ran; the casts in invoke succeed only because each branch reads the fields with the
 * types its own constructor wrote.
 */
public final class AlertDialogLambda implements Function2 {
    public final int mode;
    public final String title;
    public final Object onConfirm;
    public final Object onDismiss;
    public final int number;
    public final boolean enabled;
    public final Object onCancel;
    public final Object onExtra;
    public final Object onAction;
    public final Object onClose;
    public final Modifier modifier;

    /**
     * In mode 1 every slot holds a String. The flags parameter is not stored, so invoke uses a
     * fixed updateChangedFlags(1) instead.
     */
    public AlertDialogLambda(String title, String onConfirm, String onDismiss, int number, boolean enabled, String onCancel, String onExtra, String onAction, String onClose, Modifier modifier, int flags) {
        this.mode = 1;
        this.title = title;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.number = number;
        this.enabled = enabled;
        this.onCancel = onCancel;
        this.onExtra = onExtra;
        this.onAction = onAction;
        this.onClose = onClose;
        this.modifier = modifier;
    }

    /**
     * In mode 0 the first two slots hold Strings and onCancel through onClose hold Function1
     * callbacks; flags is again dropped.
     */
    public AlertDialogLambda(boolean enabled, String title, int number, String onConfirm, String onDismiss, Function1 onCancel, Function1 onExtra, Function1 onAction, Function1 onClose, Modifier modifier, int flags) {
        this.mode = 0;
        this.enabled = enabled;
        this.title = title;
        this.number = number;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onCancel = onCancel;
        this.onExtra = onExtra;
        this.onAction = onAction;
        this.onClose = onClose;
        this.modifier = modifier;
    }

    /**
     * In mode 2 the two Painters go into onConfirm and onDismiss and the four Function0 actions
     * fill the remaining slots. The trailing int is kept in number, which this mode later ORs with
     * 1 to build its flags.
     */
    public AlertDialogLambda(boolean enabled, String title, Painter onConfirm, Painter onDismiss, Function0 onCancel, Function0 onExtra, Function0 onAction, Function0 onClose, Modifier modifier, int number) {
        this.mode = 2;
        this.enabled = enabled;
        this.title = title;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onCancel = onCancel;
        this.onExtra = onExtra;
        this.onAction = onAction;
        this.onClose = onClose;
        this.modifier = modifier;
        this.number = number;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Mode 2 is handled by default, so any mode other than 0 or 1 would take this branch; only
        // the third constructor sets 2.
        switch (this.mode) {
            default: {
                Painter firstPainter = (Painter)this.onConfirm;
                Painter secondPainter = (Painter)this.onDismiss;
                Function0 cancelAction = (Function0)this.onCancel;
                Function0 extraAction = (Function0)this.onExtra;
                Function0 mainAction = (Function0)this.onAction;
                Function0 closeAction = (Function0)this.onClose;
                Composer composer = (Composer)composerArg;
                // Here number carries the caller's flags rather than a count, and bit 0 is forced
                // on before updateChangedFlags. For example, a stored 4 becomes 4 | 1 = 5.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                SupportOnlineAlertDialogKt.SupportOnlineAlertDialog(this.enabled, this.title, firstPainter, secondPainter, cancelAction, extraAction, mainAction, closeAction, this.modifier, composer, updatedFlags, 0);
                break;
            }
            case 1: {
                String firstText = (String)this.onConfirm;
                String secondText = (String)this.onDismiss;
                String thirdText = (String)this.onCancel;
                String fourthText = (String)this.onExtra;
                String fifthText = (String)this.onAction;
                String sixthText = (String)this.onClose;
                Composer composer = (Composer)composerArg;
                // Unlike mode 2, modes 1 and 0 ignore any flags given to their constructors and
                // always start from 1.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // The argument order differs from the field order. title comes first, then the
                // first two texts, then number and enabled, then the other four texts and the
                // modifier.
                LotteryDetailsAlertDialogKt.TransactionDetailsCard(this.title, firstText, secondText, this.number, this.enabled, thirdText, fourthText, fifthText, sixthText, this.modifier, composer, updatedFlags, 0);
                break;
            }
            case 0: {
                String firstText = (String)this.onConfirm;
                String secondText = (String)this.onDismiss;
                Function1 cancelCallback = (Function1)this.onCancel;
                Function1 extraCallback = (Function1)this.onExtra;
                Function1 actionCallback = (Function1)this.onAction;
                Function1 closeCallback = (Function1)this.onClose;
                Composer composer = (Composer)composerArg;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // This call passes no trailing 0 after the flags, unlike the other two calls in
                // this method.
                FundRepaymentScheduleSelectorKt.RepaymentScheduleSelector(this.enabled, this.title, this.number, firstText, secondText, cancelCallback, extraCallback, actionCallback, closeCallback, this.modifier, composer, updatedFlags);
            }
        }
        return Unit.INSTANCE;
    }
}
