/*
 * Acts as a zero-argument callback that drops the current focus through the given FocusManager and
 * then runs onDone. Every mode, the default included, performs the same two steps in the same
 * order, so the stored mode does not change the outcome.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FocusClearCallback implements Function0 {
    public final int mode;
    public final FocusManager focusManager;
    public final Function0 onDone;

    public FocusClearCallback(FocusManager focusManager, Function0 function0, int i) {
        this.mode = i;
        this.focusManager = focusManager;
        this.onDone = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Focus is cleared without the force flag, and this happens before onDone runs.
                this.focusManager.clearFocus(false);
                this.onDone.invoke();
                return Unit.INSTANCE;
            case 1:
                this.focusManager.clearFocus(false);
                this.onDone.invoke();
                return Unit.INSTANCE;
            default:
                this.focusManager.clearFocus(false);
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
