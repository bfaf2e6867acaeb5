package ir.privilor.core_ui

/**
 * Open with defaulted parameters, so callers can change single steps. zero is fixed at 0.
 */
open class Spacing(
    val extraTiny: Int = 2,
    val tiny: Int = 4,
    val small: Int = 6,
    val medium: Int = 8,
    val large: Int = 10,
    val extraLarge: Int = 12,
    val huge: Int = 15,
    val giant: Int = 18,
    val massive: Int = 20,
    val jumbo: Int = 22,
) {
    val zero: Int = 0
}
