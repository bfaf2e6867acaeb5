/*
 * Groups the digits of a numeric string with thousands separators for the app's chosen locale,
 * e.g. "1234567" becomes "1,234,567"; non-numeric text comes back unchanged.
 */
package ir.privilor.core_ui.mapper

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale

fun String.formatThousands(): String = try {
    val locales: LocaleListCompat = AppCompatDelegate.getApplicationLocales()
    // Takes the per-app locale list when one is set, otherwise the device default.
    val locale = if (!locales.isEmpty) {
        Locale.forLanguageTag(locales.toLanguageTags())
    } else Locale.getDefault()
    String.format(locale, "%,d", this.toLong())
} catch (e: NumberFormatException) {
    this
}
