/*
 * Defers a call to NotificationOptionCard until it is invoked with a Composer. The two
 * constructors differ only in parameter order and in the mode they record (0 or 1). Both branches
 * of invoke make the identical call, so mode has no effect on the output. The constructor's flags
 * and invoke's changed argument are both ignored in favour of updateChangedFlags(1).
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.lottery_fund_presentation.components.FundNotificationPreferencesAlertDialogKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BackupDialogLambda implements Function2 {
    public final int mode;
    public final String title;
    public final String message;
    public final boolean flagA;
    public final boolean flagB;
    public final Function1 onChange;

    /**
     * Here the booleans come first. They land in the same fields the other constructor fills, so
     * the two orders give the same result.
     */
    public BackupDialogLambda(boolean flagA, boolean flagB, String title, String message, Function1 onChange, int flags) {
        this.mode = 0;
        this.flagA = flagA;
        this.flagB = flagB;
        this.title = title;
        this.message = message;
        this.onChange = onChange;
    }

    public BackupDialogLambda(String title, String message, boolean flagA, boolean flagB, Function1 onChange, int flags) {
        this.mode = 1;
        this.title = title;
        this.message = message;
        this.flagA = flagA;
        this.flagB = flagB;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Mode 1 falls into default, as would any value other than 0, though only 0 and 1 can be
        // set.
        switch (this.mode) {
            default: {
                Composer composer = (Composer)composerArg;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // Both rows are the notification option card's switch form (title, subtitle,
                // checked, enabled, onCheckedChange).
                FundNotificationPreferencesAlertDialogKtKt.NotificationOptionCard(this.title, this.message, this.flagA, this.flagB, this.onChange, composer, updatedFlags);
                break;
            }
            case 0: {
                Composer composer = (Composer)composerArg;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                FundNotificationPreferencesAlertDialogKtKt.NotificationOptionCard(this.title, this.message, this.flagA, this.flagB, this.onChange, composer, updatedFlags);
            }
        }
        return Unit.INSTANCE;
    }
}
