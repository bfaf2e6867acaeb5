package ir.privilor.login_presentation.screens

import androidx.compose.runtime.MutableState

import ir.privilor.core_ui.Sizing

internal suspend fun PhoneSectionSecondEffect(
    phone: String,
    sizing: Sizing,
    isLoading: Boolean,
    onPhoneCompleted: (String) -> Unit,
    lastCompletedPhone: MutableState<String?>
) {
    val isPhone11 = phone.length == 11
    // Reported once per distinct 11-digit number, and never while a request is loading.
    if (isPhone11 && !isLoading && lastCompletedPhone.value != phone) {
        lastCompletedPhone.value = phone
        onPhoneCompleted(phone)
    }
    // Clearing on an incomplete number lets the same number report again after it is edited and
    // retyped.
    if (!isPhone11) {
        lastCompletedPhone.value = null
    }
}
