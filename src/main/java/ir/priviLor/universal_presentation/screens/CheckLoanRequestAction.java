/*
 * Zero-argument action that sends a CheckLoanRequest event holding two captured strings to the
 * view model.
 */
package ir.privilor.universal_presentation.screens;

import ir.privilor.universal_presentation.models.universal.UniversalEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CheckLoanRequestAction implements Function0 {
    /**
     * Both switch branches send the same event, so any value, 0 or otherwise, has one effect.
     */
    public final int variant;
    public final UniversalViewModel viewModel;
    public final String firstValue;
    public final String secondValue;

    /**
     * The strings reach CheckLoanRequest in constructor order, first then second; variant comes
     * last.
     */
    public CheckLoanRequestAction(UniversalViewModel viewModel, String firstValue, String secondValue, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.onEvent(new UniversalEvent.CheckLoanRequest(this.firstValue, this.secondValue));
                return Unit.INSTANCE;
            default:
                this.viewModel.onEvent(new UniversalEvent.CheckLoanRequest(this.firstValue, this.secondValue));
                return Unit.INSTANCE;
        }
    }
}
