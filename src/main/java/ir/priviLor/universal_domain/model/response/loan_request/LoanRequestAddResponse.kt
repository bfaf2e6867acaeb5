/*
 * Holds only a status flag and message, with no other payload.
 */
package ir.privilor.universal_domain.model.response.loan_request

data class LoanRequestAddResponse(
    val message: String,
    val status: Boolean,
)
