/*
 * Converts between amounts typed by the user and atomic (minor-unit) Long values for a
 * FundCurrency. Input first passes through normalizeInput, which maps Persian and Arabic-Indic
 * digits and separators to ASCII and checks the decimal places against currency.scale. parseAtomic
 * then splits the whole and fraction parts, scales by 10^scale and caps the result at maxAtomic.
 * isValid adds the minimum that applies to the chosen purpose. formatAtomic renders grouped,
 * fixed-scale display text, while toEditableValue gives ungrouped text that normalizeInput accepts
 * again.
 */
package ir.privilor.core_ui.model.money

/** Minor-unit money helpers: validate/parse locale input and format atomic amounts. */
object FundMoney {

    fun parseAtomic(raw: String, currency: FundCurrency): Long? {
        val normalized = normalizeInput(raw, currency) ?: return null
        // normalizeInput returns "" for blank input, so blank is rejected here; it keeps a
        // trailing dot, so "12." is also rejected here.
        if (normalized.isBlank() || normalized.endsWith('.')) return null

        val parts = normalized.split('.', limit = 2)
        val wholePart = parts[0].ifEmpty { "0" }
        val fractionPart = parts.getOrNull(1).orEmpty()

        // The fraction is padded on the right to a full scale, e.g. scale 2 and "1.5" give "50",
        // so atomic = 1 * 100 + 50 = 150.
        val padded = if (currency.scale == 0) "" else fractionPart.padEnd(currency.scale, '0')
        val multiplier = pow10(currency.scale) ?: return null

        val wholeValue = wholePart.toLongOrNull() ?: return null
        // This bound is checked before multiplying, so wholeValue * multiplier cannot overflow.
        if (wholeValue > currency.maxAtomic / multiplier) return null

        val fractionValue = if (padded.isBlank()) 0L else padded.toLongOrNull() ?: return null
        val atomic = wholeValue * multiplier + fractionValue
        if (atomic < 0L || atomic > currency.maxAtomic) return null

        return atomic
    }

    fun isValid(raw: String, currency: FundCurrency, purpose: FundMoneyPurpose = FundMoneyPurpose.GENERAL): Boolean {
        val atomic = parseAtomic(raw, currency) ?: return false
        return atomic in currency.minAtomicFor(purpose)..currency.maxAtomic
    }

    fun formatAtomic(atomic: Long, currency: FundCurrency): String {
        val negative = atomic < 0
        val magnitude = if (negative) -atomic else atomic
        val multiplier = pow10(currency.scale) ?: 1L
        val whole = magnitude / multiplier
        val fraction = magnitude % multiplier

        var result = groupThousands(whole.toString())
        if (currency.scale != 0) {
            result += ".${fraction.toString().padStart(currency.scale, '0')}"
        }
        return if (negative) "-$result" else result
    }

    fun formatAtomic(raw: String?, currency: FundCurrency): String =
        formatAtomic(raw?.toLongOrNull() ?: 0L, currency)

    /** Plain editable string, no grouping separators — safe to reparse. */
    fun toEditableValue(atomic: Long, currency: FundCurrency): String {
        // Zero and negative amounts give an empty field rather than "0".
        if (atomic <= 0L) return ""
        val multiplier = pow10(currency.scale) ?: 1L
        val whole = atomic / multiplier
        if (currency.scale == 0) return whole.toString()
        // Trailing zeros are dropped, e.g. scale 2 and 150 give "1.5", and 100 gives "1".
        val fraction = (atomic % multiplier).toString().padStart(currency.scale, '0').trimEnd('0')
        return if (fraction.isEmpty()) whole.toString() else "$whole.$fraction"
    }

    fun normalizeInput(raw: String, currency: FundCurrency): String? {
        // Blank input gives "" rather than null, so callers can tell empty input from invalid
        // input.
        if (raw.isBlank()) return ""

        val out = StringBuilder(raw.length)
        for (ch in raw) {
            when (ch) {
                in '0'..'9' -> out.append(ch)
                in '۰'..'۹' -> out.append('0' + (ch - '۰'))
                in '٠'..'٩' -> out.append('0' + (ch - '٠'))
                '.', '٫' -> out.append('.')
                ',', '٬', '،', ' ', '\t', '\n', '\r' -> Unit
                else -> return null
            }
        }

        val cleaned = out.toString()
        if (cleaned.isEmpty()) return ""

        val dotCount = cleaned.count { it == '.' }
        if (dotCount > 1) return null

        val parts = cleaned.split('.', limit = 2)
        // Leading zeros are trimmed, e.g. "007.5" gives "7.5"; an all-zero or empty whole part
        // becomes "0".
        val whole = parts[0].trimStart('0').ifEmpty { "0" }
        val fraction = parts.getOrNull(1)

        return if (currency.scale == 0) {
            if (fraction != null) null else whole
        } else {
            // Extra decimal places are refused rather than rounded.
            if (fraction != null && fraction.length > currency.scale) {
                null
            } else if (fraction != null) {
                "$whole.$fraction"
            } else {
                whole
            }
        }
    }

    private fun groupThousands(whole: String): String {
        if (whole.length <= 3) return whole
        // The first group takes length % 3 digits, e.g. "1234567" gives "1" and then "234", "567",
        // so the result is "1,234,567".
        val leading = whole.length % 3
        val builder = StringBuilder(whole.length + whole.length / 3)
        var index = 0
        if (leading > 0) {
            builder.append(whole.substring(0, leading))
            index = leading
            if (index < whole.length) builder.append(',')
        }
        while (index < whole.length) {
            builder.append(whole.substring(index, index + 3))
            index += 3
            if (index < whole.length) builder.append(',')
        }
        return builder.toString()
    }

    private fun pow10(scale: Int): Long? {
        var value = 1L
        repeat(scale) {
            // Returns null once another multiplication would pass Long.MAX_VALUE, so any scale
            // above 18 gives null.
            if (value > Long.MAX_VALUE / 10) return null
            value *= 10
        }
        return value
    }
}
