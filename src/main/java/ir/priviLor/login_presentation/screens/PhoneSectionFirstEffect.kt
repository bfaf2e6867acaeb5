/*
 * Copies a phone string into the digit boxes: it keeps only the normalized input's digits, at most
 * one per box, and rewrites the boxes only when their joined text differs.
 */
package ir.privilor.login_presentation.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import ir.privilor.core_ui.Sizing
import ir.privilor.login_presentation.components.fillTextFieldValues
import ir.privilor.login_presentation.components.normalizeInput

internal suspend fun PhoneSectionFirstEffect(
    phone: String,
    sizing: Sizing,
    textFieldValues: List<MutableState<TextFieldValue>>
) {
    val sanitizedInputDigits = phone.normalizeInput()
        .filter { ch -> ch.isDigit() }
        .take(textFieldValues.size)
        .let { digits -> if (digits.isBlank() || digits == "0") "09" else digits }

    val currentValue = textFieldValues.joinToString(separator = "") { it.value.text }
    if (currentValue != sanitizedInputDigits) {
        sanitizedInputDigits.fillTextFieldValues(textFieldValues)
    }
}
