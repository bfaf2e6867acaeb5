/*
 * Immutable data-class response carrying a list of Lottery values alongside a text message and a
 * boolean status flag.
 */
package ir.privilor.lottery_fund_domain.model.response.get_lottery_funds

data class GetAllLotteryFundsResponse(
    val lotteries: List<Lottery>,
    val message: String,
    val status: Boolean
)
