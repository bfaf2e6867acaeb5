/*
 * Wraps a confirm click for one of two dialog models and forwards it to that model's own callback,
 * but only while the model is not loading. The variant decides which model type $dialogModel is
 * cast to, so the object passed in must match the variant.
 */
package ir.privilor.lottery_fund_presentation.components;

import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundNotificationPreferencesDialogModel;
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundViolationReportDialogModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogConfirmAction implements Function0 {
    // 0: notification preferences dialog, otherwise: violation report dialog.
    public final int variant;
    /**
     * This field is typed as Object so one class can serve both models. If it does not match the
     * variant, the click fails with ClassCastException.
     */
    public final Object $dialogModel;

    public DialogConfirmAction(int i, Object obj) {
        this.variant = i;
        this.$dialogModel = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                FundNotificationPreferencesDialogModel fundNotificationPreferencesDialogModel = (FundNotificationPreferencesDialogModel) this.$dialogModel;
                // While isLoading is true the click is dropped, so repeated taps during a pending
                // request do not reach the callback.
                if (!fundNotificationPreferencesDialogModel.isLoading) {
                    fundNotificationPreferencesDialogModel.onConfirm.invoke();
                }
                break;
            default:
                FundViolationReportDialogModel fundViolationReportDialogModel = (FundViolationReportDialogModel) this.$dialogModel;
                if (!fundViolationReportDialogModel.isLoading) {
                    fundViolationReportDialogModel.onSubmit.invoke();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
