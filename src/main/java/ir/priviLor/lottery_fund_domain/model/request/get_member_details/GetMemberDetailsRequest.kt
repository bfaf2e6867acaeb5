/*
 * Holds a lottery ID, a user ID and a token as one immutable value.
 */
package ir.privilor.lottery_fund_domain.model.request.get_member_details

data class GetMemberDetailsRequest(
    val lotteryId: String,
    val token: String,
    val userId: String
)
