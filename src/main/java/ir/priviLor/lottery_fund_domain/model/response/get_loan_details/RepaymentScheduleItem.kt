/*
 * Holds one installment of a loan repayment schedule as plain values.
 */
package ir.privilor.lottery_fund_domain.model.response.get_loan_details

/**
 * Amounts stay strings; omitted optional fields become null, and isCurrent becomes false.
 */
data class RepaymentScheduleItem(
    val number: Int,
    val dueAt: String,
    val dueDate: String? = null,
    val repaymentCalendarSystem: String? = null,
    val repaymentTimezone: String? = null,
    val amount: String,
    val paidAmount: String,
    val remainingAmount: String,
    val status: String,
    val isCurrent: Boolean = false
)
