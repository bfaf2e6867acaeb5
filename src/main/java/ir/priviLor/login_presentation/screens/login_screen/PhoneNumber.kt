/*
 * Turns common spellings of a phone number into the 09 form that the sign-in check expects.
 */
package ir.privilor.login_presentation.screens.login_screen

import ir.privilor.login_presentation.components.normalizeInput

/** +98 912..., 0098912..., 912... or 0912... as 0912...; null for anything that is no Iranian mobile number. */
fun String.normalizeIranPhoneNumber(): String? {
    val digits = normalizeInput().filter(Char::isDigit)
    val national = when {
        digits.startsWith("0098") -> digits.drop(4)
        // 98 is stripped only at twelve digits, so other numbers beginning with 98 stay whole.
        digits.startsWith("98") && digits.length == 12 -> digits.drop(2)
        digits.startsWith("0") -> digits.drop(1)
        else -> digits
    }
    return "0$national".takeIf { Regex("09\\d{9}").matches(it) }
}
