package ir.privilor.lottery_fund_domain.model.request.get_lottery_funds

/**
 * Request model for fetching all lottery funds.
 *
 * @property token The authentication token.
 */
data class GetAllLotteryFundsRequest(
    val token: String
)
