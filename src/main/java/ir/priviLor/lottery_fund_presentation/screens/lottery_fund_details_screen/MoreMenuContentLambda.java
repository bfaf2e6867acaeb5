/*
 * Draws a vertical-dots icon filling its slot, followed by a StyledDropdownMenu whose visibility
 * follows the menuExpanded flag. Dismissing the menu clears that flag through SetFlagAction action
 * 3. The menu's items come from MoreMenuContent, which receives the same menu flag, dialog and
 * sheet states, navigation controller, fund details, screen state and view model that this lambda
 * holds.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.navigation.NavHostController;

import ir.privilor.core_ui.components.StyledDropdownMenuKt;
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse;
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MoreMenuContentLambda implements Function2 {

    /**
     * A Boolean state read on each composition to decide whether the menu shows. A null value
     * would throw NullPointerException when unboxed.
     */
    public final MutableState menuExpanded;

    public final LotteryFundDetailsViewModel viewModel;

    public final GetLotteryFundDetailsResponse fundDetails;

    public final LotteryFundDetailsState state;

    public final NavHostController navController;

    /**
     * This and the other states below it are not read here. They are passed unchanged to
     * MoreMenuContent.
     */
    public final MutableState dialogState;

    public final MutableState sheetState;

    public final MutableState alertState;

    public final MutableState confirmState;

    public final MutableState pendingState;

    public final MutableState selectionState;

    public final MutableState inputState;

    public MoreMenuContentLambda(MutableState menuExpanded, MutableState dialogState, MutableState sheetState, MutableState alertState, MutableState confirmState, MutableState pendingState, MutableState selectionState, MutableState inputState, NavHostController navController, GetLotteryFundDetailsResponse fundDetails, LotteryFundDetailsState state, LotteryFundDetailsViewModel viewModel) {
        this.menuExpanded = menuExpanded;
        this.viewModel = viewModel;
        this.fundDetails = fundDetails;
        this.state = state;
        this.navController = navController;
        this.dialogState = dialogState;
        this.sheetState = sheetState;
        this.alertState = alertState;
        this.confirmState = confirmState;
        this.pendingState = pendingState;
        this.selectionState = selectionState;
        this.inputState = inputState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Composes unless the low two bits of changed equal 2 and the composer is skipping, in
        // which case the whole group is skipped.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // The icon's description text comes from a string resource id resolved through the
            // composer.
            LotteryFundDetailsScreenKt.OnSurfaceIcon(MoreVertKt.getMoreVert(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(2131756587, composer, 0), modifier, composer, 384);
            MutableState mutableState = this.menuExpanded;
            boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
            // The dismiss callback is remembered so it survives recomposition
            Object onDismiss = composer.rememberedValue();
            // A new SetFlagAction with action 3 is made and stored only when the value read back
            // equals Composer.Empty. Later passes reuse it, and it stays bound to the
            // menuExpanded it was first made with. A different state instance passed in later
            // would not be the one cleared on dismiss.
            if (onDismiss == Composer.Companion.getEmpty()) {
                onDismiss = new SetFlagAction(mutableState, 3);
                composer.updateRememberedValue(onDismiss);
            }
            // rememberComposableLambda with a fixed key keeps one lambda object across
            // recompositions while updating the MoreMenuContent block it wraps. As a result, the
            // menu items see the states passed on the latest pass.
            StyledDropdownMenuKt.StyledDropdownMenu(booleanValue, (Function0) onDismiss, null, 0L, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1319657166, true, new MoreMenuContent(this.menuExpanded, this.dialogState, this.sheetState, this.alertState, this.confirmState, this.pendingState, this.selectionState, this.inputState, this.navController, this.fundDetails, this.state, this.viewModel), composer, 54), composer, 24624, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
