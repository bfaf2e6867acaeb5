/*
 * Holds every argument of one LotteryFundBorrowerCard call and replays that call whenever it is
 * invoked with a Composer and an Integer. The constructor copies each value into a final field,
 * and invoke passes them back in the card's own parameter order. After the fields it passes the
 * composer and two flag values, built from updateChangedFlags(1) and updateChangedFlags(0).
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Borrower;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BorrowerCardLambda2 implements Function2 {
    /**
     * Field names do not follow the constructor's parameter names: $clientAvatarUrl holds the
     * Borrower, $toneTokens the Spacing, $onEdit the Sizing and $verticalSpacing a String, so
     * check the constructor before moving any of them.
     */
    public final Borrower $clientAvatarUrl;
    public final Sizing $onEdit;
    public final Function0 $onExploreFund;
    public final Spacing $toneTokens;
    public final String $verticalSpacing;
    public final Function2 $viewModel;
    public final String $content;
    public final boolean $enabled;
    public final boolean $loading;
    public final boolean $modifier;
    public final boolean $selected;
    public final boolean $subtitle;
    public final Function0 $actions;
    public final Function0 $pullRefreshState;
    public final Function0 $onDetails;

    /**
     * The trailing int flags is accepted but not stored. Both flag arguments in invoke come from
     * constants.
     */
    public BorrowerCardLambda2(String content, boolean modifier, boolean loading, Borrower borrower, Spacing spacing, String verticalSpacing, Sizing sizing, Function0 actions, Function2 viewModel, Function0 pullRefreshState, Function0 onDetails, boolean subtitle, Function0 onExploreFund, boolean selected, boolean enabled, int flags) {
        this.$content = content;
        this.$modifier = modifier;
        this.$loading = loading;
        this.$clientAvatarUrl = borrower;
        this.$toneTokens = spacing;
        this.$verticalSpacing = verticalSpacing;
        this.$onEdit = sizing;
        this.$actions = actions;
        this.$viewModel = viewModel;
        this.$pullRefreshState = pullRefreshState;
        this.$onDetails = onDetails;
        this.$subtitle = subtitle;
        this.$onExploreFund = onExploreFund;
        this.$selected = selected;
        this.$enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument throws ClassCastException. The second is only unboxed, so
        // it must be a non-null Integer, but its value is not passed on.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The order must match LotteryFundBorrowerCard's parameter list exactly. Five booleans and
        // three Function0 values share types, so swapping two of them would still compile.
        LotteryFundBorrowersItemKt.LotteryFundBorrowerCard(this.$content, this.$modifier, this.$loading, this.$clientAvatarUrl, this.$toneTokens, this.$verticalSpacing, this.$onEdit, this.$actions, this.$viewModel, this.$pullRefreshState, this.$onDetails, this.$subtitle, this.$onExploreFund, this.$selected, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1), RecomposeScopeImplKt.updateChangedFlags(0));
        return Unit.INSTANCE;
    }
}
