/*
 * Thin composable wrapper that passes every argument unchanged to InputsContentView, so callers
 * get the same row of inputs, focus handling and feedback animations.
 */
package ir.privilor.login_presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import ir.privilor.login_presentation.model.login_screen.InputFeedbackStatus

@Composable
fun InputsGenerator(
    visible: Boolean,
    textFieldList: List<MutableState<TextFieldValue>>,
    focusRequesters: List<FocusRequester>,
    isNumeric: Boolean,
    onValueReady: (String) -> Unit,
    textColor: Color,
    readOnly: Boolean = false,
    backgroundColor: Color,
    enabled: Boolean,
    inputStatus: InputFeedbackStatus,
    attempts: Int,
) {
    // The only difference from calling InputsContentView directly is that readOnly defaults to
    // false here; when isNumeric is set, the first two fields stay read-only regardless.
    InputsContentView(
        visible = visible,
        textFieldList = textFieldList,
        focusRequesters = focusRequesters,
        onValueReady = onValueReady,
        isNumeric = isNumeric,
        readOnly = readOnly,
        textColor = textColor,
        backgroundColor = backgroundColor,
        enabled = enabled,
        inputStatus = inputStatus,
        attempts = attempts,
    )
}
