/*
 * Cleans, checks and formats IR_CARD numbers and IBANs. normalize turns Arabic-Indic digits into
 * ASCII, keeps only the characters the given type allows, and cuts the result to that type's
 * maximum length. isValidOptional, isValidIban and displayValue each run their input through
 * normalize first, so callers may pass raw user text.
 */
package ir.privilor.lottery_fund_domain.model.payment

import java.util.Locale

object FundPaymentIdentifier {
    const val IR_CARD_LENGTH = 16
    const val IBAN_MIN_LENGTH = 15
    const val IBAN_MAX_LENGTH = 34

    fun normalize(type: FundPaymentMethodType, value: String): String {
        // Map Extended Arabic-Indic and Arabic-Indic digits to ASCII digits
        val latinDigits = value.map { ch ->
            when (ch.code) {
                in 0x06F0..0x06F9 -> ch.code - 0x06F0 + '0'.code
                in 0x0660..0x0669 -> ch.code - 0x0660 + '0'.code
                else -> ch.code
            }.toChar()
        }.joinToString("")

        return when (type) {
            FundPaymentMethodType.IR_CARD -> buildString {
                // Non-digits such as spaces or dashes are dropped before the cut to 16, so
                // "6037-9912-3456-7890" becomes "6037991234567890".
                latinDigits.forEach { if (it in '0'..'9') append(it) }
            }.take(IR_CARD_LENGTH)

            FundPaymentMethodType.IBAN -> buildString {
                latinDigits.forEach { ch ->
                    if (ch in '0'..'9' || ch in 'A'..'Z' || ch in 'a'..'z') {
                        append(ch)
                    }
                }
            }.uppercase(Locale.ROOT).take(IBAN_MAX_LENGTH)
        }
    }

    fun isValidOptional(type: FundPaymentMethodType, value: String): Boolean {
        val normalized = normalize(type, value)
        // A value that is blank after normalizing means the field was left empty, and that counts
        // as valid.
        if (normalized.isBlank()) return true
        return when (type) {
            FundPaymentMethodType.IR_CARD -> normalized.length == IR_CARD_LENGTH && normalized.all(Char::isDigit)
            FundPaymentMethodType.IBAN -> isValidIban(normalized)
        }
    }

    fun isValidIban(value: String): Boolean {
        val normalized = normalize(FundPaymentMethodType.IBAN, value)
        // The length check guarantees at least 15 characters, so substring(2, 4) cannot go out of
        // range.
        if (normalized.length !in IBAN_MIN_LENGTH..IBAN_MAX_LENGTH) return false
        if (!normalized.take(2).all(Char::isLetter)) return false
        if (!normalized.substring(2, 4).all(Char::isDigit)) return false
        if (!normalized.drop(4).all(Char::isLetterOrDigit)) return false

        // ISO 13616 mod-97 check: move the first four characters to the end, letters count as 10..35
        val rearranged = normalized.drop(4) + normalized.take(4)
        // The fold keeps a running remainder below 97, so the Int stays small. A letter stands for
        // two digits, hence the multiplier of 100: for example, 'B' gives acc * 100 + 11.
        val remainder = rearranged.fold(0) { acc, ch ->
            val expanded = if (ch.isDigit()) {
                acc * 10 + ch.digitToInt()
            } else {
                acc * 100 + (ch.code - 'A'.code + 10)
            }
            expanded % 97
        }
        // Under the ISO 13616 rule, a remainder of exactly 1 means the check digits are correct.
        return remainder == 1
    }

    fun displayValue(type: FundPaymentMethodType, value: String): String {
        val normalized = normalize(type, value)
        if (normalized.isBlank()) return ""
        return when (type) {
            // A 16-digit card shows as four groups of four digits, joined by three spaces.
            FundPaymentMethodType.IR_CARD -> normalized.chunked(4).joinToString(DISPLAY_GROUP_SEPARATOR)
            FundPaymentMethodType.IBAN -> formatIbanForDisplay(normalized)
        }
    }

    private fun formatIbanForDisplay(value: String): String {
        // Values of four characters or fewer are returned unchanged.
        if (value.length <= 4) return value
        val countryCode = value.take(2)
        val checkDigits = value.drop(2).take(2)
        val rest = value.drop(4)
        if (rest.isBlank()) {
            return listOf(countryCode, checkDigits)
                .filter { it.isNotBlank() }
                .joinToString(DISPLAY_GROUP_SEPARATOR)
        }

        // The rest is shown in groups of four, with a trailing two characters forming their own
        // group. For example, a 26-character IBAN gives a country code, check digits, five groups
        // of four and a group of two.
        val restGroups = if (rest.length > 2 && rest.length % 4 == 2) {
            rest.dropLast(2).chunked(4) + rest.takeLast(2)
        } else {
            rest.chunked(4)
        }
        return (listOf(countryCode, checkDigits) + restGroups)
            .filter { it.isNotBlank() }
            .joinToString(DISPLAY_GROUP_SEPARATOR)
    }

    /**
     * Groups are separated by three spaces.
     */
    private const val DISPLAY_GROUP_SEPARATOR = "   "
}
