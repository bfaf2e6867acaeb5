/*
 * Holds a message and status flag for a member update; errorCode defaults to null when omitted.
 */
package ir.privilor.lottery_fund_domain.model.response.update_member

data class UpdateMemberResponse(
    val message: String,
    val status: Boolean,
    val errorCode: String? = null
)
