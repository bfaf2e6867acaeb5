/*
 * Carries a new member's contact details, lottery id, role and token, all as plain strings.
 */
package ir.privilor.lottery_fund_domain.model.request.add_member

data class AddMemberRequest(
    val email: String,
    val firstName: String,
    val lastName: String,
    val lotteryId: String,
    val phone: String,
    val roleInLottery: String,
    val token: String
)
