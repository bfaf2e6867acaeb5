/*
 * Formats Iranian mobile numbers as "0912 345 6789" after stripping non-digits; any other shape
 * comes back exactly as given.
 */
package ir.privilor.core_ui.mapper

fun String.formatPhoneNumber(): String {
    // Remove non-digit characters
    val cleanPhoneNumber = this.filter { it.isDigit() }

    // Check if the number is of correct length
    return when (cleanPhoneNumber.length) {
        11 -> {
            // Check if the number starts with 09
            if (cleanPhoneNumber.startsWith("09")) {
                // Split 4-3-4, e.g. "09123456789" becomes "0912 345 6789".
                val part1 = cleanPhoneNumber.substring(0, 4)
                val part2 = cleanPhoneNumber.substring(4, 7)
                val part3 = cleanPhoneNumber.substring(7, 11)
                return "$part1 $part2 $part3"
            } else {
                // Returns the original text, not the digit-only version.
                return this
            }
        }
        // Ten digits starting with 9 lack the leading zero, which is added back: "9123456789"
        // becomes "0912 345 6789".
        10 -> {
            if (cleanPhoneNumber.startsWith("9")) {
                val part1 = cleanPhoneNumber.substring(0, 3)
                val part2 = cleanPhoneNumber.substring(3, 6)
                val part3 = cleanPhoneNumber.substring(6, 10)
                return "0$part1 $part2 $part3"
            } else {
                return this
            }
        }
        else -> this
    }
}
