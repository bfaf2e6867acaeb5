/*
 * Builds the content handed to AppBarKt.a as a Function2 over a Composer and its changed flags.
 * Three composable lambdas are passed. The first is FundDetailsSlotLambda kind 1, which shows the
 * fund's cash balance from the view model. The second is FundDetailsTopBarContent, built from the
 * title, its state and the shared onChange callback. The third is FundTopAppBarContent, built from
 * the label and description with their states, plus the menu, dialog and sheet states, navigation
 * controller and screen state. Colors come from TopAppBarDefaults.b applied to a color taken from
 * the theme.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.navigation.NavHostController;

import ir.privilor.ai_presentation.ui.screens.FundDetailsTopBarContent;
import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse;
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TopBarContentLambda implements Function2 {
    public final Sizing sizing;

    public final LotteryFundDetailsViewModel viewModel;

    public final Spacing spacing;

    public final GetLotteryFundDetailsResponse fundDetails;

    public final boolean enabled;

    public final String title;

    /**
     * Shared by both FundDetailsTopBarContent and FundTopAppBarContent.
     */
    public final Function1 onChange;

    public final MutableState titleState;

    public final String label;

    public final MutableState labelState;

    public final String description;

    public final MutableState descriptionState;

    /**
     * Forwarded only to FundTopAppBarContent.
     */
    public final LotteryFundDetailsState state;

    public final NavHostController navController;

    /**
     * This field and the states after it, through selectionState, are forwarded only to
     * FundTopAppBarContent, in this order.
     */
    public final MutableState expandedState;

    public final MutableState dialogState;

    public final MutableState sheetState;

    public final MutableState alertState;

    public final MutableState confirmState;

    public final MutableState pendingState;

    public final MutableState selectionState;

    public TopBarContentLambda(Sizing sizing, LotteryFundDetailsViewModel viewModel, Spacing spacing, GetLotteryFundDetailsResponse fundDetails, boolean enabled, String title, Function1 onChange, MutableState titleState, String label, MutableState labelState, String description, MutableState descriptionState, LotteryFundDetailsState state, NavHostController navController, MutableState expandedState, MutableState dialogState, MutableState sheetState, MutableState alertState, MutableState confirmState, MutableState pendingState, MutableState selectionState) {
        this.sizing = sizing;
        this.viewModel = viewModel;
        this.spacing = spacing;
        this.fundDetails = fundDetails;
        this.enabled = enabled;
        this.title = title;
        this.onChange = onChange;
        this.titleState = titleState;
        this.label = label;
        this.labelState = labelState;
        this.description = description;
        this.descriptionState = descriptionState;
        this.state = state;
        this.navController = navController;
        this.expandedState = expandedState;
        this.dialogState = dialogState;
        this.sheetState = sheetState;
        this.alertState = alertState;
        this.confirmState = confirmState;
        this.pendingState = pendingState;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The gate receives changed & 1 and whether the low two bits of changed differ from 2.
        // When it returns false, composer.x() runs and no content is built.
        if (composer.F(changed & 1, (changed & 3) != 2)) {
            // Colors are recomputed each time this branch runs, from the theme read through the
            // composer.
            TopAppBarColors colors = TopAppBarDefaults.b(Color.b(0.22f, MaterialTheme.a(composer).c), composer);
            // Each lambda is wrapped through ComposableLambdaKt.c with its own fixed integer.
            // FundDetailsSlotLambda kind 1 reads the view model when invoked, so the balance shows
            // "0" while no details response is loaded.
            AppBarKt.a(ComposableLambdaKt.c(873042295, new FundDetailsSlotLambda(1, this.viewModel), composer), null, ComposableLambdaKt.c(-603000071, new FundDetailsTopBarContent(this.spacing, this.viewModel, this.fundDetails, this.enabled, this.title, this.onChange, this.titleState), composer), ComposableLambdaKt.c(347217250, new FundTopAppBarContent(this.spacing, this.enabled, this.label, this.onChange, this.labelState, this.description, this.descriptionState, this.viewModel, this.fundDetails, this.state, this.navController, this.expandedState, this.dialogState, this.sheetState, this.alertState, this.confirmState, this.pendingState, this.selectionState), composer), 0.0f, null, colors, null, composer, 3462, 178);
        } else {
            composer.x();
        }
        return Unit.INSTANCE;
    }
}
