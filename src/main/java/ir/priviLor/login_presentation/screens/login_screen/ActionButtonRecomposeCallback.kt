package ir.privilor.login_presentation.screens.login_screen

import ir.privilor.login_presentation.model.login_screen.LoginEvent

/** The phone page's completed number: saved and sent for a code, unless a request is running. */
class ActionButtonRecomposeCallback(val isLoading: Boolean, val viewModel: LoginViewModel) : (String) -> Unit {
    override fun invoke(phone: String) {
        if (isLoading) return
        viewModel.onEvent(LoginEvent.SavePhoneNumber(phone))
        viewModel.onEvent(LoginEvent.SendCode)
    }
}
