/*
 * Callback that, unless busy was true at construction, optionally calls onDismiss and then resets
 * three MutableState holders: visibility to false, a flag through
 * LotteryFundDetailsScreenKt.setFlag to false, and the selection to null. It returns Unit in every
 * case.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.MutableState;

import ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.LotteryFundDetailsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DonationDialogDismissAction implements Function0 {
    public final Function0 onDismiss;
    public final boolean busy;
    public final boolean notifyDismiss;
    public final MutableState visibleState;
    public final MutableState flagState;
    public final MutableState selectionState;

    public DonationDialogDismissAction(boolean busy, boolean notifyDismiss, Function0 onDismiss, MutableState visibleState, MutableState flagState, MutableState selectionState) {
        this.busy = busy;
        this.notifyDismiss = notifyDismiss;
        this.onDismiss = onDismiss;
        this.visibleState = visibleState;
        this.flagState = flagState;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke() {
        // busy is captured at construction, so a later change to the caller's busy value does not
        // affect this instance. When it was true, the call does nothing at all.
        if (!this.busy) {
            // onDismiss runs before any state is reset, so anything it reads from these three
            // states still holds the old values.
            if (this.notifyDismiss) {
                this.onDismiss.invoke();
            }
            this.visibleState.setValue(Boolean.FALSE);
            LotteryFundDetailsScreenKt.setFlag(this.flagState, false);
            this.selectionState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
