/*
 * Renders the chat composer row: a text field that fills the spare width inside a send container,
 * a gap, then a send button. The caller owns the text and the send action. This composable only
 * keeps focus, which feeds the color choice so the container restyles when the field gains or
 * loses focus. canSend is worked out once per composition and drives both the colors and the
 * button's enabled state.
 */
package ir.privilor.consultation_presentation.ui.section.chat.componnets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.components.SharedChatInput
import ir.privilor.core_ui.components.sharedChatInputColors
import ir.privilor.core_ui.components.SharedChatSendContainer
import ir.privilor.core_ui.components.SharedChatSendButton

@Composable
internal fun ChatInputField(
    isEnabled: Boolean,
    isLoading: Boolean,
    input: String,
    onInputChange: (String) -> Unit,
    onSend: () -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int = 6,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
) {
    val sizing = LocalSizing.current
    val spacing = LocalSpacing.current
    // Whitespace-only text, a disabled field or an ongoing send each block sending. For example, "
    // " with isEnabled true and isLoading false still gives false.
    val canSend = input.isNotBlank() && isEnabled && !isLoading
    // Focus survives recomposition but resets to false if the row leaves composition.
    var isFocused by remember { mutableStateOf(false) }
    val colors = sharedChatInputColors(isEnabled, canSend, isFocused, false)
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = verticalAlignment,
    ) {
        // weight(1f) gives the container all the width left after the spacer and the send button
        // are measured.
        SharedChatSendContainer(
            Modifier.weight(1f),
            isFocused,
            colors,
            false,
        ) {
            // The same onSend goes to both the field and the button. A send from the keyboard and
            // a tap on the button therefore run the same caller action.
            SharedChatInput(
                value = input,
                onValueChange = onInputChange,
                enabled = isEnabled,
                readOnly = false,
                placeholderText = "",
                maxLines = maxLines,
                onSend = onSend,
                onFocusedChanged = { isFocused = it },
            )
        }

        Spacer(modifier = Modifier.width(spacing.medium.sdp))
        // The button is enabled only when canSend is true, and it receives isLoading separately so
        // it can show the send in progress.
        SharedChatSendButton(
            enabled = canSend,
            isLoading = isLoading,
            onClick = onSend,
            buttonSize = sizing.sendButtonSize.sdp,
            iconSize = sizing.sendIconSize.sdp,
            modifier = Modifier
                .padding(bottom = 1.sdp),
            showButtonContentColor = false,
        )
    }
}
