/*
 * Handles an edit in one box of a row of single-digit fields: it writes the digits back, moves
 * focus and reports the row's full text to onValueReady.
 */
package ir.privilor.login_presentation.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * A digit box's change: keeps its last digit (a pasted or filled-in code spreads over the boxes from
 * here), moves focus on or back, and hands the whole row's text to onValueReady.
 */
class ActivePlanSurfaceUpdate(
    val isNumeric: Boolean,
    val textFieldList: List<MutableState<TextFieldValue>>,
    val focusManager: FocusManager,
    val keyboardController: SoftwareKeyboardController?,
    val onValueReady: (String) -> Unit,
    val currentIndex: Int,
    val lastInputValue: MutableState<String>,
    val focusRequesters: List<FocusRequester>,
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        // Persian and Arabic-Indic digits become ASCII first; letters, spaces and signs are then
        // dropped.
        val digits = value.text.normalizeInput().filter(Char::isDigit)
        val before = textFieldList.take(currentIndex).joinToString("") { it.value.text }
        // Two or more digits, as from a paste, rewrite the row from here on. With six boxes, 9 and
        // 8 in boxes 0 and 1, and 1234 pasted into box 2, the row reads 981234; digits past the
        // last box are dropped.
        if (digits.length > 1) (before + digits).fillTextFieldValues(textFieldList)
        else textFieldList[currentIndex].value = TextFieldValue(digits, TextRange(digits.length))
        lastInputValue.value = digits
        // A deletion steps back one box; otherwise focus moves past the digits entered, capped at
        // the row's size. In the example above, 2 plus 4 reaches 6, which clears focus and hides
        // the keyboard.
        val next = if (digits.isEmpty()) currentIndex - 1 else minOf(currentIndex + digits.length, textFieldList.size)
        when {
            next >= textFieldList.size -> { focusManager.clearFocus(); keyboardController?.hide() }
            // A numeric row never moves focus to its first two boxes, and a step back from box 0
            // gives -1, which matches no branch.
            next >= (if (isNumeric) 2 else 0) -> focusRequesters[next].requestFocus()
        }
        onValueReady(textFieldList.joinToString("") { it.value.text })
    }
}
