/*
 * Holds a draw winner's identity: names and phone default to empty, ids and alias to null.
 */
package ir.privilor.lottery_fund_domain.model.response.run_lottery

data class LotteryDrawWinner(
    val id: String? = null,
    val userId: String? = null,
    val firstName: String = "",
    val lastName: String = "",
    val phone: String = "",
    val alias: String? = null
)
