/*
 * Captures the arguments for MessageItemIndicator (two booleans, two long values, sizing and
 * spacing) and replays them each time Compose invokes it as a (composer, changed) lambda.
 */
package R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;
import ir.privilor.messages_presantation.screens.messages_screen.components.MessageItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageItemLambda implements Function2 {
    public final long contentColor;
    public final long containerColor;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final Sizing sizing;
    public final Spacing spacing;

    /**
     * The parameter order (isSelected, isEnabled, contentColor, containerColor) matches the call
     * in invoke. The two booleans share a type and so do the two longs, so swapping either pair
     * would still compile.
     */
    public MessageItemLambda(boolean isSelected, boolean isEnabled, long contentColor, long containerColor, Sizing sizing, Spacing spacing, int changed) {
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.contentColor = contentColor;
        this.containerColor = containerColor;
        this.sizing = sizing;
        this.spacing = spacing;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags passed are always updateChangedFlags(1), whatever the incoming changed
        // argument holds.
        MessageItemKt.MessageItemIndicator(this.isSelected, this.isEnabled, this.contentColor, this.containerColor, this.sizing, this.spacing, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
