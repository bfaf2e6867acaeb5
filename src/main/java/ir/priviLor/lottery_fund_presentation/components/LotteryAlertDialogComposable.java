/*
 * Holds the arguments for LotteryActionButtons and makes that call when given a Composer. This
 * lets the buttons be recomposed later with the same open, dismissible, loading and message values
 * and the same three callbacks.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LotteryAlertDialogComposable implements Function2 {
    public final boolean $isDismissible;
    public final boolean $isLoading;
    public final boolean $isOpen;
    public final Modifier $modifier;
    public final Function0 $onCancel;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    public final String $message;

    /**
     * Arguments map to fields in the order written. Swapping the three Function0 values swaps
     * which of confirm, dismiss and cancel gets called.
     */
    public LotteryAlertDialogComposable(boolean z, boolean z2, boolean z3, String str, Function0 function0, Function0 function02, Function0 function03, Modifier modifier, int i) {
        this.$isOpen = z;
        this.$isDismissible = z2;
        this.$isLoading = z3;
        this.$message = str;
        this.$onConfirm = function0;
        this.$onDismiss = function02;
        this.$onCancel = function03;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The changed flags come from 1, not from the second argument.
        LotteryAlertDialogKt.LotteryActionButtons(this.$isOpen, this.$isDismissible, this.$isLoading, this.$message, this.$onConfirm, this.$onDismiss, this.$onCancel, this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
