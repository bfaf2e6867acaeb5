/*
 * Keeps the twelve arguments of
 * TransactionsRequestsListAlertDialogKt.TransactionsRequestsListAlertDialog so the dialog can be
 * composed again from a recompose scope. invoke casts the incoming object to a Composer and passes
 * the stored values on unchanged, in constructor order, with a fixed mask from updateChangedFlags.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MainScreen implements Function2 {
    public final boolean isVisible;
    public final boolean isSelected;
    public final String title;
    public final List items;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final boolean isError;
    public final boolean isEmpty;
    public final Function0 onRetry;
    /**
     * A composable slot that is handed to the dialog as is.
     */
    public final Function2 content;
    public final Function1 onItemClick;
    public final Modifier modifier;

    /**
     * The values are only stored here, so whatever state they carry belongs to the caller that
     * built this object.
     */
    public MainScreen(boolean isVisible, boolean isSelected, String title, List items, boolean isEnabled, boolean isLoading, boolean isError, boolean isEmpty, Function0 onRetry, Function2 content, Function1 onItemClick, Modifier modifier, int flags) {
        this.isVisible = isVisible;
        this.isSelected = isSelected;
        this.title = title;
        this.items = items;
        this.isEnabled = isEnabled;
        this.isLoading = isLoading;
        this.isError = isError;
        this.isEmpty = isEmpty;
        this.onRetry = onRetry;
        this.content = content;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        // The argument order must match the dialog's parameter list. Several adjacent booleans
        // share one type, so a swapped pair would still compile but render the wrong state.
        TransactionsRequestsListAlertDialogKt.TransactionsRequestsListAlertDialog(this.isVisible, this.isSelected, this.title, this.items, this.isEnabled, this.isLoading, this.isError, this.isEmpty, this.onRetry, this.content, this.onItemClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(805306369));
        return Unit.INSTANCE;
    }
}
