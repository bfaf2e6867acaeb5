/*
 * Supplies composable slot content as one Function2 over a Composer and its changed flags, with
 * kind choosing what is drawn. Kind 0 draws a Tab's icon. Kind 1 reads the fund's cash balance
 * from the view model. Kind 2 shows a fixed balance String. The value field holds a Tab, a
 * LotteryFundDetailsViewModel or a String to match kind 0, 1 or 2.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse;
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.Tab;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FundDetailsSlotLambda implements Function2 {

    public final int kind;

    public final Object value;

    /**
     * The int argument is ignored. This constructor always builds kind 2 around the given String.
     */
    public FundDetailsSlotLambda(String str, int i) {
        this.kind = 2;
        this.value = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Tab tab = (Tab) this.value;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Draws unless the low two bits of changed equal 2 and the composer reports
                // skipping. For example, changed 2 while skipping jumps to the group end, while
                // changed 3 always draws.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    LotteryFundDetailsScreenKt.OnSurfaceIcon(tab.icon, null, Modifier.Companion, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                LotteryFundDetailsViewModel lotteryFundDetailsViewModel = (LotteryFundDetailsViewModel) this.value;
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if ((changed2 & 3) != 2 || !composer2.getSkipping()) {
                    GetLotteryFundDetailsResponse response = lotteryFundDetailsViewModel.getState().getLotteryFundDetailsResponse();
                    String str;
                    // Falls back to "0" when there is no details response yet or its safe cash
                    // balance is null. This means FundCashBalance always receives a non-null
                    // String.
                    if (response == null || (str = response.getSafeFundCashBalance()) == null) {
                        str = "0";
                    }
                    LotteryFundDetailsScreenKt.FundCashBalance(str, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                String str2 = (String) this.value;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 2 has no skip check. It always calls FundCashBalance with the stored String
                // and flags from updateChangedFlags(1).
                LotteryFundDetailsScreenKt.FundCashBalance(str2, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    public FundDetailsSlotLambda(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
