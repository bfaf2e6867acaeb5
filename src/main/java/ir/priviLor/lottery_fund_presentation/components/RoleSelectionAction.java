/*
 * Handles a role-choice click by writing the selection state and then reporting the chosen role
 * string to the callback.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RoleSelectionAction implements Function0 {
    // 0: selects the member role, otherwise the admin role.
    public final int variant;
    public final MutableState $selectionState;
    public final Function2 $onRoleSelected;

    public RoleSelectionAction(Function2 function2, MutableState mutableState, int i) {
        this.variant = i;
        this.$onRoleSelected = function2;
        this.$selectionState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The state is written before the callback runs, so the callback reads false for
                // member. The admin branch writes true before passing "admin".
                this.$selectionState.setValue(Boolean.FALSE);
                // The first callback argument is null in both branches; only the role string
                // varies.
                this.$onRoleSelected.invoke(null, "member");
                break;
            default:
                this.$selectionState.setValue(Boolean.TRUE);
                this.$onRoleSelected.invoke(null, "admin");
                break;
        }
        return Unit.INSTANCE;
    }
}
