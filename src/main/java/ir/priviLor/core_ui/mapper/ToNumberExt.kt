/*
 * Rewrites a numeric string as a plain long, e.g. "007" becomes "7".
 */
package ir.privilor.core_ui.mapper

internal fun String.normalizeNumber(): String = try {
    String.format("%d", this.toLong())
} catch (e: NumberFormatException) {
    this
}
