/*
 * Wraps a single token string as an immutable request value.
 */
package ir.privilor.lottery_fund_domain.model.request.get_profile

data class GetProfileRequest(
    val token: String
)
