/*
 * Acts as a zero-argument callback that updates one shared dialog state and then sends a single
 * event to the lottery fund details view model, with the constructor's mode choosing the pair of
 * actions. Modes 0 and 1 set the state to null and request a reset of the loan or member details
 * response. Mode 2, mode 3 and every other value set it to false before sending their own event.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen;

import androidx.compose.runtime.MutableState;

import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DetailsResetCallback implements Function0 {
    /**
     * Selects the branch in invoke; any value other than 0 to 4, including a negative one, falls
     * through to the default branch.
     */
    public final int mode;
    public final LotteryFundDetailsViewModel viewModel;
    public final MutableState alertState;

    public DetailsResetCallback(LotteryFundDetailsViewModel lotteryFundDetailsViewModel, MutableState mutableState, int i) {
        this.mode = i;
        this.viewModel = lotteryFundDetailsViewModel;
        this.alertState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch writes alertState before calling onEvent, so the state already holds its new
        // value when the view model receives the event. Modes 2 and 3 run identical steps and both
        // send the donation alert value change with an empty value.
        switch (this.mode) {
            case 0:
                this.alertState.setValue(null);
                this.viewModel.onEvent(LotteryFundDetailsEvent.OnResetLoanDetailsResponse.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.alertState.setValue(null);
                this.viewModel.onEvent(LotteryFundDetailsEvent.OnResetMemberDetailsResponse.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.alertState.setValue(Boolean.FALSE);
                this.viewModel.onEvent(new LotteryFundDetailsEvent.OnLoanDonationAlertValueChange(""));
                return Unit.INSTANCE;
            case 3:
                this.alertState.setValue(Boolean.FALSE);
                this.viewModel.onEvent(new LotteryFundDetailsEvent.OnLoanDonationAlertValueChange(""));
                return Unit.INSTANCE;
            case 4:
                this.alertState.setValue(Boolean.FALSE);
                this.viewModel.onEvent(LotteryFundDetailsEvent.ResetLoanLottery.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.alertState.setValue(Boolean.FALSE);
                this.viewModel.onEvent(LotteryFundDetailsEvent.PresentLoanLotteryResult.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
