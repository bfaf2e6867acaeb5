/*
 * Draws one string with a padding and style preset chosen by variant, taking sizes from the stored
 * Spacing and colours from the stored ColorScheme. Variants 0 and 1 use SpacedText; the rest use
 * CenteredText with a typography style read from MaterialTheme. Every branch first checks the
 * changed flags and, when nothing changed and the composer may skip, calls skipToGroupEnd instead
 * of drawing.
 */
package app.ui.lambdas;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;

import ir.dravivia.sdpcompose.SdpHelperKt;
import ir.privilor.core_ui.Spacing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
    /**
     * Read once per invocation; 0 to 4 pick presets, and any other value, including negatives,
     * takes the default branch.
     */
    public final int variant;
    public final ColorScheme colorScheme;
    /**
     * Drawn as it is; the string is never formatted or resolved here.
     */
    public final String content;
    public final Spacing spacing;

    public TextContent(Spacing spacing, ColorScheme colorScheme, String str, int variant) {
        this.variant = variant;
        this.spacing = spacing;
        this.colorScheme = colorScheme;
        this.content = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // changedArg & 3 keeps the low two bits, so changedArg = 6 gives 2 and skips when
                // composer.getSkipping() is true, while changedArg = 7 gives 3 and always draws.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    Spacing spacing = this.spacing;
                    // SpacedText here gets medium horizontal and extra-tiny vertical padding, both
                    // passed through SdpHelperKt.a with the composer, and 0 as its fifth argument.
                    float horizontalPadding = SdpHelperKt.a(spacing.getMedium(), composer);
                    float verticalPadding = SdpHelperKt.a(spacing.getExtraTiny(), composer);
                    SpacedTextKt.SpacedText(this.content, horizontalPadding, verticalPadding, this.colorScheme, 0, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Same call as variant 0, argument for argument.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    Spacing spacing = this.spacing;
                    float horizontalPadding = SdpHelperKt.a(spacing.getMedium(), composer);
                    float verticalPadding = SdpHelperKt.a(spacing.getExtraTiny(), composer);
                    SpacedTextKt.SpacedText(this.content, horizontalPadding, verticalPadding, this.colorScheme, 0, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    Spacing spacing = this.spacing;
                    // Presets from here on go to CenteredText; this one uses extra-large padding
                    // on both axes with the labelLarge style.
                    float horizontalPadding = SdpHelperKt.a(spacing.getExtraLarge(), composer);
                    float verticalPadding = SdpHelperKt.a(spacing.getExtraLarge(), composer);
                    // The typography is read from MaterialTheme through the composer, so it
                    // follows the theme active where this lambda is invoked.
                    CenteredTextKt.CenteredText(this.content, horizontalPadding, verticalPadding, this.colorScheme, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelLarge(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Same padding and style as variant 2.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    Spacing spacing = this.spacing;
                    float horizontalPadding = SdpHelperKt.a(spacing.getExtraLarge(), composer);
                    float verticalPadding = SdpHelperKt.a(spacing.getExtraLarge(), composer);
                    CenteredTextKt.CenteredText(this.content, horizontalPadding, verticalPadding, this.colorScheme, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelLarge(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    Spacing spacing = this.spacing;
                    float horizontalPadding = SdpHelperKt.a(spacing.getExtraLarge(), composer);
                    float verticalPadding = SdpHelperKt.a(spacing.getExtraLarge(), composer);
                    // Same padding as variants 2 and 3, but with the bodySmall style.
                    CenteredTextKt.CenteredText(this.content, horizontalPadding, verticalPadding, this.colorScheme, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    Spacing spacing = this.spacing;
                    // Default preset: small horizontal and medium vertical padding with
                    // bodyMedium, the only CenteredText branch whose two paddings differ.
                    float horizontalPadding = SdpHelperKt.a(spacing.getSmall(), composer);
                    float verticalPadding = SdpHelperKt.a(spacing.getMedium(), composer);
                    CenteredTextKt.CenteredText(this.content, horizontalPadding, verticalPadding, this.colorScheme, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
