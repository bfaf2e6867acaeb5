/*
 * FundReportCallback is a one-argument function object whose behaviour is fixed by the private
 * mode value that each public constructor sets. In mode 0 it takes an Int selection, stores it in
 * the int state, and raises one pair of visibility flags. For a value other than 1 it also
 * rewrites the result date. In mode 1 it takes a DisposableEffectScope, calls
 * dispatchActiveDestination, adds a CloseNotificationObserver to the owner's lifecycle, and
 * returns a CloseNotificationDisposable. The fields are typed Any and cast inside invoke, so each
 * mode depends on its own constructor having stored matching types.
 */
package ir.privilor.lottery_fund_presentation.screens.fund_report

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ir.priviLor.familybank.notification.AppDestination
import ir.priviLor.familybank.notification.CloseNotificationDisposable
import ir.priviLor.familybank.notification.dispatchActiveDestination
import observer.CloseNotificationObserver

class FundReportCallback private constructor(
    // 0: report mode selection, 1: notification-closing disposable effect
    private val mode: Int,
    private val target: Any,
    private val singleVisible: MutableState<Boolean>,
    private val singleHidden: MutableState<Boolean>,
    private val rangeVisible: MutableState<Boolean>,
    private val rangeHidden: MutableState<Boolean>,
    private val date: Any,
    private val result: Any,
) : (Any?) -> Any? {
    /**
     * Mode 0 constructor: invoke casts target back to MutableIntState and reads date and result as
     * ReportCalendarDate states, so these parameter types are what keep those casts valid.
     */
    constructor(
        target: androidx.compose.runtime.MutableIntState,
        singleVisible: MutableState<Boolean>,
        singleHidden: MutableState<Boolean>,
        rangeVisible: MutableState<Boolean>,
        rangeHidden: MutableState<Boolean>,
        date: MutableState<ReportCalendarDate>,
        result: MutableState<ReportCalendarDate>,
    ) : this(0, target, singleVisible, singleHidden, rangeVisible, rangeHidden, date, result)

    /**
     * Mode 1 constructor: here the Context lands in the date slot and the AppDestination in the
     * result slot, which is where invoke's mode 1 branch casts them back from.
     */
    constructor(
        target: androidx.lifecycle.LifecycleOwner,
        singleVisible: MutableState<Boolean>,
        date: Context,
        singleHidden: MutableState<Boolean>,
        rangeVisible: MutableState<Boolean>,
        rangeHidden: MutableState<Boolean>,
        result: AppDestination,
    ) : this(1, target, singleVisible, singleHidden, rangeVisible, rangeHidden, date, result)

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                // The argument must be a non-null Int here; anything else throws at this cast.
                val v = p1 as Int
                (target as androidx.compose.runtime.MutableIntState).intValue = v
            // Only 1 takes the single-date path; every other value, 0 included, takes the range
            // path and replaces result with withFirstDay() of date's current value.
            if (v == 1) {
                singleVisible.value = true
                singleHidden.value = false
            } else {
                rangeVisible.value = true
                rangeHidden.value = false
                (result as MutableState<ReportCalendarDate>).value = (date as State<ReportCalendarDate>).value.withFirstDay()
            }
                Unit
            }
            else -> {
                val owner = target as androidx.lifecycle.LifecycleOwner
                val ctx = date as Context
                val dest = result as AppDestination
                val scope = p1 as androidx.compose.runtime.DisposableEffectScope
                // This call runs before the observer is registered, using the same four states and
                // context that the observer is built with.
                dispatchActiveDestination(singleVisible, ctx, singleHidden, rangeVisible, rangeHidden)
                val observer = CloseNotificationObserver(singleVisible, ctx, singleHidden, rangeVisible, rangeHidden)
                owner.lifecycle.addObserver(observer)
                // This object is invoke's return value in mode 1 and receives the owner, the
                // observer added just above, and the destination.
                CloseNotificationDisposable(owner, observer, dest)
            }
        }
    }
}
