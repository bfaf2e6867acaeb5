/*
 * Describes one repayment term, measured either in days or in months.
 */
package ir.privilor.core_ui.model.loan

data class FundRepaymentTerm(
    val code: String,
    val dayCount: Int? = null,
    val monthCount: Int? = null,
)
