package ir.privilor.login_presentation.screens.login_screen

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import ir.privilor.login_presentation.screens.PhoneHintBoxState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The phone hint card's tap: asks the platform's phone-number hint (Google Identity) for its
 * picker and launches it; the picker's answer comes back through the launcher. Where the hint
 * can't be had, the hint box shows its error state a while, then goes (the user types the number).
 */
class TextFieldValueToText(
    val context: Context,
    val launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    val onPhoneHintStateChange: (PhoneHintBoxState) -> Unit,
    val scope: CoroutineScope,
    val onHintStatusChange: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        Identity.getSignInClient(context)
            .getPhoneNumberHintIntent(GetPhoneNumberHintIntentRequest.builder().build())
            .addOnSuccessListener { launcher.launch(IntentSenderRequest.Builder(it.intentSender).build()) }
            .addOnFailureListener { PhoneHintErrorAction(onPhoneHintStateChange, scope, onHintStatusChange).invoke() }
    }
}

/** After the hint box's error (PhoneHintErrorAction): a while later the box goes and its state is normal again. */
fun launchPhoneHintReset(scope: CoroutineScope, onHintStatusChange: (Boolean) -> Unit, onPhoneHintStateChange: (PhoneHintBoxState) -> Unit) {
    scope.launch {
        delay(PHONE_HINT_ERROR_MILLIS)
        onHintStatusChange(false)
        onPhoneHintStateChange(PhoneHintBoxState.Normal)
    }
}
