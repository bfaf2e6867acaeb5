/*
 * Restart callback that holds every argument of DisplayAlertDialogKt.DisplayAlertDialog and makes
 * that call again with a supplied Composer. The sixteen UI values are stored as given. The two
 * changed-flag words and the defaults mask are handled separately: the first flag word gets its
 * lowest bit set before updateChangedFlags, the second only goes through updateChangedFlags, and
 * the defaults mask is passed on as is. Both switch branches make the same call, so
 * switching_field does not change what is drawn.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DisplayAlertDialogLambda implements Function2 {
    public final int switching_field;
    /**
     * First changed-flag word; only this one gets bit 1 ORed in on each call.
     */
    public final int $$changed;
    /**
     * Second changed-flag word, passed through updateChangedFlags without any bit added.
     */
    public final int $$changed1;
    /**
     * Defaults mask, given to DisplayAlertDialog unchanged as its last argument.
     */
    public final int $$default;
    public final String $confirmText;
    public final String $dismissText;
    public final boolean $isCancelable;
    public final boolean $isDestructive;
    public final boolean $isEnabled;
    public final boolean $isLoading;
    public final boolean $isVisible;
    public final String $message;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    public final Function0 $onIconClick;
    public final Function0 $onSecondary;
    public final Function0 $onTertiary;
    public final String $subtitle;
    public final boolean $showIcon;
    public final String $title;

    public DisplayAlertDialogLambda(boolean isVisible, boolean isCancelable, String title, String message, Function0 onDismiss, Function0 onConfirm, String confirmText, String dismissText, boolean showIcon, Function0 onIconClick, boolean isLoading, boolean isEnabled, String subtitle, Function0 onSecondary, Function0 onTertiary, boolean isDestructive, int changed, int changed1, int defaults, int variant) {
        // Stored from the constructor's variant argument; both branches of invoke behave the same
        // for any value.
        this.switching_field = variant;
        this.$isVisible = isVisible;
        this.$isCancelable = isCancelable;
        this.$title = title;
        this.$message = message;
        this.$onDismiss = onDismiss;
        this.$onConfirm = onConfirm;
        this.$confirmText = confirmText;
        this.$dismissText = dismissText;
        this.$showIcon = showIcon;
        this.$onIconClick = onIconClick;
        this.$isLoading = isLoading;
        this.$isEnabled = isEnabled;
        this.$subtitle = subtitle;
        this.$onSecondary = onSecondary;
        this.$onTertiary = onTertiary;
        this.$isDestructive = isDestructive;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.switching_field) {
            case 0: {
                ((Integer) changedArg).getClass();
                // Example: a stored $$changed of 6 becomes 6 | 1 = 7 before updateChangedFlags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
                // The argument order must match DisplayAlertDialog's parameter list exactly: the
                // sixteen stored values, then the Composer, then the two flag words and the
                // defaults mask.
                DisplayAlertDialogKt.DisplayAlertDialog(this.$isVisible, this.$isCancelable, this.$title, this.$message, this.$onDismiss, this.$onConfirm, this.$confirmText, this.$dismissText, this.$showIcon, this.$onIconClick, this.$isLoading, this.$isEnabled, this.$subtitle, this.$onSecondary, this.$onTertiary, this.$isDestructive, composer, changedFlags, changedFlags1, this.$$default);
                break;
            }
            default: {
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
                DisplayAlertDialogKt.DisplayAlertDialog(this.$isVisible, this.$isCancelable, this.$title, this.$message, this.$onDismiss, this.$onConfirm, this.$confirmText, this.$dismissText, this.$showIcon, this.$onIconClick, this.$isLoading, this.$isEnabled, this.$subtitle, this.$onSecondary, this.$onTertiary, this.$isDestructive, composer, changedFlags, changedFlags1, this.$$default);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
