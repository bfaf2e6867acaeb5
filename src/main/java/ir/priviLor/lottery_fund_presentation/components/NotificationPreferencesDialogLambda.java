/*
 * Draws FundNotificationPreferencesAlertDialogKtKt.FundNotificationPreferencesDialog for one
 * captured FundNotificationPreferencesDialogModel. Both switch branches make the same call, so
 * dialogKind never changes the output.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundNotificationPreferencesDialogModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotificationPreferencesDialogLambda implements Function2 {

    public final int dialogKind;
    public final FundNotificationPreferencesDialogModel model;

    public NotificationPreferencesDialogLambda(FundNotificationPreferencesDialogModel model, int unusedChanged, int dialogKind) {
        this.dialogKind = dialogKind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object objComposer, Object objChanged) {
        int dialogKind = this.dialogKind;
        Composer composer = (Composer) objComposer;
        Integer changedInt = (Integer) objChanged;
        // The changed value is only dereferenced, so null throws NullPointerException; after that
        // it is ignored.
        changedInt.getClass();
        switch (dialogKind) {
            case 0: {
                // Flags come from the constant 9 rather than the 1 the sibling lambdas use, so the
                // dialog receives different changed bits. The value is the same in both branches.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(9);
                FundNotificationPreferencesAlertDialogKtKt.FundNotificationPreferencesDialog(model, composer, $changed);
                break;
            }
            default: {
                int $changed = RecomposeScopeImplKt.updateChangedFlags(9);
                FundNotificationPreferencesAlertDialogKtKt.FundNotificationPreferencesDialog(model, composer, $changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
