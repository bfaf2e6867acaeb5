/*
 * Restart callback that re-runs KeyboardAwareChatScreen with the modifier, two float values,
 * content padding and two composable lambdas it captured, passing the Composer it receives as the
 * first invoke argument. The second invoke argument is ignored.
 */
package ir.privilor.core_ui.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class KeyboardAwareChatContent implements Function2 {
    public final Modifier modifier;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final PaddingValues contentPadding;
    /**
     * Passed as a three-argument function type, while bottomContent is passed as a two-argument
     * one, so each stored lambda must have that arity.
     */
    public final ComposableLambdaImpl topContent;
    public final ComposableLambdaImpl bottomContent;
    public final int changed;
    public final int defaultFlags;

    public KeyboardAwareChatContent(Modifier modifier, float f, float f2, PaddingValues paddingValues, ComposableLambdaImpl composableLambdaImpl, ComposableLambdaImpl composableLambdaImpl2, int n, int n2) {
        this.modifier = modifier;
        this.horizontalPadding = f;
        this.verticalPadding = f2;
        this.contentPadding = paddingValues;
        this.topContent = composableLambdaImpl;
        this.bottomContent = composableLambdaImpl2;
        this.changed = n;
        this.defaultFlags = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // changed gets its lowest bit set before updateChangedFlags, and defaultFlags is passed
        // raw as the final argument.
        KeyboardAwareChatScreenKt.KeyboardAwareChatScreen(this.modifier, this.horizontalPadding, this.verticalPadding, this.contentPadding, (Function3) this.topContent, (Function2) this.bottomContent, (Composer)object, RecomposeScopeImplKt.updateChangedFlags((int)(this.changed | 1)), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
