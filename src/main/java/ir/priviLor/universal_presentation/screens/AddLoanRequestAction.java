/*
 * Zero-argument action that sends one UniversalEvent with three captured strings to the view
 * model: variants 0 and 1 send AddLoanRequest, and any other variant sends GetCategoriesByType.
 */
package ir.privilor.universal_presentation.screens;

import ir.privilor.universal_presentation.models.universal.UniversalEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddLoanRequestAction implements Function0 {
    public final int variant;
    public final UniversalViewModel viewModel;
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;

    /**
     * variant is the last constructor argument; the strings keep this order into each event's
     * constructor.
     */
    public AddLoanRequestAction(UniversalViewModel viewModel, String firstValue, String secondValue, String thirdValue, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.onEvent(new UniversalEvent.AddLoanRequest(this.firstValue, this.secondValue, this.thirdValue));
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onEvent(new UniversalEvent.AddLoanRequest(this.firstValue, this.secondValue, this.thirdValue));
                return Unit.INSTANCE;
            default:
                // Same three strings in the same order, so variant 2 sends the values that variant
                // 0 would have put in AddLoanRequest.
                this.viewModel.onEvent(new UniversalEvent.GetCategoriesByType(this.firstValue, this.secondValue, this.thirdValue));
                return Unit.INSTANCE;
        }
    }
}
