package ir.priviLor.familybank.ui.components;

import androidx.compose.runtime.MutableState;

import ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.LotteryFundDetailsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action that can only raise a flag. When value is false, invoking it does nothing, and it
 * never writes false.
 */
public final class SetFlagOnClickAction implements Function0 {
    // Selects which state update this action performs
    public final int kind;
    public final boolean value;
    public final MutableState state;

    public SetFlagOnClickAction(boolean value, MutableState state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 0 writes Boolean.TRUE to the state directly. Kind 1 (borrowers) and every other
        // kind (members) go through fund details' setFlag, the one helper of that name.
        switch (this.kind) {
            case 0:
                if (this.value) {
                    this.state.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 1:
                if (this.value) {
                    LotteryFundDetailsScreenKt.setFlag(this.state, true);
                }
                return Unit.INSTANCE;
            default:
                if (this.value) {
                    LotteryFundDetailsScreenKt.setFlag(this.state, true);
                }
                return Unit.INSTANCE;
        }
    }
}
