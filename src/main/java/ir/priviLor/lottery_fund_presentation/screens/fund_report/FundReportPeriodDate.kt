package ir.privilor.lottery_fund_presentation.screens.fund_report

import ir.privilor.core_ui.model.loan.FundScheduleCalendar
import java.util.TimeZone

/**
 * A period's bound (epoch seconds) as the day it falls on in this device's zone, in the calendar
 * [calendarType] names (FundScheduleCalendar's values: Persian unless it says Gregorian).
 * Written from its caller, plans' PlanPeriodSection.
 */
fun formatPeriodDate(calendarType: String, epochSeconds: Long): String = FundReportDateAdapter.formatDate(
    FundReportDateAdapter.epochSecondsToDate(
        epochSeconds, TimeZone.getDefault().id, FundScheduleCalendar.fromApi(calendarType) == FundScheduleCalendar.PERSIAN))
