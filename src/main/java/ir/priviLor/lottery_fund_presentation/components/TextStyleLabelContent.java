/*
 * Draws a text label in one of two styles chosen by styleKind: the four-argument constructor sets
 * 0 and the three-argument one sets 1. Style 0 always draws the text with a body typography style
 * passed through textStyleLabelStyle. Style 1 draws it with labelSmall only when isSelected is
 * true. Both use the same skip test on the changed value.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import ir.privilor.core_ui.Sizing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextStyleLabelContent implements Function2 {

    /**
     * Any value other than 0 goes to the default branch; the constructors only produce 0 and 1.
     */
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
                // Skips only when the low two bits of changed are 2 and the composer is skipping.
                // Changed 2 with skipping true jumps to the group end, while changed 1 always
                // redraws.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    TextStyle style;
                    // isSelected changes only the base style and the letter spacing:
                    // 0 when selected, 2 otherwise. The text is drawn in both cases with the same
                    // weight, color and alignment.
                    if (this.isSelected) {
                        // Each branch opens a replace group with its own key and closes it before
                        // the shared call, so switching isSelected replaces the group's content
                        // rather than reusing it.
                        composer.startReplaceGroup(1814695735);
                        TextStyle baseStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall();
                        style = TextStyleLabelTextKt.textStyleLabelStyle(baseStyle, 0, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1815055831);
                        TextStyle baseStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium();
                        style = TextStyleLabelTextKt.textStyleLabelStyle(baseStyle, 2, composer, 0);
                        composer.endReplaceGroup();
                    }
                    // The third argument is true here and false in the other style.
                    TextStyleLabelTextKt.TextStyleLabelText(this.text, this.colorScheme, true, style, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                Composer composer = (Composer) objComposer;
                int changed = ((Integer) objChanged).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // In this style nothing is drawn when isSelected is false. Each branch passes
                    // its own key to startReplaceGroup, and both reach the single endReplaceGroup below, so
                    // every path has exactly one end per start.
                    if (this.isSelected) {
                        composer.startReplaceGroup(983158673);
                        TextStyle labelStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall();
                        // Only the selected path draws; the unselected path opens an empty group
                        // under its own key, so the composer still sees a matching group.
                        TextStyleLabelTextKt.TextStyleLabelText(this.text, this.colorScheme, false, labelStyle, composer, 0);
                    } else {
                        composer.startReplaceGroup(960751656);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
