/*
 * Draws one single-line box of the phone or code row as a BasicTextField with centred titleLarge
 * text and a number-password keyboard. The feedback status picks the frame colour, and gaining
 * focus, by touch or through the FocusRequester, calls onClick.
 */
package ir.privilor.login_presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import ir.dravivia.sdpcompose.sdp
import ir.privilor.login_presentation.model.login_screen.InputFeedbackStatus

/** One digit box of the phone or code row; its frame shows the last check's feedback. */
@Composable
fun InputView(
    visible: Boolean,
    value: TextFieldValue,
    readOnly: Boolean,
    onValueChange: (TextFieldValue) -> Unit,
    focusRequester: FocusRequester,
    textColor: Color,
    isNumeric: Boolean,
    backgroundColor: Color,
    inputStatus: InputFeedbackStatus,
    onClick: () -> Unit,
) {
    // Normal takes the outline colour, Success primary and Error the error colour. Only boxes that
    // aren't numeric show this frame.
    val frame = when (inputStatus) {
        InputFeedbackStatus.Normal -> MaterialTheme.colorScheme.outline
        InputFeedbackStatus.Success -> MaterialTheme.colorScheme.primary
        InputFeedbackStatus.Error -> MaterialTheme.colorScheme.error
    }
    // Numeric boxes are narrower (22 sdp against 40), with a transparent background and border, so
    // only their text shows. A box that isn't visible is drawn at alpha 0, so it keeps its width
    // and can still take focus; readOnly stops edits without hiding the box.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        readOnly = readOnly,
        singleLine = true,
        textStyle = MaterialTheme.typography.titleLarge.copy(color = textColor, textAlign = TextAlign.Center),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        modifier = Modifier
            .alpha(if (visible) 1f else 0f)
            .width(if (isNumeric) 22.sdp else 40.sdp)
            .focusRequester(focusRequester)
            .onFocusChanged { if (it.isFocused) onClick() }
            .background(if (isNumeric) Color.Transparent else backgroundColor, MaterialTheme.shapes.small)
            .border(1.sdp, if (isNumeric) Color.Transparent else frame, MaterialTheme.shapes.small)
            .padding(vertical = 8.sdp),
    )
}
