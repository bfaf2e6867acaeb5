/*
 * Reports the result of a lottery fund deletion as a message and a status flag.
 */
package ir.privilor.lottery_fund_domain.model.response.delete_lottery_fund

data class DeleteLotteryFundResponse(
    val message: String,
    val status: Boolean
)
