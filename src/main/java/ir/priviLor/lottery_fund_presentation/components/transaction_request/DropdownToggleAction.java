/*
 * One Function0 class stands behind many small UI callbacks. The kind given at construction picks
 * the single change that invoke makes to the shared MutableState. Most kinds store Boolean true or
 * false. Some store an empty string or null, kinds 6 to 9 go through the setDropdownExpanded
 * helpers of the borrowers and member items, and kind 23 flips a Boolean. Every caller must pair a
 * kind with a state of the matching value type.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request;

import androidx.compose.runtime.MutableState;

import ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen.LotteryFundBorrowersItemKt;
import ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen.LotteryFundMemberItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DropdownToggleAction implements Function0 {
    public final int kind;
    public final MutableState state;

    /**
     * kind must match what state holds: kinds 5, 14, 15 and 20 write "", kinds 12, 24 and 25 write
     * null, and kind 23 reads the value as a non-null Boolean.
     */
    public DropdownToggleAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 28 have their own cases; any other value, negative ones included, falls to
        // default and stores false.
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                break;
            case 1:
                this.state.setValue(Boolean.TRUE);
                break;
            case 2:
                this.state.setValue(Boolean.TRUE);
                break;
            case 3:
                this.state.setValue(Boolean.FALSE);
                break;
            case 4:
                this.state.setValue(Boolean.TRUE);
                break;
            case 5:
                // Kinds 5, 14, 15 and 20 reset the state to the empty string.
                this.state.setValue("");
                break;
            case 6:
                // Kinds 6 and 7 call the borrowers item helper with true and false, and kinds 8
                // and 9 call the member item helper the same way, instead of writing the value
                // here.
                LotteryFundBorrowersItemKt.setDropdownExpanded(this.state, true);
                break;
            case 7:
                LotteryFundBorrowersItemKt.setDropdownExpanded(this.state, false);
                break;
            case 8:
                LotteryFundMemberItemKt.setDropdownExpanded(this.state, true);
                break;
            case 9:
                LotteryFundMemberItemKt.setDropdownExpanded(this.state, false);
                break;
            case 10:
                this.state.setValue(Boolean.FALSE);
                break;
            case 11:
                this.state.setValue(Boolean.FALSE);
                break;
            case 12:
                // Kinds 12, 24 and 25 clear the state to null.
                this.state.setValue((Object) null);
                break;
            case 13:
                this.state.setValue(Boolean.TRUE);
                break;
            case 14:
                this.state.setValue("");
                break;
            case 15:
                this.state.setValue("");
                break;
            case 16:
                this.state.setValue(Boolean.TRUE);
                break;
            case 17:
                this.state.setValue(Boolean.FALSE);
                break;
            case 18:
                this.state.setValue(Boolean.FALSE);
                break;
            case 19:
                this.state.setValue(Boolean.FALSE);
                break;
            case 20:
                this.state.setValue("");
                break;
            case 21:
                this.state.setValue(Boolean.FALSE);
                break;
            case 22:
                this.state.setValue(Boolean.FALSE);
                break;
            case 23:
                MutableState flagState = this.state;
                // Reads the current value, casts it to Boolean and stores its negation, so true
                // becomes false and false becomes true. A null or non-Boolean value makes the cast
                // or the unboxing throw.
                flagState.setValue(Boolean.valueOf(!((Boolean) flagState.getValue()).booleanValue()));
                break;
            case 24:
                this.state.setValue((Object) null);
                break;
            case 25:
                this.state.setValue((Object) null);
                break;
            case 26:
                this.state.setValue(Boolean.FALSE);
                break;
            case 27:
                this.state.setValue(Boolean.FALSE);
                break;
            case 28:
                this.state.setValue(Boolean.FALSE);
                break;
            default:
                // Unknown kinds end here, and like kinds 27 and 28 they store false.
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
