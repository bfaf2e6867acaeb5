/*
 * Stores the arguments of an add-member dialog so the dialog can be called later with a Composer
 * and changed flags. The variant field chooses between AddExistsMemberAlertDialog and
 * AddExistsMemberAlertDialogContent. Both calls receive the same four stored values in the same
 * order.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddExistsMemberAlertDialogComposable implements Function2 {
    // Selects which composable of AddExistsMemberAlertDialogKt is called.
    public final int variant;
    public final boolean $isEnabled;
    public final Modifier $modifier;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;

    /**
     * The last int sets variant: 0 gives the dialog, and any other value gives the content.
     */
    public AddExistsMemberAlertDialogComposable(boolean z, Function0 function0, Function0 function02, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.$isEnabled = z;
        this.$onConfirm = function0;
        this.$onDismiss = function02;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        switch (this.variant) {
            case 0:
                // The flags passed on are rebuilt from 1 on every call, so only bit 0 is set. The
                // second argument is only cast to Number.
                AddExistsMemberAlertDialogKt.AddExistsMemberAlertDialog(this.$isEnabled, this.$onConfirm, this.$onDismiss, this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                AddExistsMemberAlertDialogKt.AddExistsMemberAlertDialogContent(this.$isEnabled, this.$onConfirm, this.$onDismiss, this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
