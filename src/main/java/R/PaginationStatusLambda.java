/*
 * Replays a pagination-status composable with the captured sizing, spacing, retry callback and
 * loading and error flags. Branches 0 and 1 both draw MessagesPaginationStatus, while branch 2 and
 * any other value draw FundAuditLogPaginationStatus. The flags are updateChangedFlags(1) for every
 * branch.
 */
package R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;
import ir.privilor.lottery_fund_presentation.components.FundAuditLogAlertDialogKt;
import ir.privilor.messages_presantation.screens.messages_screen.components.MessagesPaginationStatusKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaginationStatusLambda implements Function2 {
    public final int branch;
    public final Function0 onRetry;
    public final Sizing sizing;
    public final Spacing spacing;
    public final boolean isLoading;
    public final boolean hasError;

    /**
     * Fixes branch to 2, so objects built here always show the fund audit log status.
     */
    public PaginationStatusLambda(int changed, Sizing sizing, Spacing spacing, Function0 onRetry, boolean isLoading, boolean hasError) {
        this.branch = 2;
        this.sizing = sizing;
        this.spacing = spacing;
        this.onRetry = onRetry;
        this.isLoading = isLoading;
        this.hasError = hasError;
    }

    /**
     * The caller picks the branch; only values other than 0 and 1 reach the fund audit log status.
     */
    public PaginationStatusLambda(int changed, int branch, Sizing sizing, Spacing spacing, Function0 onRetry, boolean isLoading, boolean hasError) {
        this.branch = branch;
        this.sizing = sizing;
        this.spacing = spacing;
        this.onRetry = onRetry;
        this.isLoading = isLoading;
        this.hasError = hasError;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.branch) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                MessagesPaginationStatusKt.MessagesPaginationStatus(this.sizing, this.spacing, this.onRetry, this.isLoading, this.hasError, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Same call and arguments as case 0, so branches 0 and 1 render identically.
                MessagesPaginationStatusKt.MessagesPaginationStatus(this.sizing, this.spacing, this.onRetry, this.isLoading, this.hasError, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            // Reached for branch 2 from the first constructor, and for any unlisted value from the
            // second.
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                FundAuditLogAlertDialogKt.FundAuditLogPaginationStatus(this.sizing, this.spacing, this.onRetry, this.isLoading, this.hasError, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
