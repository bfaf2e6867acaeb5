/*
 * Groups a token, lottery id, a price held as a String, three Boolean switches and a client
 * request id for running a fund lottery, with no defaults.
 */
package ir.privilor.lottery_fund_domain.model.request.run_lottery

data class RunFundLotteryRequest(
    val token: String,
    val lotteryId: String,
    val transactionPrice: String,
    val fairFilter: Boolean,
    val creditFilter: Boolean,
    val applyFundFee: Boolean,
    val clientRequestId: String
)
