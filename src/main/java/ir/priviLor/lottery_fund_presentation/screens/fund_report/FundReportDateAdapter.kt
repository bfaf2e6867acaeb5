/*
 * Converts between epoch seconds and calendar dates for the fund report, in either the Gregorian
 * or the Jalali calendar, in a named time zone. Dates travel as ReportCalendarDate. Jalali values
 * are turned into Gregorian fields by jalaliToGregorian before java.util.GregorianCalendar
 * computes instants, and gregorianToJalali turns them back. dateToEpochSeconds and
 * nextDayEpochSeconds give the start of a day and the start of the next day, and addMonths relies
 * on getDaysInMonth to clamp the day. The object holds no state.
 */
package ir.privilor.lottery_fund_presentation.screens.fund_report

import androidx.appcompat.app.AppCompatDelegate
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

internal object FundReportDateAdapter {
    fun isPersianLocale(): Boolean {
        // Takes the first non-blank tag of the app locale list and keeps only its language part,
        // so "fa-IR,en-US" gives "fa"; an empty list yields a blank string and falls back to the
        // device default language.
        val languageTag = AppCompatDelegate.getApplicationLocales().toLanguageTags()
        val language = languageTag.split(',')
            .firstOrNull { it.isNotBlank() }
            ?.substringBefore('-')
            ?.substringBefore('_')
            ?: Locale.getDefault().language

        return language.lowercase() == "fa"
    }

    fun epochSecondsToDate(
        epochSeconds: Long,
        timezoneId: String,
        useJalaliCalendar: Boolean
    ): ReportCalendarDate {
        val calendar = GregorianCalendar(TimeZone.getTimeZone(timezoneId)).apply {
            // Negative inputs are clamped to the epoch, so any earlier instant reads as the
            // epoch's date in the given zone.
            timeInMillis = epochSeconds.coerceAtLeast(0L) * 1000
        }

        val gregorianYear = calendar.get(Calendar.YEAR)
        // Calendar months are zero-based; adding 1 makes them 1..12 to match ReportCalendarDate.
        val gregorianMonth = calendar.get(Calendar.MONTH) + 1
        val gregorianDay = calendar.get(Calendar.DAY_OF_MONTH)

        if (!useJalaliCalendar) {
            return ReportCalendarDate(gregorianYear, gregorianMonth, gregorianDay)
        }

        return gregorianToJalali(gregorianYear, gregorianMonth, gregorianDay)
    }

