package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

import ir.dravivia.sdpcompose.SdpHelperKt;
import ir.privilor.core_ui.Sizing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws text in one of two styles. Only the choice of constructor sets styleKind.
 */
public final class TextStyleLabelContent implements Function2 {

    public final int styleKind;
    public final boolean isSelected;
    public final ColorScheme colorScheme;
    public final String text;

    public TextStyleLabelContent(boolean isSelected, ColorScheme colorScheme, String text) {
        this.styleKind = 1;
        this.isSelected = isSelected;
        this.colorScheme = colorScheme;
        this.text = text;
    }

    /**
     * Passing a Sizing gives styleKind 0. The Sizing itself is not stored or used.
     */
    public TextStyleLabelContent(boolean isSelected, Sizing sizing, ColorScheme colorScheme, String text) {
        this.styleKind = 0;
        this.isSelected = isSelected;
        this.colorScheme = colorScheme;
        this.text = text;
    }

    @Override
    public final Object invoke(Object objComposer, Object objChanged) {
        switch (styleKind) {
            case 0: {
                Composer composer = (Composer) objComposer;
                int changed = ((Integer) objChanged).intValue();
                if (composer.F(changed & 1, (changed & 3) != 2)) {
                    TextStyle style;
                    // isSelected changes only the base style and the value given to SdpHelperKt.b:
                    // 0 when selected, 2 otherwise. The text is drawn in both cases with the same
                    // weight, color and alignment.
                    if (this.isSelected) {
                        composer.O(1814695735);
                        TextStyle baseStyle = MaterialTheme.c(composer).l;
                        style = TextStyle.a(baseStyle, 0L, 0L, null, null, SdpHelperKt.b(0, 0, composer), 0, 1, 0L, null, null, 16711551);
                        composer.G();
                    } else {
                        composer.O(1815055831);
                        TextStyle baseStyle = MaterialTheme.c(composer).k;
                        style = TextStyle.a(baseStyle, 0L, 0L, null, null, SdpHelperKt.b(2, 0, composer), 0, 1, 0L, null, null, 16711551);
                        composer.G();
                    }
                    FontWeight bold = FontWeight.r;
                    long onSurface = this.colorScheme.d;
                    TextAlign start = new TextAlign(3);
                    TextKt.b(this.text, null, onSurface, 0L, null, bold, null, 0L, null, start, 0L, 0, false, 1, 0, null, style, composer, 196608, 3456, 52698);
                } else {
                    composer.x();
                }
                break;
            }
            default: {
                Composer composer = (Composer) objComposer;
                int changed = ((Integer) objChanged).intValue();
                if (composer.F(changed & 1, (changed & 3) != 2)) {
                    // In this style nothing is drawn when isSelected is false. Each branch passes
                    // its own key to composer.O, and both reach the single composer.G below, so
                    // every path has exactly one G per O.
                    if (this.isSelected) {
                        composer.O(983158673);
                        TextStyle labelStyle = MaterialTheme.c(composer).o;
                        long primaryColor = this.colorScheme.w;
                        TextKt.b(this.text, null, primaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65530);
                    } else {
                        composer.O(960751656);
                    }
                    composer.G();
                } else {
                    composer.x();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
