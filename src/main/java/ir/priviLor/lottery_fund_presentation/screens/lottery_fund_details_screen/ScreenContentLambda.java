/*
 * Calls the LotteryFundDetailsScreen composable again with the exact arguments stored at
 * construction, as a Function2 taking a Composer and an Integer. Each constructor argument is kept
 * in the field of the same name and forwarded in the same position, so the screen gets the same
 * view model, navigation controller, flags, callbacks, composable slots, list and strings on every
 * call. Both action values take the same path. The final screen argument is always
 * RecomposeScopeImplKt.a(14352385), not the passed Integer.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavHostController;

import ir.privilor.core_ui.AppViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public final class ScreenContentLambda implements Function2 {

    public final int action;

    public final LotteryFundDetailsViewModel viewModel;

    public final NavHostController navController;

    /**
     * Boxed, so it may be null, and it is forwarded as is.
     */
    public final Integer tabIndex;

    public final boolean showContent;

    public final Function1 onTabSelected;

    /**
     * Composable slots are only forwarded to the screen and are not invoked by this class.
     */
    public final ComposableLambdaImpl topBar;

    public final ComposableLambdaImpl bottomBar;

    public final ComposableLambdaImpl floatingActionButton;

    public final boolean isLoading;

    public final boolean isRefreshing;

    /**
     * The Function5 and Function4 callbacks are forwarded without being called here.
     */
    public final Function5 itemContent;

    public final Function5 headerContent;

    public final Function4 rowContent;

    public final Function4 footerContent;

    public final boolean showDialog;

    public final boolean showSheet;

    public final boolean showAlert;

    public final boolean showConfirm;

    public final Function0 onRefresh;

    public final Function0 onBack;

    public final ComposableLambdaImpl dialogContent;

    public final ComposableLambdaImpl sheetContent;

    public final AppViewModel appViewModel;

    public final SnackbarHostState snackbarHostState;

    public final Function1 onMessage;

    public final Function0 onDismiss;

    public final String title;

    public final String subtitle;

    public final Function1 onQueryChange;

    public final List items;

    public final Function1 onItemClick;

    public final Function0 onRetry;

    /**
     * Stores each argument in the field of the same name. The action argument picks the branch in
     * invoke.
     */
    public ScreenContentLambda(LotteryFundDetailsViewModel viewModel, NavHostController navController, Integer tabIndex, boolean showContent, Function1 onTabSelected, ComposableLambdaImpl topBar, ComposableLambdaImpl bottomBar, ComposableLambdaImpl floatingActionButton, boolean isLoading, boolean isRefreshing, Function5 itemContent, Function5 headerContent, Function4 rowContent, Function4 footerContent, boolean showDialog, boolean showSheet, boolean showAlert, boolean showConfirm, Function0 onRefresh, Function0 onBack, ComposableLambdaImpl dialogContent, ComposableLambdaImpl sheetContent, AppViewModel appViewModel, SnackbarHostState snackbarHostState, Function1 onMessage, Function0 onDismiss, String title, String subtitle, Function1 onQueryChange, List items, Function1 onItemClick, Function0 onRetry, int flags, int action) {
        this.action = action;
        this.viewModel = viewModel;
        this.navController = navController;
        this.tabIndex = tabIndex;
        this.showContent = showContent;
        this.onTabSelected = onTabSelected;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.floatingActionButton = floatingActionButton;
        this.isLoading = isLoading;
        this.isRefreshing = isRefreshing;
        this.itemContent = itemContent;
        this.headerContent = headerContent;
        this.rowContent = rowContent;
        this.footerContent = footerContent;
        this.showDialog = showDialog;
        this.showSheet = showSheet;
        this.showAlert = showAlert;
        this.showConfirm = showConfirm;
        this.onRefresh = onRefresh;
        this.onBack = onBack;
        this.dialogContent = dialogContent;
        this.sheetContent = sheetContent;
        this.appViewModel = appViewModel;
        this.snackbarHostState = snackbarHostState;
        this.onMessage = onMessage;
        this.onDismiss = onDismiss;
        this.title = title;
        this.subtitle = subtitle;
        this.onQueryChange = onQueryChange;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.action) {
            case 0:
                ((Integer) obj2).intValue();
                // Arguments are passed in the constructor's order, ending with the composer and
                // the RecomposeScopeImplKt.a value. Adding or reordering a screen parameter
                // therefore needs matching changes to the constructor, the fields and both calls.
                LotteryFundDetailsScreenKt.LotteryFundDetailsScreen(this.viewModel, this.navController, this.tabIndex, this.showContent, this.onTabSelected, this.topBar, this.bottomBar, this.floatingActionButton, this.isLoading, this.isRefreshing, this.itemContent, this.headerContent, this.rowContent, this.footerContent, this.showDialog, this.showSheet, this.showAlert, this.showConfirm, this.onRefresh, this.onBack, this.dialogContent, this.sheetContent, this.appViewModel, this.snackbarHostState, this.onMessage, this.onDismiss, this.title, this.subtitle, this.onQueryChange, this.items, this.onItemClick, this.onRetry, (Composer) obj, RecomposeScopeImplKt.a(14352385));
                break;
            default:
                ((Integer) obj2).intValue();
                LotteryFundDetailsScreenKt.LotteryFundDetailsScreen(this.viewModel, this.navController, this.tabIndex, this.showContent, this.onTabSelected, this.topBar, this.bottomBar, this.floatingActionButton, this.isLoading, this.isRefreshing, this.itemContent, this.headerContent, this.rowContent, this.footerContent, this.showDialog, this.showSheet, this.showAlert, this.showConfirm, this.onRefresh, this.onBack, this.dialogContent, this.sheetContent, this.appViewModel, this.snackbarHostState, this.onMessage, this.onDismiss, this.title, this.subtitle, this.onQueryChange, this.items, this.onItemClick, this.onRetry, (Composer) obj, RecomposeScopeImplKt.a(14352385));
                break;
        }
        return Unit.INSTANCE;
    }
}
