/*
 * Defers a submitDetails call on the captured view model until invoke() runs, turning six captured
 * strings into a no-argument Kotlin function that returns Unit; each call submits the same strings
 * again.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FundDetailsStringsAction implements Function0 {
    public final int kind;
    public final LotteryFundDetailsViewModel viewModel;
    public final String title;
    public final String subtitle;
    public final String message;
    public final String positiveLabel;
    public final String negativeLabel;
    public final String details;

    public FundDetailsStringsAction(LotteryFundDetailsViewModel lotteryFundDetailsViewModel, String str, String str2, String str3, String str4, String str5, String str6, int i) {
        this.kind = i;
        this.viewModel = lotteryFundDetailsViewModel;
        this.title = str;
        this.subtitle = str2;
        this.message = str3;
        this.positiveLabel = str4;
        this.negativeLabel = str5;
        this.details = str6;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The locals only rename fields: submitDetails still receives the constructor strings in
        // their original order, str through str6, so the constructor's argument order must match
        // submitDetails.
        String str = this.negativeLabel;
        String str2 = this.details;
        String str3 = this.title;
        String str4 = this.subtitle;
        String str5 = this.message;
        String str6 = this.positiveLabel;
        // Any kind value takes the single branch.
        switch (this.kind) {
            case 0:
            default:
                this.viewModel.submitDetails(str3, str4, str5, str6, str, str2);
                return Unit.INSTANCE;
        }
    }
}
