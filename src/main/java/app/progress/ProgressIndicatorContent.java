/*
 * Captures the modifier, progress value, callback and changed flags of one showProgressIndicator
 * call and replays that call with a given Composer whenever invoked.
 */
package app.progress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.privilor.universal_presentation.components.progress.ProgressIndicatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Both variants call the universal_presentation progress indicator (core_ui has no twin of it),
 * with identical arguments.
 */
public final class ProgressIndicatorContent implements Function2 {
    /**
     * Selects the branch in invoke; both branches make the same call, so any value gives the same
     * result.
     */
    public final int variant;
    public final Modifier modifier;
    public final float progress;
    /**
     * Handed on untouched to showProgressIndicator; this class never invokes it itself.
     */
    public final Function1 callback;
    /**
     * Stored flags; bit 0 is forced on before updateChangedFlags on each replay.
     */
    public final int changed;

    public ProgressIndicatorContent(Modifier modifier, float progress, Function1 callback, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.progress = progress;
        this.callback = callback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Example: changed = 4 becomes 4 | 1 = 5, and changed = 5 stays 5; the stored
                // field is never modified, so repeated invocations send identical flags.
                ProgressIndicatorKt.showProgressIndicator(this.modifier, this.progress, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ir.privilor.universal_presentation.components.progress.ProgressIndicatorKt.showProgressIndicator(this.modifier, this.progress, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
