/*
 * Converts loan fee percentages to and from integer basis points and applies a fee to an atomic
 * amount. Typed percentages are first normalized by normalizePercentInput, then parsed into basis
 * points by parseBps. The format methods clamp basis points and turn them back into text.
 * calculateFeeAtomic rounds half up and returns null on bad input or overflow.
 */
package ir.privilor.core_ui.model.money

object FundLoanFee {
    const val MAX_BPS: Int = 10_000

    fun formatBps(bps: Int): String {
        // Clamping comes first, so -5 formats as "0" and 12,000 as "100".
        val safeBps = bps.coerceIn(0, MAX_BPS)
        val whole = safeBps / 100
        val fraction = safeBps % 100

        // For 1,250: whole is 12 and fraction is 50, which becomes "5", giving "12.5". For 1,205
        // the padded "05" gives "12.05".
        return when {
            fraction == 0 -> whole.toString()

            else -> "$whole.${
                fraction.toString().padStart(2, '0').trimEnd('0')
            }"
        }
    }

    fun formatWholePercent(bps: Int): String {
        val safeBps = bps.coerceIn(0, MAX_BPS)
        // Adding 50 rounds half up: 1,250 gives 13 and 1,249 gives 12.
        return ((safeBps + 50) / 100)
            .coerceIn(0, 100)
            .toString()
    }

    /**
     * Accepts a lossless percentage representation with up to two decimals.
     * The canonical representation remains an integer number of basis points.
     */
    fun normalizePercentInput(raw: String): String? {
        // Blank input returns an empty string, not null, so a cleared field counts as valid here;
        // parseBps rejects it.
        if (raw.isBlank()) return ""

        val normalized = buildString(raw.length) {
            raw.forEach { character ->
                when {
                    character.code in 48..57 ->
                        append(character)

                    // Subtracting the offset maps these digits onto ASCII '0'..'9', for example
                    // 1776 becomes 48.
                    character.code in 1776..1785 ->
                        append((character.code - 1728).toChar())

                    character.code in 1632..1641 ->
                        append((character.code - 1584).toChar())

                    character == '.' || character.code == 1643 ->
                        append('.')

                    // Whitespace is dropped anywhere, so "1 2" becomes "12".
                    character == ' ' || character == '\t' || character == '\n' || character == '\r' -> Unit

                    else -> return null
                }
            }
        }

        if (normalized.count { it == '.' } > 1) return null

        val parts = normalized.split('.', limit = 2)
        // "007.5" becomes "7.5", and ".5" becomes "0.5".
        val wholePart = parts[0].trimStart('0').ifEmpty { "0" }
        val fractionPart = parts.getOrNull(1)

        // Basis points hold only two decimals, so "1.255" is rejected.
        if (fractionPart != null && fractionPart.length > 2) {
            return null
        }

        // A trailing dot is kept, so "12." survives partial typing; parseBps rejects it.
        return if (fractionPart == null) {
            wholePart
        } else {
            "$wholePart.$fractionPart"
        }
    }

    fun parseBps(raw: String): Int? {
        val normalized = normalizePercentInput(raw) ?: return null
        if (
            normalized.isBlank() ||
            normalized.endsWith('.')
        ) return null

        val parts = normalized.split('.', limit = 2)
        val whole = parts[0].toIntOrNull() ?: return null
        val fraction = parts.getOrNull(1).orEmpty()

        // "12.5" pads to fraction 50, giving 1,250 rather than 1,205.
        val paddedFraction = fraction.padEnd(2, '0')
        val fractionPart = paddedFraction.ifBlank { "0" }.toIntOrNull() ?: return null

        val totalBps = whole * 100 + fractionPart

        // "100.01" gives 10,001, which is out of range, so the result is null.
        return totalBps.takeIf {
            it in 0..MAX_BPS
        }
    }

    /**
     * Calculates round(amountAtomic * feeBps / MAX_BPS) using integer arithmetic,
     * returning null for invalid input or when the result would overflow.
     */
    fun calculateFeeAtomic(
        amountAtomic: Long,
        feeBps: Int
    ): Long? {
        if (amountAtomic < 0 || feeBps !in 0..MAX_BPS) return null

        val ten_thousand = MAX_BPS.toLong()
        // Splitting by 10,000 keeps amount times fee from overflowing, because q·fee +
        // r·fee/10,000 equals amount·fee/10,000.
        val quotient = amountAtomic / ten_thousand
        val remainder = amountAtomic % ten_thousand

        // The floor of 1 avoids dividing by zero when the fee is 0.
        if (quotient > Long.MAX_VALUE / feeBps.coerceAtLeast(1)) return null

        val quotientPart = quotient * feeBps
        // The remainder is below 10,000, so the product stays small. Example: amount 12,345 at 250
        // bps gives 250 + (586,250 + 5,000) / 10,000 = 250 + 59 = 309.
        val roundedRemainderPart = (remainder * feeBps + ten_thousand / 2) / ten_thousand

        if (quotientPart > Long.MAX_VALUE - roundedRemainderPart) return null

        return quotientPart + roundedRemainderPart
    }
}
