/*
 * Sends an OnGetDetails event for a fixed fund id, using the token and phone of the User read from
 * userState when invoked rather than when constructed. Every action value takes the same path.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen;

import androidx.compose.runtime.MutableState;

import ir.privilor.core_ui.model.app_view_model.User;
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GetDetailsAction implements Function0 {

    public final int action;

    /**
     * Holds a nullable User. It is read again on each invoke, so a User stored after construction
     * is the one used.
     */
    public final MutableState userState;

    public final LotteryFundDetailsViewModel viewModel;

    public final String fundId;

    public GetDetailsAction(MutableState userState, LotteryFundDetailsViewModel viewModel, String fundId, int action) {
        this.action = action;
        this.userState = userState;
        this.viewModel = viewModel;
        this.fundId = fundId;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                User user = (User) this.userState.getValue();
                // Only a null User stops the event. A null token or phone is passed into
                // OnGetDetails as is.
                if (user != null) {
                    String token = user.getToken();
                    String phone = user.getPhone();
                    this.viewModel.onEvent(new LotteryFundDetailsEvent.OnGetDetails(token, this.fundId, phone));
                }
                return Unit.INSTANCE;
            default:
                User user2 = (User) this.userState.getValue();
                if (user2 != null) {
                    String token2 = user2.getToken();
                    String phone2 = user2.getPhone();
                    this.viewModel.onEvent(new LotteryFundDetailsEvent.OnGetDetails(token2, this.fundId, phone2));
                }
                return Unit.INSTANCE;
        }
    }
}
