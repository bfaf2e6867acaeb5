/*
 * Response body for a notification token update: a message and a success flag.
 */
package ir.priviLor.familybank.domain.model.response.update_notification_token

data class UpdateNotificationTokenResponse(val message: String, val status: Boolean)
