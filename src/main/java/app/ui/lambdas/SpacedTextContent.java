/*
 * Draws one line of text from a string resource through SpacedText, filling the resource's format
 * argument with date. Padding comes from the stored Spacing, medium horizontally and extra-tiny
 * vertically, each passed through SdpHelperKt.a with the composer. The two constructors differ
 * only in parameter order, and that order alone fixes the variant.
 */
package app.ui.lambdas;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import ir.dravivia.sdpcompose.SdpHelperKt;
import ir.privilor.core_ui.Spacing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacedTextContent implements Function2 {
    public final int variant;
    public final ColorScheme colorScheme;
    /**
     * Plain int used only as the format argument of the string resource.
     */
    public final int date;
    public final Spacing spacing;

    /**
     * The Spacing-first overload selects variant 0; the int-first overload selects variant 1.
     */
    public SpacedTextContent(Spacing spacing, int i, ColorScheme colorScheme) {
        this.variant = 0;
        this.spacing = spacing;
        this.date = i;
        this.colorScheme = colorScheme;
    }

    public SpacedTextContent(int i, Spacing spacing, ColorScheme colorScheme) {
        this.variant = 1;
        this.date = i;
        this.spacing = spacing;
        this.colorScheme = colorScheme;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Needed only for the skip check below; these flag bits are not passed on to
                // SpacedText.
                int intValue = (Integer) changedArg;
                // It skips only when the low two bits of the changed flags are 2 (unchanged) and the
                // composer may skip.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    Spacing spacing = this.spacing;
                    float horizontalPadding = SdpHelperKt.a(spacing.getMedium(), composer);
                    float verticalPadding = SdpHelperKt.a(spacing.getExtraTiny(), composer);
                    // Variant 0 formats with String.valueOf(date), so date 7 arrives as the string
                    // "7"; SpacedText gets 0 as its fifth argument and 0 as its flags.
                    SpacedTextKt.SpacedText(StringResources_androidKt.stringResource(2131755865, new Object[]{String.valueOf(this.date)}, composer, 0), horizontalPadding, verticalPadding, this.colorScheme, 0, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // Unlike variant 0, this uses another resource, passes date boxed as an
                    // Integer, and gives SpacedText 1 as its fifth argument.
                    SpacedTextKt.SpacedText(StringResources_androidKt.stringResource(2131755444, new Object[]{Integer.valueOf(this.date)}, composer, 0), SdpHelperKt.a(this.spacing.getMedium(), composer), SdpHelperKt.a(this.spacing.getExtraTiny(), composer), this.colorScheme, 1, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
