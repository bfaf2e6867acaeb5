/*
 * Sends the second lottery funds tracking event, passing the user id as its only parameter.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen

import ir.privilor.core.domain.model.ad_trace.AdTraceParameter

internal suspend fun trackLotteryFundsSecond(
    setAdTraceEvent: (String, List<AdTraceParameter>) -> Unit,
    userId: String,
) {
    setAdTraceEvent("q5bn3a", listOf(AdTraceParameter("UserId", userId)))
}
