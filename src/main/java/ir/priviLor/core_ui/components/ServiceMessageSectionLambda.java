/*
 * Replays a ServiceMessageSection call with the captured text, modifier, enabled flag, text style,
 * two colours and masks. The constructor takes variant last but stores it first. invoke branches
 * on variant, yet each branch casts the Composer, derives the same mask and makes the identical
 * call, returning Unit.
 */
package ir.privilor.core_ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ServiceMessageSectionLambda implements Function2 {
    /** Selects which call site this restart lambda belongs to. */
    public final int variant;
    public final String text;
    public final Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final long textColor;
    public final long backgroundColor;
    /**
     * Mask from the first call; bit 0 is set on it before reuse.
     */
    public final int changed;
    /**
     * Forwarded unchanged as the last argument of ServiceMessageSection.
     */
    public final int defaults;

    public ServiceMessageSectionLambda(String text, Modifier modifier, boolean enabled, TextStyle textStyle, long textColor, long backgroundColor, int changed, int defaults, int variant) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Any variant value, 0 or otherwise, ends in the same call with the same arguments, so
        // changing variant alone does not change the output.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // For example, changed 8 becomes 9 here before updateChangedFlags; the incoming
                // Integer is only cast-checked.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ServiceMessageSectionKt.ServiceMessageSection(this.text, this.modifier, this.enabled, this.textStyle, this.textColor, this.backgroundColor, composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ServiceMessageSectionKt.ServiceMessageSection(this.text, this.modifier, this.enabled, this.textStyle, this.textColor, this.backgroundColor, composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
