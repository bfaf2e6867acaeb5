/*
 * Requires a fund id and token, while the four paging fields default to null, so callers may leave
 * any of them out.
 */
package ir.privilor.lottery_fund_domain.model.request.get_fund_messages

data class GetFundMessagesRequest(
    val lotteryId: String,
    val token: String,
    // pagination fields (optional)
    val limit: Int? = null,
    val offset: Int? = null,
    val paginationMode: String? = null,
    val cursor: String? = null
)
