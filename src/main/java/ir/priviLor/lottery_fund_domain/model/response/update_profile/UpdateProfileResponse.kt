/*
 * Holds only a message and status flag for a profile update, with no error code field.
 */
package ir.privilor.lottery_fund_domain.model.response.update_profile

data class UpdateProfileResponse(
    val message : String,
    val status : Boolean
)
