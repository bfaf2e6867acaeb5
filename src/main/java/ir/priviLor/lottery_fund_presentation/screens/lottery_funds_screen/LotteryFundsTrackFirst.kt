/*
 * Sends the first lottery funds tracking event, passing the user id as its only parameter.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen

import ir.privilor.core.domain.model.ad_trace.AdTraceParameter

internal suspend fun trackLotteryFundsFirst(
    setAdTraceEvent: (String, List<AdTraceParameter>) -> Unit,
    userId: String,
) {
    setAdTraceEvent("tv9m6p", listOf(AdTraceParameter("UserId", userId)))
}
