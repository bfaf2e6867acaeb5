/*
 * Response to a user visit ping: refresh time, an optional session id and rating-prompt settings.
 */
package ir.priviLor.familybank.domain.model.response.user_visit

data class UserVisitPingResponse(
    val message: String,
    val refreshTime: Int,
    val sessionId: String?,
    val status: Boolean,
    val shouldAskRating: Boolean,
    val storeReviewAboveRating: Int,
)
