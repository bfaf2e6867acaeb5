/*
 * Wraps a status, a message and an optional error code around a fund's notification preferences.
 */
package ir.privilor.lottery_fund_domain.model.response.notification_preferences

/**
 * Omitted preferences fall back to the all-true defaults, with hasCustomPreferences false.
 */
data class FundNotificationPreferencesResponse(
    val status: Boolean,
    val message: String,
    val errorCode: String? = null,
    val preferences: FundNotificationPreferences = FundNotificationPreferences(),
    val hasCustomPreferences: Boolean = false
)
