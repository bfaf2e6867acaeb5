package app.ui.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** A tap on digit box idx selects its digit, so the next one typed replaces it. */
class RetryClickHandler(
    val idx: Int,
    val textFieldList: List<MutableState<TextFieldValue>>,
    val lastEditedValue: MutableState<String>,
    val focusManager: FocusManager,
) : () -> Unit {
    override fun invoke() {
        val field = textFieldList[idx]
        lastEditedValue.value = field.value.text
        field.value = field.value.copy(selection = TextRange(0, field.value.text.length))
    }
}
