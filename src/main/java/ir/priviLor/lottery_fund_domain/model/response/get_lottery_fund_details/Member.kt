/*
 * Holds one lottery member's contact details, alias, role and status, all as plain strings.
 */
package ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details

data class Member(
    val id: String,
    val firstName: String,
    val lastName: String,
    val phone: String,
    val email: String,
    val status: String,
    val alias: String,
    val roleInLottery: String,
    val date: String
)
