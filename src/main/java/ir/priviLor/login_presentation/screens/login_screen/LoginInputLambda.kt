package ir.privilor.login_presentation.screens.login_screen

import ir.privilor.login_presentation.model.login_screen.LoginEvent

/**
 * A text callback that sends the typed value to the view model as the event picked by kind:
 * 0 first name, 1 last name, 2 email, 3 number, 4 phone, 5 one-time code.
 */
class LoginInputLambda(val viewModel: LoginViewModel, val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) = viewModel.onEvent(
        when (kind) {
            0 -> LoginEvent.OnFirstNameChange(value)
            1 -> LoginEvent.OnLastNameChange(value)
            2 -> LoginEvent.OnEmailChange(value)
            3 -> LoginEvent.OnNumberChange(value)
            4 -> LoginEvent.OnPhoneChange(value)
            else -> LoginEvent.OnCodeChange(value)
        }
    )
}
