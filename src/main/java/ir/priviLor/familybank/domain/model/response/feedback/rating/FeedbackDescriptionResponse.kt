/*
 * Pairs a message string with a boolean status flag, compared by value.
 */
package ir.priviLor.familybank.domain.model.response.feedback.rating

data class FeedbackDescriptionResponse(
    val message: String,
    val status: Boolean
)
