/*
 * Runs one or two click callbacks in a fixed order, with the variant deciding whether the second
 * callback takes part.
 */
package ir.privilor.lottery_fund_presentation.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequentialClickAction implements Function0 {
    // 0: runs both actions (the second one if present), otherwise only the first.
    public final int variant;
    /**
     * Must be non-null, since both branches invoke it without a check.
     */
    public final Function0 $primaryAction;
    public final Function0 $secondaryAction;

    public SequentialClickAction(Function0 function0, Function0 function02, int i) {
        this.variant = i;
        this.$primaryAction = function0;
        this.$secondaryAction = function02;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$primaryAction.invoke();
                Function0 function0 = this.$secondaryAction;
                // Only the second callback may be null, and only this branch checks it; it runs
                // after the first.
                if (function0 != null) {
                    function0.invoke();
                }
                break;
            default:
                this.$primaryAction.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
