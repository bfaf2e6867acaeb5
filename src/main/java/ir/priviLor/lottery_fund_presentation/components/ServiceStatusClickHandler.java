/*
 * Runs one click against a member's service status. While processing, it only dismisses. When not
 * allowed, it maps the status to an access decision and, by its ordinal, confirms, raises an
 * alert, retries and closes, or starts a phone call. When allowed and not processing, the click
 * does nothing. The five MutableState fields are shared with whoever built the handler, and invoke
 * writes to them directly.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.MutableState;

import ir.privilor.core.domain.model.remote.response.ServiceStatus;
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Member;
import ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.LotteryFundDetailsScreenKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ServiceStatusClickHandler implements Function0 {

    public final boolean isProcessing;
    public final Function0 onDismiss;
    public final boolean isAllowed;
    public final ServiceStatus serviceStatus;
    public final Function0 onSuccess;
    public final boolean hasPermission;
    public final Function0 onRetry;
    public final Function0 onClose;
    public final Function2 onPhoneCall;
    public final Member member;
    public final MutableState showDialogState;
    public final MutableState errorState;
    public final MutableState showAlertState;
    public final MutableState loadingState;
    public final MutableState selectedValueState;

    public ServiceStatusClickHandler(boolean isProcessing,
                                      Function0 onDismiss,
                                      boolean isAllowed,
                                      ServiceStatus serviceStatus,
                                      Function0 onSuccess,
                                      boolean hasPermission,
                                      Function0 onRetry,
                                      Function0 onClose,
                                      Function2 onPhoneCall,
                                      Member member,
                                      MutableState showDialogState,
                                      MutableState errorState,
                                      MutableState showAlertState,
                                      MutableState loadingState,
                                      MutableState selectedValueState) {
        this.isProcessing = isProcessing;
        this.onDismiss = onDismiss;
        this.isAllowed = isAllowed;
        this.serviceStatus = serviceStatus;
        this.onSuccess = onSuccess;
        this.hasPermission = hasPermission;
        this.onRetry = onRetry;
        this.onClose = onClose;
        this.onPhoneCall = onPhoneCall;
        this.member = member;
        this.showDialogState = showDialogState;
        this.errorState = errorState;
        this.showAlertState = showAlertState;
        this.loadingState = loadingState;
        this.selectedValueState = selectedValueState;
    }

    @Override
    public final Object invoke() {
        // isProcessing is checked first, so while it is true no decision is made and no state is
        // written, whatever isAllowed holds.
        if (this.isProcessing) {
            this.onDismiss.invoke();
        } else if (!this.isAllowed) {
            ServiceStatus serviceStatus = this.serviceStatus;
            // Branch on the access decision derived from the service status.
            int decisionOrdinal = ServiceAccessDialogSupportKt.resolveAccessDecision(serviceStatus).ordinal();
            switch (decisionOrdinal) {
                // Ordinals 0 to 2 each hide the dialog and clear the error before acting; ordinal
                // 3 leaves both untouched.
                case 0:
                    this.showDialogState.setValue(Boolean.FALSE);
                    this.errorState.setValue(null);
                    this.onSuccess.invoke();
                    break;
                case 1:
                    this.showDialogState.setValue(Boolean.FALSE);
                    this.errorState.setValue(null);
                    // The alert flag is the negation of hasStopTitle: if it returns true the flag
                    // is set to false, and if it returns false the flag is set to true.
                    boolean isImmediateAction = ServiceAccessDialogSupportKt.hasStopTitle(serviceStatus, this.hasPermission);
                    LotteryFundDetailsScreenKt.setFlag(this.showAlertState, isImmediateAction ^ true);
                    break;
                case 2:
                    this.showDialogState.setValue(Boolean.FALSE);
                    this.errorState.setValue(null);
                    // onRetry always runs before onClose.
                    this.onRetry.invoke();
                    this.onClose.invoke();
                    break;
                case 3:
                    MutableState showLoadingState = this.loadingState;
                    Boolean boolTrue = Boolean.TRUE;
                    // The loading flag is set before the call and never reset by this handler, so
                    // it stays true until other code clears it.
                    showLoadingState.setValue(boolTrue);
                    Member member = this.member;
                    String phone = member.getPhone();
                    Boolean isEmergency = (Boolean) this.selectedValueState.getValue();
                    // A null selectedValueState value throws NullPointerException here, after the
                    // loading flag has already been set to true.
                    isEmergency.getClass();
                    this.onPhoneCall.invoke(phone, isEmergency);
                    break;
                default:
                    // Any ordinal above 3 from resolveAccessDecision ends the click with this
                    // exception.
                    throw new NoWhenBranchMatchedException();
            }
        }
        return Unit.INSTANCE;
    }
}
