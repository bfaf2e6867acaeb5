/*
 * A one-argument callback that starts the fund export only when it is called with true. It
 * forwards the eleven values it captured to ExportFundAlertDialogKt.exportFundFile in the order
 * that method takes them. The Boolean argument is not stored, so each call decides afresh.
 */
package ir.privilor.lottery_fund_presentation.components;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import ir.privilor.core_ui.Sizing;
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ExportFundConfirmListener implements Function1 {
    /**
     * Passed as the first argument of exportFundFile, the same position that ExportFundClickAction
     * fills with its isExporting flag.
     */
    public final boolean confirmed;
    public final Context context;
    public final MutableState fileTypeState;
    public final String fileName;
    public final GetLotteryFundDetailsResponse details;
    public final MutableState resultState;
    public final MutableState showDialogState;
    public final CoroutineScope scope;
    public final Sizing sizing;
    public final Function0 onDismiss;
    public final Function1 onError;

    public ExportFundConfirmListener(boolean confirmed, MutableState showDialogState, CoroutineScope scope, MutableState resultState, Function0 onDismiss, Function1 onError, Context context, GetLotteryFundDetailsResponse details, MutableState fileTypeState, Sizing sizing, String fileName) {
        this.confirmed = confirmed;
        this.showDialogState = showDialogState;
        this.scope = scope;
        this.resultState = resultState;
        this.onDismiss = onDismiss;
        this.onError = onError;
        this.context = context;
        this.details = details;
        this.fileTypeState = fileTypeState;
        this.sizing = sizing;
        this.fileName = fileName;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is unboxed as a Boolean, so null throws NullPointerException and false
        // returns Unit without any export or callback.
        if ((Boolean) obj) {
            ExportFundAlertDialogKt.exportFundFile(this.confirmed, this.showDialogState, this.scope, this.resultState, this.onDismiss, this.onError, this.context, this.details, this.fileTypeState, this.sizing, this.fileName);
        }
        return Unit.INSTANCE;
    }
}
