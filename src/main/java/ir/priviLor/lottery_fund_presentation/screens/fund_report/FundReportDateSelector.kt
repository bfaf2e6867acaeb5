/*
 * Handles each tapped date in a two-step range picker by writing to shared Compose states. While
 * isSelectingStart is true, a tap sets the start, pulls the end up to the start if it lay earlier,
 * and switches to end selection. The next tap sets the end and marks the range done, but only if
 * it is not before the start. Dates are compared by converting both to epoch seconds with the
 * calendar flag and meta.timezone.
 */
package ir.privilor.lottery_fund_presentation.screens.fund_report

import androidx.compose.runtime.MutableState
import ir.privilor.lottery_fund_domain.model.response.report.FundReportMetaResponse

class FundReportDateSelector(
    @JvmField val isJalaliCalendar: Boolean,
    @JvmField val meta: FundReportMetaResponse,
    @JvmField val isSelectingStart: MutableState<Boolean>,
    @JvmField val startDate: MutableState<ReportCalendarDate>,
    @JvmField val endDate: MutableState<ReportCalendarDate>,
    @JvmField val rangeDone: MutableState<Boolean>,
    @JvmField val selectedRange: MutableState<ReportCalendarDate>
) : Function1<ReportCalendarDate, Unit> {

    override fun invoke(date: ReportCalendarDate) {
        if (isSelectingStart.value) {
            startDate.value = date
            // Keep the end date from falling before the newly chosen start date.
            if (FundReportDateAdapter.dateToEpochSeconds(endDate.value, isJalaliCalendar, meta.timezone)
                < FundReportDateAdapter.dateToEpochSeconds(date, isJalaliCalendar, meta.timezone)) {
                endDate.value = date
            }
            // Switching to end selection clears rangeDone, and selectedRange is rebuilt from the
            // current end date through withFirstDay.
            isSelectingStart.value = false
            rangeDone.value = false
            selectedRange.value = ReportCalendarDate.withFirstDay(endDate.value)
        } else {
            val startEpoch = FundReportDateAdapter.dateToEpochSeconds(startDate.value, isJalaliCalendar, meta.timezone)
            // An earlier date is ignored, so end selection continues with no change. An equal date
            // is accepted and gives a one-day range.
            if (FundReportDateAdapter.dateToEpochSeconds(date, isJalaliCalendar, meta.timezone) >= startEpoch) {
                endDate.value = date
                rangeDone.value = true
            }
        }
    }
}
