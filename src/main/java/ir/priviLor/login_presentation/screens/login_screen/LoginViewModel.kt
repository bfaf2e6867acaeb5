/*
 * Drives the login flow through one state object that every step replaces with copy, plus a
 * buffered channel of one-shot UI events. Sending a code checks the number locally, calls the
 * send-code use case, and on success moves to the code page and starts a countdown. Typing the
 * last code digit triggers verification, which either stores the user and navigates, or opens the
 * sign-up form with the server's token. isLoading and isVerifying keep a second request of the
 * same kind from starting while one is running. startTimer cancels any earlier countdown before
 * starting a new one.
 */
package ir.privilor.login_presentation.screens.login_screen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.privilor.core.domain.model.local_database.User
import ir.privilor.core.domain.use_cases.CoreUseCases
import ir.privilor.core.util.UiEvent
import ir.privilor.core.util.UiText
import ir.privilor.login_domain.model.request.SendCodeRequest
import ir.privilor.login_domain.model.request.SignInRequest
import ir.privilor.login_domain.model.request.SignUpRequest
import ir.privilor.login_domain.use_case.LoginUseCases
import ir.privilor.login_presentation.R
import ir.privilor.login_presentation.model.login_screen.InputFeedbackStatus
import ir.privilor.login_presentation.model.login_screen.LoginEvent
import ir.privilor.login_presentation.model.login_screen.LoginScreens
import ir.privilor.login_presentation.model.login_screen.LoginState
import ir.privilor.login_presentation.model.login_screen.OtpChannel
import ir.privilor.login_presentation.model.login_screen.PhoneInput
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

/**
 * Whole-string match of 09 followed by exactly nine digits, eleven characters in all. For example,
 * 09121234567 passes and +989121234567 does not.
 */
private val PHONE = Regex("09\\d{9}")
/**
 * The code length that triggers verification; CheckCodeSection draws this many boxes.
 */
const val OTP_LENGTH = 5

