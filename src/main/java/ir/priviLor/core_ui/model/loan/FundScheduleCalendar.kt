/*
 * Maps API calendar strings to entries without regard to case, using PERSIAN for null or unknown
 * values. It picks PERSIAN only for the exact Asia/Tehran timezone id and GREGORIAN otherwise.
 */
package ir.privilor.core_ui.model.loan

enum class FundScheduleCalendar(val apiValue: String) {
    PERSIAN("PERSIAN"),
    GREGORIAN("GREGORIAN");

    companion object {
        fun fromApi(value: String?): FundScheduleCalendar {
            return entries.firstOrNull { it.apiValue.equals(value, ignoreCase = true) } ?: PERSIAN
        }

        fun defaultForTimezone(timezoneId: String?): FundScheduleCalendar {
            return if (timezoneId == "Asia/Tehran") PERSIAN else GREGORIAN
        }
    }
}
