/*
 * Sends one fixed LoginEvent to the stored view model each time it is invoked, chosen by
 * eventIndex; any index outside 0 to 4 falls back to SignUpUser.
 */
package ir.privilor.login_presentation.screens.login_screen;

import ir.privilor.login_presentation.model.login_screen.LoginEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginEventDispatcher implements Function0 {
    public final int eventIndex;
    public final LoginViewModel viewModel;

    public LoginEventDispatcher(LoginViewModel viewModel, int eventIndex) {
        this.eventIndex = eventIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // The index is fixed at construction, so one instance always dispatches the same event;
        // index 3, for example, always sends OnNavigateToPrivacyPolicyScreen.
        switch (eventIndex) {
            case 0:
                viewModel.onEvent(LoginEvent.SignUpUser.INSTANCE);
                break;
            case 1:
                viewModel.onEvent(LoginEvent.RequestSmsAfterBale.INSTANCE);
                break;
            case 2:
                viewModel.onEvent(LoginEvent.RetrySmsCode.INSTANCE);
                break;
            case 3:
                viewModel.onEvent(LoginEvent.OnNavigateToPrivacyPolicyScreen.INSTANCE);
                break;
            case 4:
                viewModel.onEvent(LoginEvent.NavigateToPhoneScreen.INSTANCE);
                break;
            // Indexes such as -1 or 5 land here and send the same event as case 0.
            default:
                viewModel.onEvent(LoginEvent.SignUpUser.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
