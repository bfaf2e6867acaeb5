/*
 * Writes a fixed value into one MutableState when invoked, with action picking the value. Actions
 * 0 to 2 write true, 3 to 5 and 8 upward write false, 6 writes an empty String, and 7 writes null.
 * Actions 2 and 3 go through setMenuExpanded instead of writing the state directly.
 * MoreMenuContentLambda uses action 3 as its menu dismiss callback.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagAction implements Function0 {

    public final int action;

    /**
     * The value type must match the action: Boolean for most actions, String for 6, and a type
     * that allows null for 7.
     */
    public final MutableState state;

    public SetFlagAction(MutableState state, int action) {
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                break;
            case 1:
                this.state.setValue(Boolean.TRUE);
                break;
            case 2:
                LotteryFundDetailsScreenKt.setMenuExpanded(this.state, true);
                break;
            case 3:
                LotteryFundDetailsScreenKt.setMenuExpanded(this.state, false);
                break;
            case 4:
                this.state.setValue(Boolean.FALSE);
                break;
            case 5:
                this.state.setValue(Boolean.FALSE);
                break;
            case 6:
                this.state.setValue("");
                break;
            case 7:
                this.state.setValue((Object) null);
                break;
            case 8:
                this.state.setValue(Boolean.FALSE);
                break;
            case 9:
                this.state.setValue(Boolean.FALSE);
                break;
            // Any action above 9, or any negative action, also writes false.
            default:
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
