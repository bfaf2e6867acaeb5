/*
 * Holds only a token, the single field this check request sends.
 */
package ir.privilor.universal_domain.model.request

data class LoanRequestCheckRequest(
    val token: String
)
