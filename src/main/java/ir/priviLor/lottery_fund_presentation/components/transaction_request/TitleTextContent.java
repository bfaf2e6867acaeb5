/*
 * Composes a title text from one of two string resources, chosen by kind: 0 picks one resource and
 * any other kind picks the other. Each branch first checks whether it can skip recomposition. If
 * not, it resolves the string, runs the spacing's content padding through SdpHelperKt.a and passes
 * text, padding and color scheme to TitleTextKt.TitleText.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

import ir.dravivia.sdpcompose.SdpHelperKt;
import ir.privilor.core_ui.Spacing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleTextContent implements Function2 {
    public final int kind;
    public final Spacing spacing;
    public final ColorScheme colorScheme;

    public TitleTextContent(int kind, Spacing spacing, ColorScheme colorScheme) {
        this.kind = kind;
        this.spacing = spacing;
        this.colorScheme = colorScheme;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) rawComposer;
                int changed = ((Number) rawChanged).intValue();
                // It skips only when the low two bits of changed equal 2 and the composer allows
                // skipping. For example, changed = 6 gives 6 & 3 = 2 and skips if getSkipping() is
                // true, while changed = 1 gives 1 and always composes.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // stringResource resolves the text during composition, so it follows the
                    // current configuration, locale included.
                    String text = StringResources_androidKt.stringResource(2131757040, composer, 0);
                    // The int from getContentPadding goes through SdpHelperKt.a with the composer
                    // before it reaches TitleText.
                    int padding = this.spacing.getContentPadding();
                    TitleTextKt.TitleText(text, SdpHelperKt.a(padding, composer), this.colorScheme, composer, 0);
                    break;
                }
            }
            default: {
                Composer composer = (Composer) rawComposer;
                int changed = ((Number) rawChanged).intValue();
                // The same skip check applies to every kind that is not 0.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Only the resource id differs from the kind-0 branch; padding and color
                    // scheme are handled the same way.
                    String text = StringResources_androidKt.stringResource(2131756375, composer, 0);
                    int padding = this.spacing.getContentPadding();
                    TitleTextKt.TitleText(text, SdpHelperKt.a(padding, composer), this.colorScheme, composer, 0);
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
