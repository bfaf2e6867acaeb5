/*
 * Adapts a one-argument callback to two uses chosen by action: 0 writes the incoming Integer into
 * a MutableIntState, and any other value returns half of it.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen;

import androidx.compose.runtime.MutableIntState;

import ir.privilor.core_ui.Sizing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntStateBridge implements Function1 {

    public final int action;

    public final Object target;

    public IntStateBridge(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                ((MutableIntState) this.target).setIntValue((Integer) obj);
                return Unit.INSTANCE;
            default:
                Sizing sizing = (Sizing) this.target;
                int intValue = (Integer) obj;
                // Throws NullPointerException when target is null. The Sizing is not read in any
                // other way.
                sizing.getClass();
                // Integer division truncates toward zero, so 7 becomes 3 and -7 becomes -3.
                return Integer.valueOf(intValue / 2);
        }
    }
}
