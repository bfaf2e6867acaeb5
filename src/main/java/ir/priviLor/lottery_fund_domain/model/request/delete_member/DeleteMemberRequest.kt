/*
 * Holds a nullable fund id, token and user id that together name a member to remove.
 */
package ir.privilor.lottery_fund_domain.model.request.delete_member

data class DeleteMemberRequest(
    val lotteryId: String?,
    val token: String?,
    val userId: String?
)
