/*
 * Pairs a unit label, MONTH or DAY, with a count for one repayment interval.
 */
package ir.privilor.core_ui.model.loan

data class FundRepaymentIntervalSemantics(
    val unit: String,
    val count: Int,
)
