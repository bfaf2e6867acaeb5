/*
 * Immutable pair of a notification token and a separate token string.
 */
package ir.priviLor.familybank.domain.model.request.update_notification_token

data class UpdateNotificationTokenRequest(
    val notificationToken: String,
    val token: String
)
