/*
 * Holds a member's names, phone, lottery id, role and token, all as plain strings.
 */
package ir.privilor.lottery_fund_domain.model.request.update_member

data class UpdateMemberRequest(
    val firstName: String,
    val lastName: String,
    val lotteryId: String,
    val phone: String,
    val token: String,
    val roleInLottery: String
)
