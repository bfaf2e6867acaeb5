/*
 * Holds a user's profile and contact fields with a message; the Boolean status is a separate field
 * from the userStatus string.
 */
package ir.privilor.lottery_fund_domain.model.response.get_profile

data class GetProfileResponse(
    val date: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val message: String,
    val otherIdentificationCode: String,
    val phone: String,
    val status: Boolean,
    val userIdentificationCode: String,
    val userStatus: String
)
