/*
 * Carries the device type and an optional session id, and assumes rating-prompt support unless
 * told otherwise.
 */
package ir.priviLor.familybank.domain.model.request.user_visit

data class UserVisitPingRequest(
    val deviceType: String,
    val sessionId: String?,
    val supportsRatingPrompt: Boolean = true
)
