/*
 * Pairs a canRequest flag with the status flag and message as separate fields.
 */
package ir.privilor.universal_domain.model.response.loan_request

data class LoanRequestCheckResponse(
    val canRequest: Boolean,
    val message: String,
    val status: Boolean
)