    fun dateToEpochSeconds(
        date: ReportCalendarDate,
        useJalaliCalendar: Boolean,
        timezoneId: String
    ): Long {
        // Both branches yield a Gregorian [year, month, day] with a 1-based month.
        val gregorianDate = if (useJalaliCalendar) {
            jalaliToGregorian(date.year, date.month, date.day)
        } else {
            intArrayOf(date.year, date.month, date.day)
        }

        return GregorianCalendar(TimeZone.getTimeZone(timezoneId)).apply {
            // Because the calendar is non-lenient and all fields are cleared, the result is local
            // midnight of that date, and an impossible date such as month 13 throws when
            // timeInMillis is read instead of rolling over.
            isLenient = false
            clear()
            set(
                gregorianDate[0],
                gregorianDate[1] - 1,
                gregorianDate[2],
                0,
                0,
                0
            )
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis / 1000
    }

    fun nextDayEpochSeconds(
        date: ReportCalendarDate,
        useJalaliCalendar: Boolean,
        timezoneId: String
    ): Long {
        val dayStartSeconds = dateToEpochSeconds(date, useJalaliCalendar, timezoneId)
        return GregorianCalendar(TimeZone.getTimeZone(timezoneId)).apply {
            timeInMillis = dayStartSeconds * 1000
            // Adding a calendar day rather than 86,400 seconds keeps the result at the next local
            // midnight across daylight-saving changes, which gives an exclusive end for a one-day
            // range.
            add(Calendar.DAY_OF_MONTH, 1)
        }.timeInMillis / 1000
    }

    /**
     * Locale.US keeps the digits ASCII; for example year 1402, month 3, day 5 becomes
     * "1402/03/05".
     */
    fun formatDate(date: ReportCalendarDate): String =
        String.format(Locale.US, "%04d/%02d/%02d", date.year, date.month, date.day)

    fun addMonths(
        date: ReportCalendarDate,
        months: Int,
        useJalaliCalendar: Boolean,
        timezoneId: String
    ): ReportCalendarDate {
        var year = date.year
        // months may be negative or greater than 12, and the loops carry whole years: month 11
        // plus 3 gives 14, which becomes month 2 of the next year, and month 1 minus 2 becomes
        // month 11 of the year before.
        var month = date.month + months

        while (month > 12) {
            month -= 12
            year++
        }
        while (month < 1) {
            month += 12
            year--
        }

        // The day is clamped to the target month's length, so Gregorian January 31 plus one month
        // becomes February 28 or 29, and Jalali 6/31 plus one month becomes 7/30.
        val day = date.day.coerceAtMost(
            getDaysInMonth(
                year = year,
                timezoneId = timezoneId,
                useJalaliCalendar = useJalaliCalendar,
                month = month
            )
        )

        return ReportCalendarDate(year, month, day)
    }

    fun getDaysInMonth(
        year: Int,
        timezoneId: String,
        useJalaliCalendar: Boolean,
        month: Int
    ): Int {
        if (!useJalaliCalendar) {
            // For Gregorian dates the length comes from getActualMaximum on the first of the
            // month, which accounts for leap Februaries; timezoneId is only used in this branch.
            return GregorianCalendar(TimeZone.getTimeZone(timezoneId)).apply {
                isLenient = false
                clear()
                set(year, month - 1, 1)
            }.getActualMaximum(Calendar.DAY_OF_MONTH)
        }

        // Jalali months 1 to 6 have 31 days and months 7 to 11 have 30, so only month 12 needs a
        // leap check.
        if (month in 1..6) return 31
        if (month != 12) return 30

        // The last Jalali month has 30 days only in a leap year (366 days long).
        val startOfCurrentYear = jalaliToGregorian(year, 1, 1)
        val startOfNextYear = jalaliToGregorian(year + 1, 1, 1)
        // Both year starts are built in UTC so that no daylight-saving shift skews the millisecond
        // difference before it is divided into whole days.
        val currentYearStart = GregorianCalendar(TimeZone.getTimeZone("UTC")).apply {
            clear()
            set(
                startOfCurrentYear[0],
                startOfCurrentYear[1] - 1,
                startOfCurrentYear[2]
            )
        }
        val nextYearStart = GregorianCalendar(TimeZone.getTimeZone("UTC")).apply {
            clear()
            set(
                startOfNextYear[0],
                startOfNextYear[1] - 1,
                startOfNextYear[2]
            )
        }
        val daysInYear = (nextYearStart.timeInMillis - currentYearStart.timeInMillis) / 86_400_000L

        return if (daysInYear == 366L) 30 else 29
    }

    // Arithmetic conversion from a Gregorian date to a Jalali (Persian) date.
    private fun gregorianToJalali(year: Int, month: Int, day: Int): ReportCalendarDate {
        val monthDays = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
        val gy2 = if (month > 2) year + 1 else year
        // Counts days from a fixed origin, adding leap days up to the year gy2, which moves one
        // year ahead after February so the current year's leap day is included, plus the
        // cumulative days before the month.
        var days = (365 * year) + 355666 + ((gy2 + 3) / 4) - ((gy2 + 99) / 100) + ((gy2 + 399) / 400) + day + monthDays[month - 1]

        // Whole cycles of days are peeled off in turn to build the Jalali year, which leaves a
        // 0-based day index within that year.
        var jalaliYear = 33 * (days / 12053) - 1595
        days %= 12053
        jalaliYear += 4 * (days / 1461)
        days %= 1461
        if (days > 365) {
            days--
            jalaliYear += days / 365
            days %= 365
        }

        val jalaliMonth: Int
        val jalaliDay: Int
        // The first 186 days fill six 31-day months: index 185 is month 6 day 31, and index 186 is
        // month 7 day 1.
        if (days < 186) {
            jalaliMonth = 1 + (days / 31)
            jalaliDay = 1 + (days % 31)
        } else {
            jalaliMonth = 7 + ((days - 186) / 30)
            jalaliDay = 1 + ((days - 186) % 30)
        }

        return ReportCalendarDate(jalaliYear, jalaliMonth, jalaliDay)
    }

    // Arithmetic conversion from a Jalali (Persian) date to a Gregorian [year, month, day].
    fun jalaliToGregorian(year: Int, month: Int, day: Int): IntArray {
        val jalaliYear = year + 1595
        // Counts days for the Jalali date from a fixed origin, adding 8 leap days for each full
        // group of 33 years plus those in the partial group.
        var days = 365 * jalaliYear - 355668 + ((jalaliYear / 33) * 8) + (((jalaliYear % 33) + 3) / 4) + day
        // Adds the days of earlier months: month 3 adds 62, month 7 adds 186, and month 8 adds
        // 216.
        days += if (month < 7) (month - 1) * 31 else ((month - 7) * 30) + 186

        // The day count is then split into Gregorian cycles to find the year and a 0-based day
        // within it.
        var gregorianYear = 400 * (days / 146097)
        days %= 146097

        if (days > 36524) {
            days--
            gregorianYear += 100 * (days / 36524)
            days %= 36524
            if (days >= 365) days++
        }

        gregorianYear += 4 * (days / 1461)
        days %= 1461

        if (days > 365) {
            days--
            gregorianYear += days / 365
            days %= 365
        }

        var gregorianDay = days + 1
        val leap = (gregorianYear % 4 == 0 && gregorianYear % 100 != 0) || gregorianYear % 400 == 0
        val monthDays = intArrayOf(0, 31, if (leap) 29 else 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)

        var gregorianMonth = 1
        // Walks the month lengths, with February set by the Gregorian leap rule, subtracting each
        // length until the day fits; day 60 in a non-leap year ends as March 1.
        while (gregorianMonth <= 12 && gregorianDay > monthDays[gregorianMonth]) {
            gregorianDay -= monthDays[gregorianMonth]
            gregorianMonth++
        }

        return intArrayOf(gregorianYear, gregorianMonth, gregorianDay)
    }
}
