/*
 * Composable lambda that redraws one of two content-screen controls from stored arguments: variant
 * 0 calls ContentScreenKt.ActionButton and any other variant calls ContentScreenKt.ActionItem.
 * Both receive the same modifier, enabled flag, content lambda and onClick, plus the Composer
 * passed to invoke.
 */
package ir.privilor.universal_presentation.screens.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentScreenUpdater implements Function2 {
    // Selects which of the merged lambda bodies runs
    public final int variant;
    public final int elevation;
    public final boolean enabled;
    public final ComposableLambdaImpl content;
    public final Modifier modifier;
    public final Function0 onClick;

    /**
     * The int before the variant is stored as elevation; the last int is the variant.
     */
    public ContentScreenUpdater(Modifier modifier, boolean z, ComposableLambdaImpl composableLambdaImpl, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
        this.enabled = z;
        this.content = composableLambdaImpl;
        this.onClick = function0;
        this.elevation = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // elevation is OR'ed with 1 before being passed, so the low bit is always set: 6
                // becomes 7 and 7 stays 7.
                ContentScreenKt.ActionButton(RecomposeScopeImplKt.a(this.elevation | 1), composer, this.content, this.modifier, this.onClick, this.enabled);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContentScreenKt.ActionItem(RecomposeScopeImplKt.a(this.elevation | 1), composer2, this.content, this.modifier, this.onClick, this.enabled);
                break;
        }
        return Unit.a;
    }
}
