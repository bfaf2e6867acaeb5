/*
 * Request body that carries the user's free-text feedback as one string.
 */
package ir.priviLor.familybank.domain.model.request.feedback.description

data class FeedbackDescriptionRequest(
    val feedback: String
)
