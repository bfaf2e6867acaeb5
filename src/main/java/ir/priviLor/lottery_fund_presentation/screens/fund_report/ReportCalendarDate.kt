package ir.privilor.lottery_fund_presentation.screens.fund_report

/**
 * A plain year, month and day. No calendar system or range is checked here.
 */
data class ReportCalendarDate(
    val year: Int,
    val month: Int,
    val day: Int,
) {
    /** The first day of this date's month (the range picker's month page). */
    fun withFirstDay() = copy(day = 1)

    companion object {
        fun withFirstDay(date: ReportCalendarDate) = date.withFirstDay()
    }
}
