/*
 * Serves as a composable body for two unrelated calls, chosen by the constructor used. The (value,
 * text) constructor leads to SharedChatInputFadedLabel, and the (value, sizing, changed)
 * constructor leads to ShareProgressBar. invoke reads value and argument once at the top, then
 * casts argument to String or Sizing according to variant.
 */
package ir.privilor.core_ui.components;

import androidx.compose.animation.core.SpringSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.core_ui.Sizing;
import ir.privilor.lottery_fund_presentation.components.MemberDetailsAlertDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextOrDialogLambda implements Function2 {
    /** 0 draws a text, 1 draws the member details progress bar. */
    public final int variant;
    public final float value;
    /**
     * A String for variant 0 or a Sizing for variant 1; the cast in invoke relies on that pairing.
     */
    public final Object argument;

    public TextOrDialogLambda(float value, Sizing sizing, int changed) {
        this.variant = 1;
        this.value = value;
        this.argument = sizing;
    }

    public TextOrDialogLambda(float value, String text) {
        this.variant = 0;
        this.value = value;
        this.argument = text;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        float value = this.value;
        Object argument = this.argument;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                SpringSpec springSpec = SharedChatInputUiKt.getAnimationSpec();
                // Draws unless the low two bits of the incoming mask equal 2 and the composer is
                // skipping; for example, 2 with skipping true skips, while 3 draws.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    SharedChatInputUiKt.SharedChatInputFadedLabel((String) argument, value, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                Sizing sizing = (Sizing) argument;
                // The mask handed on is always updateChangedFlags(1), and the incoming Integer is
                // only cast-checked.
                MemberDetailsAlertDialogKt.ShareProgressBar(value, sizing, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
        }
    }
}
