/*
 * Lets Compose run ImageSelectorKt.SelectedImageContent again for a captured bitmap and two
 * callbacks when its recompose scope is invalidated. invoke casts the incoming object to a
 * Composer, ignores the changed value it receives, and passes in its own flag mask built by
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionButtonRecomposeCallback implements Function2 {
    public final int mode;
    public final Bitmap bitmap;
    public final Function0 onDismiss;
    public final Function1 onSelect;

    /**
     * Only mode decides the branch taken in invoke; the bitmap and both callbacks are stored as
     * given.
     */
    public ActionButtonRecomposeCallback(Bitmap bitmap, Function0 onDismiss, Function1 onSelect, int flags, int mode) {
        this.mode = mode;
        this.bitmap = bitmap;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        // Both branches make the same call with the same arguments, so every mode value renders
        // the same content.
        switch (this.mode) {
            case 0:
                ImageSelectorKt.SelectedImageContent(this.bitmap, this.onDismiss, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                break;
            default:
                ImageSelectorKt.SelectedImageContent(this.bitmap, this.onDismiss, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                break;
        }
        // Function2 must return an object, so Unit.INSTANCE is returned; the composable call's
        // effect on the composer is the real output.
        return Unit.INSTANCE;
    }
}
