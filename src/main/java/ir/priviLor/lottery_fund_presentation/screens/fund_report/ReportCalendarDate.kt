package ir.privilor.lottery_fund_presentation.screens.fund_report

/**
 * A plain year, month and day. No calendar system or range is checked here.
 */
data class ReportCalendarDate(
    val year: Int,
    val month: Int,
    val day: Int,
)
