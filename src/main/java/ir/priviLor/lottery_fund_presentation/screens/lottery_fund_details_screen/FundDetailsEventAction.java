/*
 * Turns menu clicks on the fund details screen into view model events, using the current user's
 * token. One class serves seven actions, chosen by the action field, and the second constructor
 * fixes action 6. For actions 0 to 5, the first state is the menu-open flag, which is closed
 * before anything else, and the second holds the signed-in User. For action 6, the first state
 * holds the User and the second holds a String that is sent and then cleared. When the user or the
 * token is null, no event is sent, but the menu flag or the String state is still reset.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen;

import androidx.compose.runtime.MutableState;

import ir.privilor.core_ui.model.app_view_model.User;
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FundDetailsEventAction implements Function0 {

    /**
     * Selects the branch in invoke. Values 0 to 5 each send one menu event, and any other value (6
     * via the second constructor) takes the default branch.
     */
    public final int action;

    /**
     * Its role depends on action: a Boolean menu flag for 0 to 5, and a nullable User for the
     * default branch.
     */
    public final MutableState primaryState;

    /**
     * Holds a nullable User for actions 0 to 5 and a nullable String for the default branch.
     * Reading the wrong type here throws ClassCastException at the cast.
     */
    public final MutableState secondaryState;

    public final LotteryFundDetailsViewModel viewModel;

    public FundDetailsEventAction(MutableState primaryState, MutableState secondaryState, LotteryFundDetailsViewModel viewModel, int action) {
        this.action = action;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                // The menu closes first, so it closes even when no event can be sent because the
                // user or the token is null.
                LotteryFundDetailsScreenKt.setMenuExpanded(this.primaryState, false);
                User user = (User) this.secondaryState.getValue();
                if (user != null) {
                    String token = user.getToken();
                    if (token != null) {
                        this.viewModel.onEvent(new LotteryFundDetailsEvent.OpenTransactionRequestsListAlert(token));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                LotteryFundDetailsScreenKt.setMenuExpanded(this.primaryState, false);
                User user2 = (User) this.secondaryState.getValue();
                if (user2 != null) {
                    String token2 = user2.getToken();
                    if (token2 != null) {
                        this.viewModel.onEvent(new LotteryFundDetailsEvent.OpenFundAuditLog(token2));
                    }
                }
                return Unit.INSTANCE;
            case 2:
                LotteryFundDetailsScreenKt.setMenuExpanded(this.primaryState, false);
                User user3 = (User) this.secondaryState.getValue();
                if (user3 != null) {
                    String token3 = user3.getToken();
                    if (token3 != null) {
                        this.viewModel.onEvent(new LotteryFundDetailsEvent.OpenFundNotificationPreferences(token3));
                    }
                }
                return Unit.INSTANCE;
            // Action 3 takes the same path as action 2 and sends the same
            // OpenFundNotificationPreferences event.
            case 3:
                LotteryFundDetailsScreenKt.setMenuExpanded(this.primaryState, false);
                User user4 = (User) this.secondaryState.getValue();
                if (user4 != null) {
                    String token4 = user4.getToken();
                    if (token4 != null) {
                        this.viewModel.onEvent(new LotteryFundDetailsEvent.OpenFundNotificationPreferences(token4));
                    }
                }
                return Unit.INSTANCE;
            case 4:
                LotteryFundDetailsScreenKt.setMenuExpanded(this.primaryState, false);
                User user5 = (User) this.secondaryState.getValue();
                if (user5 != null) {
                    String token5 = user5.getToken();
                    if (token5 != null) {
                        this.viewModel.onEvent(new LotteryFundDetailsEvent.OpenFundViolationReport(token5));
                    }
                }
                return Unit.INSTANCE;
            case 5:
                // Action 5 writes Boolean.FALSE directly instead of going through setMenuExpanded,
                // so the first state must hold a Boolean here.
                this.primaryState.setValue(Boolean.FALSE);
                User user6 = (User) this.secondaryState.getValue();
                if (user6 != null) {
                    String token6 = user6.getToken();
                    if (token6 != null) {
                        this.viewModel.onEvent(new LotteryFundDetailsEvent.OnDeleteLotteryFundClicked(token6));
                    }
                }
                return Unit.INSTANCE;
            default:
                User user7 = (User) this.primaryState.getValue();
                if (user7 != null) {
                    String token7 = user7.getToken();
                    if (token7 != null) {
                        // The event is sent only when the User, its token and the String are all
                        // non-null. The String goes in as the first argument and the token as the
                        // second.
                        if (((String) this.secondaryState.getValue()) != null) {
                            String str = (String) this.secondaryState.getValue();
                            if (str != null) {
                                this.viewModel.onEvent(new LotteryFundDetailsEvent.OnDeleteLoanClicked(str, token7));
                            }
                        }
                    }
                }
                // Runs whether or not the event was sent, so the pending String is cleared every
                // time this branch fires.
                this.secondaryState.setValue((Object) null);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes action 6 so invoke takes the default branch. The parameter order differs from the
     * other constructor: the User state comes first and the String state last.
     */
    public FundDetailsEventAction(MutableState primaryState, LotteryFundDetailsViewModel viewModel, MutableState secondaryState) {
        this.action = 6;
        this.primaryState = primaryState;
        this.viewModel = viewModel;
        this.secondaryState = secondaryState;
    }
}
