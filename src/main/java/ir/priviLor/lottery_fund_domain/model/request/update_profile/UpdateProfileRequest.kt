/*
 * Holds profile fields and a token as strings, compared and copied by value.
 */
package ir.privilor.lottery_fund_domain.model.request.update_profile

data class UpdateProfileRequest(
    val email: String,
    val firstName: String,
    val identificationCode: String,
    val lastName: String,
    val token: String
)
