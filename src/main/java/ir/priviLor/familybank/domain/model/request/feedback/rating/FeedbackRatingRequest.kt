/*
 * Request body that carries the user's rating as a single integer.
 */
package ir.priviLor.familybank.domain.model.request.feedback.rating

data class FeedbackRatingRequest(
    val rating: Int
)
