/*
 * Carries the auth token and lottery id used to fetch a fund's notification preferences.
 */
package ir.privilor.lottery_fund_domain.model.request.notification_preferences

data class GetFundNotificationPreferencesRequest(
    val token: String,
    val lotteryId: String
)
