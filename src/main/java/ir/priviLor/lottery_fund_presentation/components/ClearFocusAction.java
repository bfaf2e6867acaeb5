/*
 * A no-argument callback that calls clearFocus(false) on the FocusManager it was built with and
 * returns Unit; both switch branches do the same, so the variant does not change the result.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFocusAction implements Function0 {
    public final int variant;
    public final FocusManager focusManager;

    public ClearFocusAction(FocusManager focusManager, int variant) {
        this.variant = variant;
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The false argument is passed as clearFocus's force flag.
                this.focusManager.clearFocus(false);
                break;
            default:
                this.focusManager.clearFocus(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
