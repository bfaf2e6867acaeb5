/*
 * Shows the chat text input in one of two composables chosen by visualVariant, all using the same
 * placeholder string resource. Each branch passes through the text, change handler, enabled flag
 * and send action. Every branch writes the field's focus changes into shouldRequestFocus, so the
 * caller can observe focus through that state.
 */
package ir.privilor.ai_presentation.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import ir.privilor.core_ui.components.SharedChatInput
import ir.privilor.core_ui.components.SharedChatInputField

@Composable
fun BoxScope.SharedChatInputContent(
    visualVariant: Int,
    value: String,
    onValueChange: (String) -> Unit,
    isEnabled: Boolean,
    isReadOnly: Boolean,
    onClickSend: () -> Unit,
    shouldRequestFocus: MutableState<Boolean>
) {
    // Variant 0 maps to SharedChatInput of 4 lines, and 1 to SharedChatInputField of 6. Any
    // other value falls back to SharedChatInput of 6 lines.
    when (visualVariant) {
        0 -> {
            // The placeholder is resolved inside each branch, from the same resource each time.
            val placeholder = stringResource(ir.privilor.ai_presentation.R.string.ai_chat_placeholder)
            // The callback is remembered without keys, so it keeps writing to the
            // shouldRequestFocus passed on first composition. Whatever Boolean
            // onFocusedChanged reports is stored there.
            val onFocusChange = remember { { focused: Boolean -> shouldRequestFocus.value = focused } }
            SharedChatInput(
                value = value,
                onValueChange = onValueChange,
                enabled = isEnabled,
                readOnly = isReadOnly,
                placeholderText = placeholder,
                maxLines = 4,
                onSend = onClickSend,
                onFocusedChanged = onFocusChange
            )
        }

        // Here isReadOnly is passed as isChoosingLanguage rather than as a read-only flag.
        1 -> {
            val placeholder = stringResource(ir.privilor.ai_presentation.R.string.ai_chat_placeholder)
            // Each branch has its own remember call, so switching visualVariant gives a new
            // callback bound to whichever shouldRequestFocus is passed at that moment.
            val onFocusChange = remember { { focused: Boolean -> shouldRequestFocus.value = focused } }
            SharedChatInputField(
                value = value,
                onValueChange = onValueChange,
                enabled = isEnabled,
                isChoosingLanguage = isReadOnly,
                placeholderText = placeholder,
                maxLines = 6,
                onSend = onClickSend,
                onFocusedChanged = onFocusChange
            )
        }

        else -> {
            val placeholder = stringResource(ir.privilor.ai_presentation.R.string.ai_chat_placeholder)
            val onFocusChange = remember { { focused: Boolean -> shouldRequestFocus.value = focused } }
            // This fallback differs from variant 0 only in allowing 6 lines instead of 4.
            SharedChatInput(
                value = value,
                onValueChange = onValueChange,
                enabled = isEnabled,
                readOnly = isReadOnly,
                placeholderText = placeholder,
                maxLines = 6,
                onSend = onClickSend,
                onFocusedChanged = onFocusChange
            )
        }
    }
}
