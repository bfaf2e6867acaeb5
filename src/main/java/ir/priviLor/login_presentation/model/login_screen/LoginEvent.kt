/*
 * Lists the login flow's UI events. The field edits carry the new text of the phone, code, name,
 * email or number, and the data objects start steps that need no data, such as sending a code,
 * signing up, retrying the SMS code or navigating.
 */
package ir.privilor.login_presentation.model.login_screen

sealed class LoginEvent {
    data class SavePhoneNumber(val phone: String) : LoginEvent()
    data class OnPhoneChange(val phone: String) : LoginEvent()
    data class OnCodeChange(val code: String) : LoginEvent()
    data class OnFirstNameChange(val firstName: String) : LoginEvent()
    data class OnLastNameChange(val lastName: String) : LoginEvent()
    data class OnEmailChange(val email: String) : LoginEvent()
    data class OnNumberChange(val number: String) : LoginEvent()
    data object SendCode : LoginEvent()
    data object SignUpUser : LoginEvent()
    data object RequestSmsAfterBale : LoginEvent()
    data object RetrySmsCode : LoginEvent()
    data object OnNavigateToPrivacyPolicyScreen : LoginEvent()
    data object NavigateToPhoneScreen : LoginEvent()
}
