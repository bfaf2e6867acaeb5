/*
 * Restart callback that re-runs RuntimeHelpButton with a stored flag, five long values, a text, an
 * elevation and an action callback, using the Composer passed as the first invoke argument. The
 * case 0 branch and the path after the switch make the same call with the same arguments, so the
 * result does not depend on caseIndex. The second invoke argument is ignored.
 */
package ir.privilor.core_ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RuntimeHelpContent implements Function2 {
    public final int caseIndex;
    /**
     * The five long fields are passed to RuntimeHelpButton in declaration order, straight after
     * the enabled flag.
     */
    public final long containerColor;
    public final long contentColor;
    public final long disabledColor;
    public final long disabledContentColor;
    public final long borderColor;
    public final String text;
    /**
     * Held as a boxed Dp object and passed through as it is.
     */
    public final Dp elevation;
    public final Function0 onAction;
    public final int changed;
    public final boolean enabled;

    /**
     * n2 becomes the raw final argument and n3 becomes caseIndex.
     */
    public RuntimeHelpContent(boolean bl, long l, long l2, long l3, long l4, long l5, String string2, Dp dp, Function0 function0, int n, int n2, int n3) {
        this.caseIndex = n3;
        this.enabled = bl;
        this.containerColor = l;
        this.contentColor = l2;
        this.disabledColor = l3;
        this.disabledContentColor = l4;
        this.borderColor = l5;
        this.text = string2;
        this.elevation = dp;
        this.onAction = function0;
        // Goes in raw as the last argument; the first mask is built only from the constant 1.
        this.changed = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        switch (this.caseIndex) {
            case 0: {
                // The first mask is updateChangedFlags of 1, which sets only its lowest bit.
                RuntimeHelpKt.RuntimeHelpButton(this.enabled, this.containerColor, this.contentColor, this.disabledColor, this.disabledContentColor, this.borderColor, this.text, this.elevation, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags((int)1), this.changed);
                return Unit.INSTANCE;
            }
        }
        RuntimeHelpKt.RuntimeHelpButton(this.enabled, this.containerColor, this.contentColor, this.disabledColor, this.disabledContentColor, this.borderColor, this.text, this.elevation, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags((int)1), this.changed);
        return Unit.INSTANCE;
    }
}
