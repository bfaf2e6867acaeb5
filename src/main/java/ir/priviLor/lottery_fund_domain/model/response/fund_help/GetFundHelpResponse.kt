/*
 * Pairs a status flag and message with help items, empty when omitted.
 */
package ir.privilor.lottery_fund_domain.model.response.fund_help

data class GetFundHelpResponse(
    val status: Boolean,
    val message: String,
    val items: List<FundHelpItem> = emptyList()
)
