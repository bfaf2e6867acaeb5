/*
 * Holds every argument of one FormTextField call and repeats that call when invoked with a
 * Composer, so the field is drawn again with the same values. The constructor and the call use the
 * same order, from label through modifier, followed by the three int words. Keeping the two orders
 * identical is what lets each stored field reach its matching parameter.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FundFormComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Carries every FormTextField argument, plus three flag words that are forwarded on each call.
 */
public final class FundFormLambda implements Function2 {
    public final boolean enabled;
    public final boolean expanded;
    public final boolean focused;
    public final String hint;
    public final String label;
    /**
     * The only callback that takes an argument; the two Function0 callbacks come before it in both
     * the constructor and the call.
     */
    public final Function1 onSelect;
    public final Modifier modifier;
    public final Function0 onDone;
    public final Function0 onValueChange;
    /**
     * A boxed Boolean, unlike the three primitive flags before it, so this field can hold null and
     * is passed on as an object.
     */
    public final Boolean selected;
    public final String text;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    /**
     * Takes the callbacks in the order onValueChange, onDone, onSelect, which is also the order
     * invoke passes them.
     */
    public FundFormLambda(String label, String text, boolean enabled, boolean focused, boolean expanded, Boolean selected, String hint, Function0 onValueChange, Function0 onDone, Function1 onSelect, Modifier modifier, int changedFlags, int changedFlags2, int defaultFlags) {
        this.label = label;
        this.text = text;
        this.enabled = enabled;
        this.focused = focused;
        this.expanded = expanded;
        this.selected = selected;
        this.hint = hint;
        this.onValueChange = onValueChange;
        this.onDone = onDone;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // Only the first changed word gets its lowest bit set. The second goes through
        // updateChangedFlags without that bit, and defaultFlags is forwarded as stored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // The argument order must match FormTextField exactly. Neighbouring Boolean and Function
        // parameters would accept a swap without complaint.
        FundFormComponentsKt.FormTextField(this.label, this.text, this.enabled, this.focused, this.expanded, this.selected, this.hint, this.onValueChange, this.onDone, this.onSelect, this.modifier, composer, changed, changed2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
