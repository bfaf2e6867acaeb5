package app.ui.lambdas;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import ir.dravivia.sdpcompose.SdpHelperKt;
import ir.privilor.core_ui.Spacing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shows one formatted number as padded text. The constructor's parameter order decides the
 * variant, and with it the string resource, color, weight and typography.
 */
public final class SpacedTextContent implements Function2 {
    public final int variant;
    public final ColorScheme colorScheme;
    public final int date;
    public final Spacing spacing;

    /**
     * The order (Spacing, int, ColorScheme) gives variant 0, and (int, Spacing, ColorScheme) gives
     * variant 1.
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
                int intValue = (Integer) changedArg;
                // The check gets bit 0 of the changed flags and whether the low two bits differ
                // from 2. For example, 6 gives (0, true) and 2 gives (0, false).
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    Spacing spacing = this.spacing;
                    float horizontalPadding = SdpHelperKt.a(spacing.medium, composer);
                    float verticalPadding = SdpHelperKt.a(spacing.extraTiny, composer);
                    // The number is passed as a String here but as an Integer in variant 1, so
                    // each resource's format specifier must accept that type. A %d given a String
                    // throws IllegalFormatConversionException.
                    TextKt.b(StringResources_androidKt.b(2131755865, new Object[]{String.valueOf(this.date)}, composer), PaddingKt.g(Modifier.Companion.j, horizontalPadding, verticalPadding), this.colorScheme.d, 0L, null, FontWeight.r, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.c(composer).m, composer, 196608, 0, 65496);
                } else {
                    composer.x();
                }
                return Unit.a;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    // Padding matches variant 0, with spacing.medium first and spacing.extraTiny
                    // second, but color, weight and typography entry differ.
                    TextKt.b(StringResources_androidKt.b(2131755444, new Object[]{Integer.valueOf(this.date)}, composer), PaddingKt.g(Modifier.Companion.j, SdpHelperKt.a(this.spacing.medium, composer), SdpHelperKt.a(this.spacing.extraTiny, composer)), this.colorScheme.a, 0L, null, FontWeight.p, null, 0L, null, null, 0L, 2, false, 1, 0, null, MaterialTheme.c(composer).n, composer, 196608, 3120, 55256);
                } else {
                    composer.x();
                }
                return Unit.a;
            }
        }
    }
}
