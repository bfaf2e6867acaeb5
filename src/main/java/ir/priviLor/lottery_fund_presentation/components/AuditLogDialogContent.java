/*
 * Holds a title and a FundAuditLogAlertModel and, when invoked with a Composer, calls
 * FundAuditLogAlertDialogKt.FundAuditLogAlertDialog with them and returns Unit.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundAuditLogAlertModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AuditLogDialogContent implements Function2 {
    public final int variant;
    public final String title;
    public final FundAuditLogAlertModel model;

    /**
     * The variant is stored, but both branches of invoke make the same call with the same fixed
     * value 65 passed to updateChangedFlags. Any variant therefore gives the same result.
     */
    public AuditLogDialogContent(String title, FundAuditLogAlertModel model, int i, int variant) {
        this.variant = variant;
        this.title = title;
        this.model = model;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                ((Number) changedArg).intValue();
                FundAuditLogAlertDialogKt.FundAuditLogAlertDialog(this.title, this.model, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(65));
                break;
            default:
                ((Number) changedArg).intValue();
                FundAuditLogAlertDialogKt.FundAuditLogAlertDialog(this.title, this.model, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(65));
                break;
        }
        return Unit.INSTANCE;
    }
}
