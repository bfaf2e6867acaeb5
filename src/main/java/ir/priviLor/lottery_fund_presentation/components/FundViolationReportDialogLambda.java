/*
 * Restart callback that calls FundViolationReportAlertDialogKt.ShowFundViolationReportDialog again
 * with a stored dialog model whenever it is invoked with a Composer. Both switch branches make the
 * same call, and each call passes updateChangedFlags(1) as the flags, whatever variant or
 * changedFlags the constructor received.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundViolationReportDialogModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FundViolationReportDialogLambda implements Function2 {
    public final FundViolationReportDialogModel $dialogModel;
    /**
     * Holds the constructor's variant; every value reaches the same call.
     */
    public final int switching_field;

    public FundViolationReportDialogLambda(FundViolationReportDialogModel dialogModel, int changedFlags, int variant) {
        this.switching_field = variant;
        this.$dialogModel = dialogModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.switching_field) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Passes the model reference captured at construction, so each call uses whatever
                // state that model object holds at that moment.
                FundViolationReportAlertDialogKt.ShowFundViolationReportDialog(this.$dialogModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                FundViolationReportAlertDialogKt.ShowFundViolationReportDialog(this.$dialogModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
