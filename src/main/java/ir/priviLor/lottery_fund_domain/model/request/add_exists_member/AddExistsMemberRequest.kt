/*
 * Data class holding four string values: lottery id, phone, role in lottery and token.
 */
package ir.privilor.lottery_fund_domain.model.request.add_exists_member

data class AddExistsMemberRequest(
    val lotteryId: String,
    val phone: String,
    val roleInLottery: String,
    val token: String
)
