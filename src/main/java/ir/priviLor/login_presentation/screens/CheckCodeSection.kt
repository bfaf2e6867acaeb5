/*
 * Draws the one-time-code card from values the caller passes in, and reports typing, resend and
 * edit-phone taps back through callbacks. The code boxes keep their own per-box text state, which
 * is written from code only when the two differ. A counter of verdicts drives the boxes' feedback
 * animation. The action below the timer is recomputed on every recomposition from the channel
 * flags and the timer.
 */
package ir.privilor.login_presentation.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import app.compose.OtpTimerContent
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.ServiceMessageSection
import ir.privilor.login_presentation.R
import ir.privilor.login_presentation.components.InputsGenerator
import ir.privilor.login_presentation.components.fillTextFieldValues
import ir.privilor.login_presentation.model.login_screen.InputFeedbackStatus
import ir.privilor.login_presentation.model.login_screen.OtpChannel
import ir.privilor.login_presentation.screens.login_screen.OTP_LENGTH

/**
 * The code page: where the code went, the code boxes (they shake on a refused code, with the
 * server's message under them), the wait before a new code, and the card's one button: the code by
 * SMS while it came another way, else a new code once the wait is over.
 */
@Composable
fun CheckCodeSection(
    isCompact: Boolean,
    sizing: Sizing,
    spacing: Spacing,
    phone: String,
    code: String,
    inputFeedbackStatus: InputFeedbackStatus,
    inputFeedbackMessage: String?,
    checkCodeMessage: String?,
    otpChannel: OtpChannel,
    showOtpChannels: Boolean,
    otpMessage: String?,
    otpMessageType: InputFeedbackStatus,
    requestedChannel: OtpChannel,
    timerMinutes: Int,
    timerSeconds: Int,
    resendCount: Int,
    isTimerFinished: Boolean,
    isResendLoading: Boolean,
    isVerifying: Boolean,
    onResendCode: () -> Unit,
    onEditPhone: () -> Unit,
    onCodeChange: (String) -> Unit,
) {
    // One text state per digit box, OTP_LENGTH of them, remembered so the boxes' text survives
    // recomposition.
    val fields = remember { List(OTP_LENGTH) { mutableStateOf(TextFieldValue()) } }
    // One focus requester per box, in the same count and order as fields; both lists go to
    // InputsGenerator together.
    val focusRequesters = remember { List(OTP_LENGTH) { FocusRequester() } }
    // Only a code that differs from what the boxes already join to is written into them. Without
    // this check, a code that came from the user's own typing would be written back over the
    // boxes.
    LaunchedEffect(code) { if (fields.joinToString("") { it.value.text } != code) code.fillTextFieldValues(fields) }
    // Each verdict replays the boxes' feedback once.
    val attempts = remember { mutableIntStateOf(0) }
    // The effect reruns only when the status value changes and counts any non-Normal status. A
    // repeat of the same verdict with no Normal status in between does not count again.
    LaunchedEffect(inputFeedbackStatus) { if (inputFeedbackStatus != InputFeedbackStatus.Normal) attempts.intValue++ }
    // Kept in a state object because OtpActionButtonsContent receives the state itself, not its
    // value.
    val action = remember { mutableStateOf(OtpCardAction.None) }
    // Recomputed and written on every recomposition, and the first matching case wins. Submit
    // appears only once the countdown has finished.
    action.value = when {
        // The SMS offer wins while the server allows a later SMS and neither the code's channel
        // nor the requested channel is already SMS. For example, a code sent by Bale with the
        // offer open shows RequestSms even after the timer ends.
        showOtpChannels && otpChannel != OtpChannel.Sms && requestedChannel != OtpChannel.Sms -> OtpCardAction.RequestSms
        isTimerFinished -> OtpCardAction.Submit
        else -> OtpCardAction.None
    }
    Column(
        Modifier.fillMaxWidth().clip(MaterialTheme.shapes.medium).background(MaterialTheme.colorScheme.surface)
            .border(1.sdp, MaterialTheme.colorScheme.secondary.copy(alpha = 0.3f), MaterialTheme.shapes.medium)
            .padding(horizontal = spacing.medium.sdp, vertical = spacing.large.sdp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AnimatedContent(stringResource(R.string.enter_verification_code), label = "check_code_title") {
            AnimatedTextContent(0)(this, it)
        }
        Spacer(Modifier.height(spacing.small.sdp))
        // The server's message replaces the phone when one is present. The phone is wrapped in
        // Unicode left-to-right isolate marks (U+2066, U+2069) so its digits keep their order
        // inside right-to-left text.
        AnimatedContent(otpMessage ?: "\u2066$phone\u2069", label = "check_code_subtitle") { AnimatedTextContent(1)(this, it) }
        // A null message hides the service message entirely.
        if (checkCodeMessage != null) {
            ServiceMessageSection(checkCodeMessage, Modifier, false,
                systemContainerColor = MaterialTheme.colorScheme.surface,
                systemTextColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f))
        }
        Spacer(Modifier.height(spacing.large.sdp))
        // The boxes are forced left-to-right so box order matches digit order even under a
        // right-to-left locale.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            InputsGenerator(
                true, fields, focusRequesters, false, onCodeChange, MaterialTheme.colorScheme.onSurface, isVerifying,
                MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f), !isVerifying, inputFeedbackStatus,
                attempts.intValue,
            )
        }
        // Only an Error status shows text. With no server message, it falls back to the generic
        // phone-error string.
        if (inputFeedbackStatus == InputFeedbackStatus.Error) {
            Text(
                inputFeedbackMessage ?: stringResource(R.string.label_phone_error_title),
                Modifier.fillMaxWidth().padding(top = spacing.medium.sdp),
                color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The wait's countdown in its tinted box (app.compose.OtpTimerContent's timer).
        AnimatedVisibility(!isTimerFinished) {
            // Each part is zero-padded to two digits; for example, 1 minute and 5 seconds reads
            // 01:05.
            with(OtpTimerContent(spacing, "%02d:%02d".format(timerMinutes, timerSeconds))) { TimerContent() }
        }
        // The card's one button (OtpActionButtonsContent); its None case keeps only the gap while the button goes.
        AnimatedVisibility(action.value != OtpCardAction.None) {
            // Hidden for None. The state object is passed in whole rather than its value.
            OtpActionButtonsContent(action, spacing, onResendCode, sizing, isResendLoading, onEditPhone)(this)
        }
    }
}

/** The link under the code card back to the phone page. */
@Composable
fun CheckCodeSection(spacing: Spacing, onClick: () -> Unit) {
    // clickable comes after padding in the chain, so only the text itself takes taps, not the
    // padding around it.
    Text(
        text = stringResource(R.string.edit_phone_number),
        modifier = Modifier
            .padding(horizontal = spacing.massive.sdp, vertical = spacing.extraLarge.sdp)
            .clickable { onClick() },
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.bodySmall,
    )
}
