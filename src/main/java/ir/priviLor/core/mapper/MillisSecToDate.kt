package ir.privilor.core.mapper

import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

/*
 * Dates come from the server as epoch numbers in text. Values under 10^11 are seconds (10^11 s is
 * in the year 5138), larger ones milliseconds, so either unit gives the same day. They are shown
 * in the Solar Hijri (Jalali) calendar, in the device's time zone, with ASCII digits:
 * "1403/01/05", with the time "1403/01/05 09:30", with the weekday "Wednesday 1403/01/01".
 * Text that is not a number comes back unchanged.
 */

fun millisSecToDate(date: String): String = jalaliDate(date)

@JvmName("millisSecToDateOf")
fun String.millisSecToDate(): String = jalaliDate(this)

fun millisToDate(date: String): String = jalaliDate(date)

fun formatMillisToDate(date: String): String = jalaliDate(date)

fun String.toDate(): String = jalaliDate(this)

fun String.toDateString(): String = jalaliDate(this)

fun String.toFormattedDate(): String = jalaliDate(this, withTime = true)

fun String.toFullDate(): String = jalaliDate(this, withWeekday = true)

fun String.millisSecToDay(): String = jalaliDate(this, withWeekday = true)

private val DAYS_BEFORE_MONTH = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)

private fun jalaliDate(date: String, withTime: Boolean = false, withWeekday: Boolean = false): String {
    val epoch = date.trim().toLongOrNull() ?: return date
    val c = Calendar.getInstance().apply { timeInMillis = if (epoch < 100_000_000_000L) epoch * 1000 else epoch }
    // Days since a fixed origin, then 33-year (12053-day) and 4-year (1461-day) Jalali cycles.
    val gy = c.get(Calendar.YEAR)
    val gm = c.get(Calendar.MONTH)
    val leapYear = if (gm > 1) gy + 1 else gy
    var days = 355666 + 365 * gy + (leapYear + 3) / 4 - (leapYear + 99) / 100 + (leapYear + 399) / 400 +
        c.get(Calendar.DAY_OF_MONTH) + DAYS_BEFORE_MONTH[gm]
    var year = -1595 + 33 * (days / 12053)
    days %= 12053
    year += 4 * (days / 1461)
    days %= 1461
    if (days > 365) {
        year += (days - 1) / 365
        days = (days - 1) % 365
    }
    // The first six months have 31 days, the next five 30, the last 29 (30 in a leap year).
    val month = if (days < 186) 1 + days / 31 else 7 + (days - 186) / 30
    val day = 1 + if (days < 186) days % 31 else (days - 186) % 30
    val text = String.format(Locale.US, "%04d/%02d/%02d", year, month, day)
    return when {
        withTime -> text + String.format(Locale.US, " %02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE))
        withWeekday -> DateFormatSymbols.getInstance().weekdays[c.get(Calendar.DAY_OF_WEEK)] + " " + text
        else -> text
    }
}
