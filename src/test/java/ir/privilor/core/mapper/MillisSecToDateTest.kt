/*
 * Pins the default time zone to UTC and the locale to US for each test and restores both
 * afterwards, so the Jalali date strings from the mapper functions don't depend on the machine.
 * Every timestamp is an offset in seconds from the first moment of a Jalali year, passed as text.
 */
package ir.privilor.core.mapper

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.Locale
import java.util.TimeZone

class MillisSecToDateTest {
    /**
     * Captured when the instance is built, before the Before method changes the defaults, so
     * restore can put the originals back.
     */
    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()

    @Before fun utc() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        Locale.setDefault(Locale.US)
    }

    @After fun restore() {
        TimeZone.setDefault(zone)
        Locale.setDefault(locale)
    }

    // 2024-03-20 00:00 UTC, the first day of 1403; a second earlier is the last day of 1402.
    private val nowruz = 1710892800L

    @Test fun secondsAndMillisecondsGiveTheSameJalaliDay() {
        assertEquals("1403/01/01", millisSecToDate("$nowruz"))
        // The same instant in milliseconds must give the same day as in seconds.
        assertEquals("1403/01/01", "${nowruz * 1000}".millisSecToDate())
        assertEquals("1402/12/29", millisSecToDate("${nowruz - 1}"))
    }

    @Test fun monthLengthsFollowTheJalaliCalendar() {
        val day = 86_400L
        // The first six months have 31 days each, 186 days in all, so offset 185 is the 31st of
        // month 6 and offset 186 is the 1st of month 7. Months 7 to 11 add 150 days and a leap
        // month 12 adds 30, so the year's last day is offset 365.
        assertEquals("1403/06/31", "${nowruz + 185 * day}".toDate())
        assertEquals("1403/07/01", "${nowruz + 186 * day}".toDateString())
        assertEquals("1403/12/30", formatMillisToDate("${nowruz + 365 * day}")) // 1403 is a leap year
        assertEquals("1404/01/01", millisToDate("${nowruz + 366 * day}"))
    }

    @Test fun formattedDateAddsTheTimeAndFullDateTheWeekday() {
        // 9 × 3600 + 5 × 60 = 32700 seconds after midnight UTC, shown as 09:05.
        assertEquals("1403/01/01 09:05", "${nowruz + 9 * 3600 + 5 * 60}".toFormattedDate())
        assertEquals("Wednesday 1403/01/01", "$nowruz".toFullDate())
        assertEquals("Wednesday 1403/01/01", "$nowruz".millisSecToDay())
    }

    /**
     * Input that isn't a number comes back as given rather than throwing.
     */
    @Test fun textThatIsNotANumberIsShownUnchanged() = assertEquals("-", millisSecToDate("-"))
}
