/*
 * Carries a list of fund messages with a status flag and a text message.
 */
package ir.privilor.lottery_fund_domain.model.response.get_fund_messages

import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.LotteryMessages

/**
 * The paging fields default to null, so callers may leave them out.
 */
data class GetFundMessagesResponse(
    val message: String,
    val messages: List<LotteryMessages>,
    val status: Boolean,
    val total: Int? = null,
    val limit: Int? = null,
    val offset: Int? = null,
    val hasMore: Boolean? = null,
    val nextCursor: String? = null
)
