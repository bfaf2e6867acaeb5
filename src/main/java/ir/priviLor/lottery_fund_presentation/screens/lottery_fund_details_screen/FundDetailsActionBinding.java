/*
 * Wraps a view-model call as a no-argument Kotlin function: the constructor captures the view
 * model, an action callback and a dismiss callback, and each invoke() hands both callbacks to
 * handleAction and returns Unit.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class FundDetailsActionBinding implements Function0 {
    public final int kind;
    public final LotteryFundDetailsViewModel viewModel;
    public final Function3 onAction;
    public final Function0 onDismiss;

    public FundDetailsActionBinding(LotteryFundDetailsViewModel lotteryFundDetailsViewModel, Function3 function3, Function0 function0, int i) {
        this.kind = i;
        this.viewModel = lotteryFundDetailsViewModel;
        this.onAction = function3;
        this.onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every kind value reaches the same call, so kind has no effect on what invoke() does.
        switch (this.kind) {
            case 0:
            default:
                this.viewModel.handleAction(this.onAction, this.onDismiss);
                return Unit.INSTANCE;
        }
    }
}
