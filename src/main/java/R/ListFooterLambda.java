/*
 * Wraps a pagination footer call as a Function2 content lambda. The captured sizing, spacing,
 * retry callback and the loading and error booleans go to MessagesPaginationStatusItem for branch
 * 0, or to a TransactionsScreen overload taking the same five values for any other branch. The
 * stored changed value is reused on every invoke.
 */
package R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;
import ir.privilor.messages_presantation.screens.messages_screen.components.MessagesPaginationStatusKt;
import ir.privilor.transactions_presentaiton.screens.transactions_screen.TransactionsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListFooterLambda implements Function2 {
    public final int changed;
    public final int branch;
    public final Sizing sizing;
    public final Spacing spacing;
    public final Function0 onRetry;
    public final boolean isLoading;
    public final boolean hasError;

    /**
     * Always selects branch 0, the messages footer; the second constructor is the only way to
     * reach the transactions call.
     */
    public ListFooterLambda(int changed, Sizing sizing, Spacing spacing, Function0 onRetry, boolean isLoading, boolean hasError) {
        this.branch = 0;
        this.sizing = sizing;
        this.spacing = spacing;
        this.onRetry = onRetry;
        this.isLoading = isLoading;
        this.hasError = hasError;
        this.changed = changed;
    }

    /**
     * The branch is taken as given: 0 means the messages footer, and 1 or any other value means
     * the transactions call.
     */
    public ListFooterLambda(int changed, int branch, Sizing sizing, Spacing spacing, Function0 onRetry, boolean isLoading, boolean hasError) {
        this.branch = branch;
        this.sizing = sizing;
        this.spacing = spacing;
        this.onRetry = onRetry;
        this.isLoading = isLoading;
        this.hasError = hasError;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.branch) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Here changed | 1 forces the low bit on before updateChangedFlags: a stored 0
                // becomes 1, 6 becomes 7, and an odd value is unchanged.
                MessagesPaginationStatusKt.MessagesPaginationStatusItem(this.sizing, this.spacing, this.onRetry, this.isLoading, this.hasError, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                TransactionsScreenKt.TransactionsScreen(this.sizing, this.spacing, this.onRetry, this.isLoading, this.hasError, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            // Identical to case 1, so every branch other than 0 renders through
            // TransactionsScreen.
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                TransactionsScreenKt.TransactionsScreen(this.sizing, this.spacing, this.onRetry, this.isLoading, this.hasError, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