/**
 * Phone -> one-time code -> (new number) sign-up; the signed-in user is stored locally and the
 * screen is sent to the splash, which puts the stored user in the app state (as on a start with a
 * stored user) and goes on to main_screen.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val loginUseCases: LoginUseCases,
    private val coreUseCases: CoreUseCases,
) : ViewModel() {
    /**
     * Observable by Compose; only this class writes it, and each write replaces the whole object.
     */
    var state by mutableStateOf(LoginState())
        private set
    /**
     * With BUFFERED, trySend succeeds without a collector until the buffer fills. Past that,
     * trySend fails and the event is dropped.
     */
    private val uiEventChannel = Channel<UiEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to one collector once, so events are not replayed to later
     * collectors.
     */
    val uiEvent = uiEventChannel.receiveAsFlow()
    /**
     * The running countdown, if any. It is cancelled on a new timer, on returning to the phone
     * page, and on moving to sign-up.
     */
    private var timerJob: Job? = null

    fun onEvent(event: LoginEvent) {
        when (event) {
            is LoginEvent.SavePhoneNumber, is LoginEvent.OnPhoneChange -> {
                // The cast is needed because the shared branch covers two event types; both store
                // the number and clear the error mark.
                val phone = if (event is LoginEvent.SavePhoneNumber) event.phone else (event as LoginEvent.OnPhoneChange).phone
                state = state.copy(phoneInput = PhoneInput(phone), inputFeedbackStatus = InputFeedbackStatus.Normal)
            }
            is LoginEvent.OnCodeChange -> {
                // The code is paired with the phone the last code was sent to, not the phone being
                // edited, and any old verdict is cleared.
                state = state.copy(signInRequest = SignInRequest(event.code, state.sendCodeRequest.phone),
                    inputFeedbackStatus = InputFeedbackStatus.Normal, inputFeedbackMessage = null)
                // Only a full-length code is checked. For example, four digits just update state,
                // while the fifth starts verifyCode.
                if (event.code.length == OTP_LENGTH) verifyCode()
            }
            is LoginEvent.OnFirstNameChange -> state = state.copy(firstName = event.firstName, firstNameError = "")
            is LoginEvent.OnLastNameChange -> state = state.copy(lastName = event.lastName, lastNameError = "")
            is LoginEvent.OnEmailChange -> state = state.copy(email = event.email, emailError = "")
            is LoginEvent.OnNumberChange -> state = state.copy(number = event.number, numberError = "")
            // A first send uses the typed number and the current channel, which starts as Bale.
            LoginEvent.SendCode -> sendCode(state.phoneInput.phone, state.otpChannel)
            // Goes to the same number as the last code, forced to SMS.
            LoginEvent.RequestSmsAfterBale -> sendCode(state.sendCodeRequest.phone, OtpChannel.Sms)
            // Resends on the channel the server last reported.
            LoginEvent.RetrySmsCode -> sendCode(state.sendCodeRequest.phone, state.otpChannel)
            LoginEvent.SignUpUser -> signUp()
            LoginEvent.NavigateToPhoneScreen -> {
                // Stops the countdown so it no longer writes timer fields once the user is back on
                // the phone page.
                timerJob?.cancel()
                state = state.copy(pageStatus = LoginScreens.SIGN_IN_SCREEN, signInRequest = null,
                    inputFeedbackStatus = InputFeedbackStatus.Normal, inputFeedbackMessage = null)
            }
            LoginEvent.OnNavigateToPrivacyPolicyScreen -> send(UiEvent.Navigate("privacy_policy_screen"))
        }
    }

    /**
     * trySend never suspends, so this works from non-suspending code; its result is ignored.
     */
    private fun send(event: UiEvent) { uiEventChannel.trySend(event) }

    /**
     * No response, or a response with no message, falls back to the generic connection-error text.
     */
    private fun refuse(message: String?) = send(UiEvent.ShowSnackBar(
        message?.let { UiText.DynamicString(it) } ?: UiText.StringResource(R.string.connection_error_message)))

    /** The screen's own check: only an 11-digit number starting with 09 goes to the server. */
    private fun sendCode(phone: String, channel: OtpChannel) {
        // An invalid number marks the input as an error and shows a snackbar without calling the
        // server. On the code page, the number checked is the one the last code went to.
        if (!PHONE.matches(phone)) {
            state = state.copy(inputFeedbackStatus = InputFeedbackStatus.Error)
            send(UiEvent.ShowSnackBar(UiText.StringResource(R.string.label_phone_error_body)))
            return
        }
        // The lock comes after the format check, so an invalid number still shows its error while
        // a request runs.
        if (state.isLoading) return
        // A send made from the code page counts as a resend: it sets isResendLoading and later
        // raises resendCount by one.
        val resend = state.pageStatus == LoginScreens.CHECK_CODE_SCREEN
        state = state.copy(isLoading = true, isResendLoading = resend)
        viewModelScope.launch {
            val request = SendCodeRequest(phone, channel.value)
            // getOrNull turns a failed call into null, so both a failure and a status other than
            // true take the refuse path.
            val response = loginUseCases.sendCode(request).getOrNull()
            // Both loading flags clear before the result is examined, so they also clear on
            // failure.
            state = state.copy(isLoading = false, isResendLoading = false)
            if (response?.status != true) return@launch refuse(response?.message)
            state = state.copy(
                pageStatus = LoginScreens.CHECK_CODE_SCREEN, sendCodeRequest = request, signInRequest = null,
                otpChannel = OtpChannel.fromValue(response.channel), otpMessage = response.message,
                showOtpChannels = response.canRequestSmsAfter > 0, resendCount = state.resendCount + if (resend) 1 else 0,
                inputFeedbackStatus = InputFeedbackStatus.Normal, inputFeedbackMessage = null,
            )
            // For example, canRetryAfter of 90 shows 01:30 and counts down to 00:00.
            startTimer(response.canRetryAfter)
        }
    }

    private fun startTimer(seconds: Int) {
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            // Takes seconds plus one steps. For example, 2 gives 2, 1, 0, with a one-second pause
            // after each step except the last. A negative start runs no step and leaves the timer
            // fields unchanged.
            for (left in seconds downTo 0) {
                // isTimerFinished becomes true only on the 0 step.
                state = state.copy(timerMinutes = left / 60, timerSeconds = left % 60, isTimerFinished = left == 0)
                if (left > 0) delay(1000)
            }
        }
    }

    private fun verifyCode() {
        // Nothing to check until a code has been typed.
        val request = state.signInRequest ?: return
        // While a verification runs, a code completed in the meantime is not checked.
        if (state.isVerifying) return
        state = state.copy(isVerifying = true)
        viewModelScope.launch {
            val response = loginUseCases.signIn(request).getOrNull()
            state = state.copy(isVerifying = false)
            when {
                // No response, or a status other than true, marks the boxes Error with the
                // server's message, or with null when there was no response.
                response?.status != true -> state = state.copy(
                    inputFeedbackStatus = InputFeedbackStatus.Error, inputFeedbackMessage = response?.message)
                // A registered number that comes with a user signs in directly.
                response.registered && response.user != null -> {
                    state = state.copy(inputFeedbackStatus = InputFeedbackStatus.Success)
                    signedIn(response.user)
                }
                else -> {
                    // Any other success goes to sign-up with the server's token, including a
                    // registered number without a user. The countdown stops because the code page
                    // is left.
                    timerJob?.cancel()
                    state = state.copy(inputFeedbackStatus = InputFeedbackStatus.Success,
                        pageStatus = LoginScreens.SIGN_UP_SCREEN, signUpToken = response.token)
                }
            }
        }
    }

    private fun signUp() {
        // Without a token from verification, the form cannot be submitted.
        val token = state.signUpToken ?: return
        if (state.isLoading) return
        state = state.copy(isLoading = true)
        viewModelScope.launch {
            // Text fields are trimmed, a number that is not a valid Int becomes 0, and the
            // language comes from the device locale.
            val request = SignUpRequest(state.email.trim(), state.firstName.trim(), state.number.toIntOrNull() ?: 0, "",
                state.lastName.trim(), "", Locale.getDefault().language)
            val response = loginUseCases.signUp(token, request).getOrNull()
            state = state.copy(isLoading = false)
            val user = response?.user
            if (response?.status != true || user == null) return@launch refuse(response?.message)
            signedIn(user)
        }
    }

    private suspend fun signedIn(user: ir.privilor.login_domain.model.response.User) {
        // The response user is copied field by field into the core User, in that constructor's
        // order.
        coreUseCases.saveUserUseCase(with(user) {
            User(credit, date, email, firstName, id, imageUrl, lastName, otherIdentificationCode, phone, status, token,
                userIdentificationCode)
        })
        // send suspends rather than dropping the event when the buffer is full, so this navigation
        // is not lost.
        uiEventChannel.send(UiEvent.Navigate("splash_screen"))
    }
}
