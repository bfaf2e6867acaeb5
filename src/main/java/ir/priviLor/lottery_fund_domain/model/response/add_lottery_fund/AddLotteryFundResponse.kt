/*
 * Data holder with a message, a status flag, an id that may be null and an errorCode that defaults
 * to null.
 */
package ir.privilor.lottery_fund_domain.model.response.add_lottery_fund

data class AddLotteryFundResponse(
    val message: String,
    val status: Boolean,
    val id: String?,
    val errorCode: String? = null
)
