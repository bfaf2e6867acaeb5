/*
 * Wraps a single non-null token and nothing else.
 */
package ir.privilor.lottery_fund_domain.model.request.fund_help

data class GetFundHelpRequest(
    val token: String
)
