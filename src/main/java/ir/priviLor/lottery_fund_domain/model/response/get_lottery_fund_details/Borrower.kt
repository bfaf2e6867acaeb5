/*
 * Holds one borrower entry of a lottery fund details response: identity, phone, transaction
 * amount, date and status, plus optional fee and repayment schedule figures, with money and dates
 * as strings.
 */
package ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details

/**
 * The first nine properties are required. Every later one defaults to null except
 * repaymentScheduleEnabled, which defaults to false, so an entry without fee or schedule data
 * still builds.
 */
data class Borrower(
    val id: String,
    val parentId: Int,
    val firstName: String,
    val lastName: String,
    val phone: String,
    val transactionPrice: String,
    val date: String,
    val status: String,
    val userId: String?,
    val alias: String? = null,
    val principalAmount: String? = null,
    val feeRateBps: Int? = null,
    val feeApplied: Boolean? = null,
    val feeAmount: String? = null,
    val totalRepayableAmount: String? = null,
    val repaidAmount: String? = null,
    val remainingRepayableAmount: String? = null,
    val repaymentScheduleEnabled: Boolean? = false,
    val repaymentTermCode: String? = null,
    val repaymentIntervalDays: Int? = null,
    val scheduleStartAt: String? = null,
    val finalDueAt: String? = null,
    val nextPaymentDueAt: String? = null,
    val daysUntilNextPayment: Int? = null,
    val daysUntilFinalDue: Int? = null,
    val overdueDays: Int? = null,
    val repaymentScheduleStatus: String? = null,
    val timeProgressPercent: Int? = null,
    val scheduledPaymentCount: Int? = null,
    val coveredPaymentCount: Int? = null,
)
