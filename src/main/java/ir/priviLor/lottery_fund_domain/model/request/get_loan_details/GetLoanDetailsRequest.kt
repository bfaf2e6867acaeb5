/*
 * Carries the identifier and token for requesting one loan's details.
 */
package ir.privilor.lottery_fund_domain.model.request.get_loan_details

data class GetLoanDetailsRequest(
    val id: String,
    val token: String,
)
