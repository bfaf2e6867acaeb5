/*
 * Formats an hour as a zero-padded "HH:00" string, e.g. 7 becomes "07:00".
 */
package ir.privilor.core_ui.mapper

fun Int.toHourString(): String {
    return "%02d:00".format(this)
}
