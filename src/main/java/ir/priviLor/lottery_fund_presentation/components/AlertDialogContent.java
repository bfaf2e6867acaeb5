/*
 * Stores the arguments of one of two composable calls and replays them when invoked with a
 * Composer and an int. Variants 0 to 2 call AlertDetailsContentKt.InfoChip with the two colors,
 * sizing, spacing and text, and any other variant calls RuntimeHelpKt.RuntimeHelpText. The two
 * Object fields serve both call shapes, so the variant fixed at construction decides how invoke
 * casts them back. Each invoke returns Unit.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;
import ir.privilor.core_ui.components.RuntimeHelpKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlertDialogContent implements Function2 {
    /**
     * Selects the branch in invoke; the six-argument constructor fixes it at 0 and the TextStyle
     * constructor fixes it at 3.
     */
    public final int variant;
    public final String text;
    public final long primaryColor;
    public final long secondaryColor;
    /**
     * Holds a Sizing for variants 0 to 2 and a Modifier for variant 3; style likewise holds a
     * Spacing or a TextStyle.
     */
    public final Object layout;
    public final Object style;
    /**
     * For InfoChip the flags are ORed with 1 and passed through updateChangedFlags; for
     * RuntimeHelpText they go in as a plain argument and a constant is used as the mask instead.
     */
    public final int flags;

    /**
     * The caller picks the variant, and only 0, 1 or 2 match the Sizing and Spacing stored here.
     * Any other value reaches the default branch, which casts them to Modifier and TextStyle and
     * throws ClassCastException.
     */
    public AlertDialogContent(String text, long primaryColor, long secondaryColor, Sizing sizing, Spacing spacing, int flags, int variant) {
        this.variant = variant;
        this.text = text;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.layout = sizing;
        this.style = spacing;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Cases 0, 1 and 2 make the same InfoChip call; they differ only in the order their two
        // casts are written.
        switch (this.variant) {
            case 0:
                Sizing sizing = (Sizing) this.layout;
                Spacing spacing = (Spacing) this.style;
                ((Number) changedArg).intValue();
                AlertDetailsContentKt.InfoChip(this.primaryColor, this.secondaryColor, sizing, spacing, this.text, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 1:
                Spacing spacing2 = (Spacing) this.style;
                Sizing sizing2 = (Sizing) this.layout;
                ((Number) changedArg).intValue();
                AlertDetailsContentKt.InfoChip(this.primaryColor, this.secondaryColor, sizing2, spacing2, this.text, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 2:
                Spacing spacing3 = (Spacing) this.style;
                Sizing sizing3 = (Sizing) this.layout;
                ((Number) changedArg).intValue();
                AlertDetailsContentKt.InfoChip(this.primaryColor, this.secondaryColor, sizing3, spacing3, this.text, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            default:
                TextStyle textStyle = (TextStyle) this.style;
                Modifier modifier = (Modifier) this.layout;
                ((Number) changedArg).intValue();
                // The stored flags travel here as the fifth argument, not as the changed mask,
                // which is a fixed value.
                RuntimeHelpKt.RuntimeHelpText(this.text, this.primaryColor, textStyle, modifier, this.flags, this.secondaryColor, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(3073));
                break;
        }
        return Unit.INSTANCE;
    }

    public AlertDialogContent(String text, long primaryColor, long secondaryColor, Spacing spacing, Sizing sizing, int flags) {
        this.variant = 0;
        this.text = text;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.style = spacing;
        this.layout = sizing;
        this.flags = flags;
    }

    /**
     * Always selects variant 3, so the TextStyle and Modifier stored here are read back with the
     * matching casts in the default branch.
     */
    public AlertDialogContent(String text, long primaryColor, TextStyle textStyle, Modifier modifier, int flags, long secondaryColor, int i) {
        this.variant = 3;
        this.text = text;
        this.primaryColor = primaryColor;
        this.style = textStyle;
        this.layout = modifier;
        this.flags = flags;
        this.secondaryColor = secondaryColor;
    }
}
