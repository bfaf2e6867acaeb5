/*
 * A zero-argument callback that runs one of five actions, chosen by the variant, using two untyped
 * captured objects whose meaning depends on that variant. Each branch casts receiver and argument
 * to the types it expects, so the variant and objects given to the constructor must match or
 * invoke throws ClassCastException.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import ir.privilor.lottery_fund_domain.model.response.Transaction;
import ir.privilor.lottery_fund_domain.model.response.notification_preferences.FundNotificationPreferences;
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundNotificationPreferencesDialogModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissLambda implements Function0 {
    public final int variant;
    public final Object receiver;
    public final Object argument;

    public DismissLambda(int variant, Object receiver, Object argument) {
        this.variant = variant;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Variant 0 hands the captured export file type to a one-argument callback.
            case 0:
                ((Function1) this.receiver).invoke((ExportFundFileType) this.argument);
                break;
            case 1:
                SoftwareKeyboardController softwareKeyboardController = (SoftwareKeyboardController) this.receiver;
                FocusManager focusManager = (FocusManager) this.argument;
                // The keyboard controller may be null and is then skipped, while the focus manager
                // is used without a check; clearFocus(false) does not force focus off.
                if (softwareKeyboardController != null) {
                    softwareKeyboardController.hide();
                }
                focusManager.clearFocus(false);
                break;
            case 2:
                FundNotificationPreferencesDialogModel dialogModel = (FundNotificationPreferencesDialogModel) this.receiver;
                State state = (MutableState) this.argument;
                // The state is read when invoke runs, not when the lambda is built, so the latest
                // preferences are the ones saved.
                dialogModel.getOnSave().invoke((FundNotificationPreferences) state.getValue());
                break;
            // Variant 3 passes only the transaction's id to the callback, not the whole
            // transaction.
            case 3:
                ((Function1) this.receiver).invoke(((Transaction) this.argument).getId());
                break;
            default:
                Function0 action = (Function0) this.receiver;
                MutableState flagState = (MutableState) this.argument;
                // The action runs before the flag is set to true, so if the action throws, the
                // flag stays unchanged.
                action.invoke();
                flagState.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
