/*
 * Lets one of two image selectors be composed again with the captured bitmap, modifier and result
 * callback. The constructor that takes the modifier first sets kind 0, and invoke calls
 * ImageSelectorKt.ImageSelector. The one that takes the bitmap first sets kind 1, and invoke calls
 * TransactionRequestAlertDialogKt.TransactionImageSelector. Both calls pass the same arguments in
 * the same order; only the changed mask differs.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RetryCardContent implements Function2 {
    public final int kind;
    public final Bitmap bitmap;
    public final Function1 onResult;
    public final Modifier modifier;

    /**
     * Only the parameter order tells this constructor from the other one, so swapping arguments at
     * a call site switches which selector is drawn.
     */
    public RetryCardContent(Modifier modifier, Bitmap bitmap, Function1 onResult, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.bitmap = bitmap;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        int kind = this.kind;
        Composer composer = (Composer) rawComposer;
        switch (kind) {
            case 0:
                ImageSelectorKt.ImageSelector(this.bitmap, this.modifier, this.onResult, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            default:
                // Any kind other than 0 takes this path, with mask 1 where the other branch uses
                // 7.
                TransactionRequestAlertDialogKt.TransactionImageSelector(this.bitmap, this.modifier, this.onResult, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets kind 1, so invoke draws TransactionImageSelector.
     */
    public RetryCardContent(Bitmap bitmap, Function1 onResult, Modifier modifier, int flags) {
        this.kind = 1;
        this.bitmap = bitmap;
        this.onResult = onResult;
        this.modifier = modifier;
    }
}
