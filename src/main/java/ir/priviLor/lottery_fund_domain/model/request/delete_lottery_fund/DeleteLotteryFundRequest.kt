/*
 * Carries a fund id and token, both nullable, so either may be left unset.
 */
package ir.privilor.lottery_fund_domain.model.request.delete_lottery_fund

data class DeleteLotteryFundRequest(
    val id: String?, val token: String?
)
