package app.ui.lambdas;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

import ir.dravivia.sdpcompose.SdpHelperKt;
import ir.privilor.core_ui.Spacing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the given string as padded text. The variant picks padding, color, alignment and
 * typography, and any value other than 0 to 4 uses the default case.
 */
public final class TextContent implements Function2 {
    public final int variant;
    public final ColorScheme colorScheme;
    public final String content;
    public final Spacing spacing;

    /**
     * The variant is stored as given, with no range check.
     */
    public TextContent(Spacing spacing, ColorScheme colorScheme, String str, int variant) {
        this.variant = variant;
        this.spacing = spacing;
        this.colorScheme = colorScheme;
        this.content = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            // Variants 0 and 1 are identical: spacing.medium then spacing.extraTiny, color d,
            // FontWeight.r, typography m. Changing one without the other makes them diverge.
            case 0: {
                Composer composer = (Composer) composerArg;
                // Unboxing happens here, so a null argument throws NullPointerException before any
                // text is drawn.
                int intValue = (Integer) changedArg;
                // The check gets bit 0 of the changed flags and whether the low two bits differ
                // from 2. For example, 3 gives (1, true) and 2 gives (0, false).
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    Spacing spacing = this.spacing;
                    float horizontalPadding = SdpHelperKt.a(spacing.medium, composer);
                    float verticalPadding = SdpHelperKt.a(spacing.extraTiny, composer);
                    TextKt.b(this.content, PaddingKt.g(Modifier.Companion.j, horizontalPadding, verticalPadding), this.colorScheme.d, 0L, null, FontWeight.r, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.c(composer).m, composer, 196608, 0, 65496);
                } else {
                    composer.x();
                }
                return Unit.a;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    Spacing spacing = this.spacing;
                    float horizontalPadding = SdpHelperKt.a(spacing.medium, composer);
                    float verticalPadding = SdpHelperKt.a(spacing.extraTiny, composer);
                    TextKt.b(this.content, PaddingKt.g(Modifier.Companion.j, horizontalPadding, verticalPadding), this.colorScheme.d, 0L, null, FontWeight.r, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.c(composer).m, composer, 196608, 0, 65496);
                } else {
                    composer.x();
                }
                return Unit.a;
            }
            // Variants 2 and 3 are identical: spacing.extraLarge for both padding values, color s,
            // no font weight, TextAlign(3) and typography m.
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    Spacing spacing = this.spacing;
                    float horizontalPadding = SdpHelperKt.a(spacing.extraLarge, composer);
                    float verticalPadding = SdpHelperKt.a(spacing.extraLarge, composer);
                    TextKt.b(this.content, PaddingKt.g(Modifier.Companion.j, horizontalPadding, verticalPadding), this.colorScheme.s, 0L, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, MaterialTheme.c(composer).m, composer, 0, 0, 65016);
                } else {
                    composer.x();
                }
                return Unit.a;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    Spacing spacing = this.spacing;
                    float horizontalPadding = SdpHelperKt.a(spacing.extraLarge, composer);
                    float verticalPadding = SdpHelperKt.a(spacing.extraLarge, composer);
                    TextKt.b(this.content, PaddingKt.g(Modifier.Companion.j, horizontalPadding, verticalPadding), this.colorScheme.s, 0L, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, MaterialTheme.c(composer).m, composer, 0, 0, 65016);
                } else {
                    composer.x();
                }
                return Unit.a;
            }
            // This matches variants 2 and 3 except for the typography entry, which is l instead of
            // m.
            case 4: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    Spacing spacing = this.spacing;
                    float horizontalPadding = SdpHelperKt.a(spacing.extraLarge, composer);
                    float verticalPadding = SdpHelperKt.a(spacing.extraLarge, composer);
                    TextKt.b(this.content, PaddingKt.g(Modifier.Companion.j, horizontalPadding, verticalPadding), this.colorScheme.s, 0L, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, MaterialTheme.c(composer).l, composer, 0, 0, 65016);
                } else {
                    composer.x();
                }
                return Unit.a;
            }
            // Uses spacing.small then spacing.medium, color s, TextAlign(3) and typography k. This
            // case also catches negative or unknown variants.
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    Spacing spacing = this.spacing;
                    float horizontalPadding = SdpHelperKt.a(spacing.small, composer);
                    float verticalPadding = SdpHelperKt.a(spacing.medium, composer);
                    TextKt.b(this.content, PaddingKt.g(Modifier.Companion.j, horizontalPadding, verticalPadding), this.colorScheme.s, 0L, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, MaterialTheme.c(composer).k, composer, 0, 0, 65016);
                } else {
                    composer.x();
                }
                return Unit.a;
            }
        }
    }
}
