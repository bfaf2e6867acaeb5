/*
 * Bundles a loan's details and its repayments with a status flag and a message.
 */
package ir.privilor.lottery_fund_domain.model.response.get_loan_details

/**
 * If left out, the schedule becomes an empty list (though null is still allowed) and the timezone
 * becomes Asia/Tehran.
 */
data class GetLoanDetailsResponse(
    val loanDetails: LoanDetails,
    val loanRepayments: List<LoanRepayment>,
    val repaymentScheduleItems: List<RepaymentScheduleItem>? = emptyList(),
    val timezone: String = "Asia/Tehran",
    val repaymentCalendarSystem: String? = null,
    val message: String,
    val status: Boolean
)
