/*
 * Handles the result of the phone-number hint picker. With RESULT_OK, it reads the number from the
 * result intent through the Identity sign-in client and normalizes it with
 * normalizeIranPhoneNumber. A normalized number goes to the view model as SavePhoneNumber. If
 * normalization returns null or any step throws, phoneHintState becomes Error and resetPhoneHint
 * runs in a coroutine on scope. Any other result code is only logged and changes no state.
 */
package ir.privilor.login_presentation.screens.login_screen

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.internal.Preconditions
import ir.privilor.login_presentation.model.login_screen.LoginEvent
import ir.privilor.login_presentation.screens.PhoneHintBoxState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PhoneHintResultHandler(
    val context: Context,
    val viewModel: LoginViewModel,
    val scope: CoroutineScope,
    val phoneHintState: MutableState<PhoneHintBoxState>,
    val hintStatus: MutableState<Boolean>,
) : Function1<ActivityResult, Unit> {

    override fun invoke(activityResult: ActivityResult) {
        Log.e("PHONE_HINT", "Result Ready: Enter")
        val resultCode = activityResult.resultCode

        if (resultCode == Activity.RESULT_OK) {
            Log.e("PHONE_HINT", "Result Ready: $resultCode")
            try {
                // A null context makes checkNotNull throw, which the catch below turns into the
                // Error state.
                Preconditions.checkNotNull(context)
                // getPhoneNumberFromIntent throws ApiException when the intent holds no phone
                // number. That exception reaches the same catch.
                val rawPhoneNumber: String = Identity.getSignInClient(context).getPhoneNumberFromIntent(activityResult.data)
                Log.d("PHONE_HINT", "Raw phone number received")

                val normalizedPhoneNumber = rawPhoneNumber.normalizeIranPhoneNumber()
                Log.d("PHONE_HINT", "Phone number normalized: ${normalizedPhoneNumber != null}")

                if (normalizedPhoneNumber != null) {
                    // On success phoneHintState is left unchanged here; any further change comes
                    // from the view model's handling of the event.
                    viewModel.onEvent(LoginEvent.SavePhoneNumber(normalizedPhoneNumber))
                } else {
                    Log.e("PHONE_HINT", "Selected phone number could not be normalized")
                    // Error is set before the reset is launched, so it is visible at least until
                    // resetPhoneHint runs in the coroutine.
                    phoneHintState.value = PhoneHintBoxState.Error

                    scope.launch { resetPhoneHint(hintStatus, phoneHintState) }
                }
            } catch (e: Exception) {
                Log.e("PHONE_HINT", "Reading selected phone number failed", e)
                phoneHintState.value = PhoneHintBoxState.Error
                scope.launch { resetPhoneHint(hintStatus, phoneHintState) }
            }
        } else {
            // Cancelled and other non-OK results leave both states as they were.
            Log.d("PHONE_HINT", "Phone number hint cancelled or returned resultCode=$resultCode")
        }
    }
}
