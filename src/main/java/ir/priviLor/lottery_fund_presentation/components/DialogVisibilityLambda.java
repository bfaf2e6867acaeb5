/*
 * Draws one of three StatusActionContent composables, each with the same isVisible flag and
 * onDismiss callback. Kind 0 uses the one in FundNotificationPreferencesAlertDialogKt, kind 1 the
 * one in FundViolationReportAlertDialogKt, and any other kind the one in the fund report screen's
 * FundReportLoadStatesKt. Each branch derives its flags from the constant 1.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.lottery_fund_presentation.screens.fund_report.components.FundReportLoadStatesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogVisibilityLambda implements Function2 {

    public final int dialogKind;
    public final boolean isVisible;
    public final Function0 onDismiss;

    public DialogVisibilityLambda(boolean isVisible, Function0 onDismiss, int unusedChanged, int dialogKind) {
        this.dialogKind = dialogKind;
        this.isVisible = isVisible;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object objComposer, Object objChanged) {
        int dialogKind = this.dialogKind;
        Composer composer = (Composer) objComposer;
        Integer changedInt = (Integer) objChanged;
        // The changed value is only dereferenced here, so null throws NullPointerException; it
        // plays no other part in the call.
        changedInt.getClass();
        switch (dialogKind) {
            case 0: {
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                FundNotificationPreferencesAlertDialogKt.StatusActionContent(this.isVisible, this.onDismiss, composer, $changed);
                break;
            }
            case 1: {
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                FundViolationReportAlertDialogKt.StatusActionContent(this.isVisible, this.onDismiss, composer, $changed);
                break;
            }
            default: {
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // Negative values and anything above 1 land here, so a new kind needs its own case
                // above this default.
                FundReportLoadStatesKt.StatusActionContent(this.isVisible, this.onDismiss, composer, $changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
