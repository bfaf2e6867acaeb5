/*
 * Draws a label-and-value pair from the captured title and text, choosing the composable by
 * dialogKind. Kinds 2 and 3 use LotteryDetailsAlertDialogKt.InfoItem; 0, 1, 4 and any other value
 * use ShareAndRepaymentAlertDialogKt.LabeledText. The incoming changed value is null-checked once
 * before the switch and otherwise ignored.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogTextLambda implements Function2 {

    public final int dialogKind;
    public final String title;
    public final String text;
    public final Modifier modifier;

    /**
     * title and text are both String, so passing them in the wrong order compiles and only shows
     * up on screen.
     */
    public DialogTextLambda(String title, String text, Modifier modifier, int changed, int $dialogKind) {
        this.dialogKind = $dialogKind;
        this.title = title;
        this.text = text;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object objComposer, Object objChanged) {
        int dialogKind = this.dialogKind;
        Composer composer = (Composer) objComposer;
        Integer changedInt = (Integer) objChanged;
        // Dereferencing the Integer makes a null changed throw NullPointerException before
        // anything is drawn.
        changedInt.getClass();
        switch (dialogKind) {
            case 0: {
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // LabeledText takes modifier first, then title and text.
                ShareAndRepaymentAlertDialogKt.LabeledText(modifier, title, text, composer, $changed);
                break;
            }
            case 1: {
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ShareAndRepaymentAlertDialogKt.LabeledText(modifier, title, text, composer, $changed);
                break;
            }
            case 2: {
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // InfoItem takes title and text before modifier, the reverse of LabeledText. Keep
                // that order when moving a kind between the two.
                LotteryDetailsAlertDialogKt.InfoItem(title, text, modifier, composer, $changed);
                break;
            }
            case 3: {
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                LotteryDetailsAlertDialogKt.InfoItem(title, text, modifier, composer, $changed);
                break;
            }
            case 4: {
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ShareAndRepaymentAlertDialogKt.LabeledText(modifier, title, text, composer, $changed);
                break;
            }
            default: {
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ShareAndRepaymentAlertDialogKt.LabeledText(modifier, title, text, composer, $changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
