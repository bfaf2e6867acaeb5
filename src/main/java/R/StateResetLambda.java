/*
 * Runs a state step and then a callback when invoked with no arguments, with the branch number
 * choosing the step. Branches 0 and 10 to 13 write false into the MutableState. Branches 2 to 9
 * close a menu through LotteryFundDetailsScreenKt.setMenuExpanded. Branch 1 and every unlisted
 * value only check the state, running onConfirm when it holds true. Both constructors fill the
 * same three fields and differ only in parameter order.
 */
package R;

import androidx.compose.runtime.MutableState;

import ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.LotteryFundDetailsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetLambda implements Function0 {
    public final int branch;
    public final Function0 onConfirm;
    /**
     * Must hold a Boolean for branch 1 and the default case: those cases cast getValue() to
     * Boolean and unbox it, so a null or non-Boolean value throws.
     */
    public final MutableState state;

    /**
     * Takes the state first; the constructor at the end of the class takes onConfirm first, and
     * both take branch last.
     */
    public StateResetLambda(MutableState state, Function0 onConfirm, int branch) {
        this.branch = branch;
        this.state = state;
        this.onConfirm = onConfirm;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.branch) {
            case 0:
                ((MutableState) this.state).setValue(Boolean.FALSE);
                ((Function0) this.onConfirm).invoke();
                return unit;
            case 1:
                // A read-only gate: nothing is written, and onConfirm runs only while the state is
                // true, so a false state means no call at all.
                if (((Boolean) ((MutableState) this.state).getValue()).booleanValue()) {
                    ((Function0) this.onConfirm).invoke();
                }
                return unit;
            case 2:
                // Cases 2-9 close the borrower/member item's menu (fund details' setMenuExpanded).
                LotteryFundDetailsScreenKt.setMenuExpanded((MutableState) this.state, false);
                ((Function0) this.onConfirm).invoke();
                return unit;
            case 3:
                LotteryFundDetailsScreenKt.setMenuExpanded((MutableState) this.state, false);
                ((Function0) this.onConfirm).invoke();
                return unit;
            case 4:
                LotteryFundDetailsScreenKt.setMenuExpanded((MutableState) this.state, false);
                ((Function0) this.onConfirm).invoke();
                return unit;
            case 5:
                LotteryFundDetailsScreenKt.setMenuExpanded((MutableState) this.state, false);
                ((Function0) this.onConfirm).invoke();
                return unit;
            case 6:
                LotteryFundDetailsScreenKt.setMenuExpanded((MutableState) this.state, false);
                ((Function0) this.onConfirm).invoke();
                return unit;
            case 7:
                LotteryFundDetailsScreenKt.setMenuExpanded((MutableState) this.state, false);
                ((Function0) this.onConfirm).invoke();
                return unit;
            case 8:
                LotteryFundDetailsScreenKt.setMenuExpanded((MutableState) this.state, false);
                ((Function0) this.onConfirm).invoke();
                return unit;
            case 9:
                LotteryFundDetailsScreenKt.setMenuExpanded((MutableState) this.state, false);
                ((Function0) this.onConfirm).invoke();
                return unit;
            // Cases 10 to 13 behave exactly like case 0.
            case 10:
                ((MutableState) this.state).setValue(Boolean.FALSE);
                ((Function0) this.onConfirm).invoke();
                return unit;
            case 11:
                ((MutableState) this.state).setValue(Boolean.FALSE);
                ((Function0) this.onConfirm).invoke();
                return unit;
            case 12:
                ((MutableState) this.state).setValue(Boolean.FALSE);
                ((Function0) this.onConfirm).invoke();
                return unit;
            case 13:
                ((MutableState) this.state).setValue(Boolean.FALSE);
                ((Function0) this.onConfirm).invoke();
                return unit;
            // Covers 14 and above and any negative branch, with the same gate as case 1.
            default:
                if (((Boolean) ((MutableState) this.state).getValue()).booleanValue()) {
                    ((Function0) this.onConfirm).invoke();
                }
                return unit;
        }
    }

    /**
     * Stores the same fields as the first constructor, with onConfirm and state in swapped
     * positions.
     */
    public StateResetLambda(Function0 onConfirm, MutableState state, int branch) {
        this.branch = branch;
        this.onConfirm = onConfirm;
        this.state = state;
    }
}
