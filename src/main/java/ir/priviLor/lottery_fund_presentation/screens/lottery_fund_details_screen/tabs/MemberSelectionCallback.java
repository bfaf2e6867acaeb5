/*
 * Acts as a zero-argument callback that hands the currently selected Member, if there is one, to
 * onConfirm, then clears the selection to null and calls onClear with an empty value. Both switch
 * branches do the same work, so the mode does not change the result.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs;

import androidx.compose.runtime.MutableState;

import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Member;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MemberSelectionCallback implements Function0 {
    public final int mode;
    public final Function1 onClear;
    public final MutableState selectedMember;
    public final Function1 onConfirm;

    public MemberSelectionCallback(Function1 function1, MutableState mutableState, Function1 function12, int i) {
        this.mode = i;
        this.onClear = function1;
        this.selectedMember = mutableState;
        this.onConfirm = function12;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.selectedMember;
        switch (this.mode) {
            case 0:
                // A null selection skips onConfirm but still resets the state and calls onClear.
                Member member = (Member) mutableState.getValue();
                if (member != null) {
                    this.onConfirm.invoke(member);
                }
                // The state is reset only after onConfirm returns, so the member is still in the
                // state while onConfirm runs.
                mutableState.setValue(null);
                this.onClear.invoke("");
                return Unit.INSTANCE;
            default:
                Member member2 = (Member) mutableState.getValue();
                if (member2 != null) {
                    this.onConfirm.invoke(member2);
                }
                mutableState.setValue(null);
                this.onClear.invoke("");
                return Unit.INSTANCE;
        }
    }
}
