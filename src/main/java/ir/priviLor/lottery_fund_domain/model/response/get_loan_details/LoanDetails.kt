/*
 * Holds one loan's details as an immutable value with no logic of its own: who took it and from
 * which fund, its transaction, and optional fee, repayment and schedule figures, with every amount
 * kept as a String that must be parsed before any arithmetic.
 */
package ir.privilor.lottery_fund_domain.model.response.get_loan_details

/**
 * The eleven parameters without defaults must be given in every constructor call, and the rest may
 * be omitted. repaymentScheduleEnabled defaults to false yet still accepts an explicit null. Being
 * a data class, it gets equals, hashCode, toString and copy over all 43 properties.
 */
data class LoanDetails(
    val date: String,
    val firstName: String,
    val fundName: String,
    val fundNumber: String,
    val id: String,
    val lastName: String,
    val phone: String? = null,
    val alias: String? = null,
    val lotteryId: String,
    val status: String,
    val transactionNumber: String,
    val transactionPrice: String,
    val principalAmount: String? = null,
    val feeRateBps: Int? = null,
    val feeApplied: Boolean? = null,
    val feeAmount: String? = null,
    val totalRepayableAmount: String? = null,
    val repaidAmount: String? = null,
    val remainingRepayableAmount: String? = null,
    val principalCollectedAmount: String? = null,
    val feeCollectedAmount: String? = null,
    val feeRemainingAmount: String? = null,
    val repaymentScheduleEnabled: Boolean? = false,
    val repaymentTermCode: String? = null,
    val repaymentIntervalDays: Int? = null,
    val repaymentIntervalUnit: String? = null,
    val repaymentIntervalCount: Int? = null,
    val repaymentTimezone: String? = null,
    val repaymentCalendarSystem: String? = null,
    val scheduleStartAt: String? = null,
    val scheduleStartDate: String? = null,
    val finalDueAt: String? = null,
    val finalDueDate: String? = null,
    val nextPaymentDueAt: String? = null,
    val nextPaymentDueDate: String? = null,
    val daysUntilNextPayment: Int? = null,
    val daysUntilFinalDue: Int? = null,
    val overdueDays: Int? = null,
    val repaymentScheduleStatus: String? = null,
    val timeProgressPercent: Int? = null,
    val scheduledPaymentCount: Int? = null,
    val coveredPaymentCount: Int? = null,
    val userId: String
)
