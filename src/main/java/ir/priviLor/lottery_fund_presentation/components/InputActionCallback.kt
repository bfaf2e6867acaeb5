/*
 * Builds text-field callbacks: a phone filter that forwards a normalized number or silently drops
 * the edit, a focus-clearing keyboard action, and a listener that saves a measured width.
 */
package ir.privilor.lottery_fund_presentation.components

import android.text.TextUtils
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.IntSize

// Accepts plain digits up to 11 characters, and rewrites 13-character
// numbers with a "+98", "098" or "*98" prefix to the local "0..." form.
internal fun phoneNumberInputHandler(onValueChange: (String, Any?) -> Unit): (String) -> Unit = { input ->
    if (TextUtils.isDigitsOnly(input) && input.length <= 11) {
        // An empty string passes here too, because isDigitsOnly treats it as all digits, so
        // clearing the field reaches the caller.
        onValueChange(input, null)
    } else if (input.length == 13) {
        val prefix = input.substring(0, 3)
        if (prefix == "+98" || prefix == "098" || prefix == "*98") {
            // Example: "+98" followed by ten digits becomes "0" followed by the same ten digits,
            // eleven characters in all.
            onValueChange("0" + input.substring(3), null)
        }
    }
}

internal fun clearFocusAction(focusManager: FocusManager): KeyboardActionScope.() -> Unit = {
    focusManager.clearFocus(false)
}

/**
 * IntSize is measured in pixels, so the stored width is in pixels too.
 */
internal fun widthRecorder(width: MutableIntState): (IntSize) -> Unit = { size ->
    width.intValue = size.width
}
