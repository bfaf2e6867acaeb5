/*
 * One keyed cash-flow entry whose amount is text, defaulting to "0" with zero events.
 */
package ir.privilor.lottery_fund_domain.model.response.report

data class FundReportCashFlowPoint(
    val key: String,
    val amount: String = "0",
    val eventCount: Int = 0
)
