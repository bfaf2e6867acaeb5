/*
 * Carries first name, last name and a token for submitting a loan request.
 */
package ir.privilor.universal_domain.model.request

data class LoanRequestAddRequest(
    val firstName: String,
    val lastName: String,
    val token: String
)
