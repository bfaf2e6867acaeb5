/*
 * Holds a status flag and message for a lottery fund update, with an error code that stays null
 * unless given.
 */
package ir.privilor.lottery_fund_domain.model.response.update_lottery_fund

data class UpdateLotteryFundResponse(
    val status : Boolean,
    val message : String,
    val errorCode: String? = null
)
