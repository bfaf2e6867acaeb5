package ir.privilor.login_presentation.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** Persian and Arabic-Indic digits become ASCII digits; everything else is kept. */
fun String.normalizeInput(): String = map { c ->
    when (c) {
        in '\u06F0'..'\u06F9' -> '0' + (c - '\u06F0')
        in '\u0660'..'\u0669' -> '0' + (c - '\u0660')
        else -> c
    }
}.joinToString("")

/** One character per field, in order; fields past the text are emptied. */
fun String.fillTextFieldValues(fields: List<MutableState<TextFieldValue>>) = fields.forEachIndexed { i, field ->
    val text = getOrNull(i)?.toString().orEmpty()
    field.value = TextFieldValue(text, TextRange(text.length))
}
