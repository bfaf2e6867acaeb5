/*
 * Holds the whole login flow's state in one immutable object: the phone page, the code page with
 * its countdown and resend data, and the sign-up form with one error string per field.
 * LoginViewModel replaces it with copy on each change, and the screen only reads it.
 */
package ir.privilor.login_presentation.model.login_screen

import ir.privilor.login_domain.model.request.SendCodeRequest
import ir.privilor.login_domain.model.request.SignInRequest

/**
 * Holds the number as typed or saved, unchecked. It is matched against the 09-plus-nine-digits
 * pattern only when a code is asked for.
 */
data class PhoneInput(val phone: String = "")

/**
 * The sign-in screen. signUpToken is the verify answer's token for a number not yet registered.
 */
data class LoginState(
    @JvmField val phoneInput: PhoneInput = PhoneInput(),
    val pageStatus: LoginScreens = LoginScreens.SIGN_IN_SCREEN,
    val isLoading: Boolean = false,
    val isButtonEnabled: Boolean = true,
    val sendCodeRequest: SendCodeRequest = SendCodeRequest("", OtpChannel.Bale.value),
    val signInRequest: SignInRequest? = null,
    val inputFeedbackStatus: InputFeedbackStatus = InputFeedbackStatus.Normal,
    val inputFeedbackMessage: String? = null,
    val otpChannel: OtpChannel = OtpChannel.Bale,
    val otpMessage: String? = null,
    val otpMessageType: InputFeedbackStatus = InputFeedbackStatus.Normal,
    val showOtpChannels: Boolean = false,
    val timerMinutes: Int = 0,
    val timerSeconds: Int = 0,
    val resendCount: Int = 0,
    val isTimerFinished: Boolean = true,
    val isResendLoading: Boolean = false,
    val isVerifying: Boolean = false,
    val signUpToken: String? = null,
    val firstName: String = "",
    val firstNameError: String = "",
    val lastName: String = "",
    val lastNameError: String = "",
    val email: String = "",
    val emailError: String = "",
    val number: String = "",
    val numberError: String = "",
)
