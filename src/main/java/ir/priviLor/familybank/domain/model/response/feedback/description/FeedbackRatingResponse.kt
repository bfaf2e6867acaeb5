/*
 * Holds a message and a boolean status, with value equality from the data class.
 */
package ir.priviLor.familybank.domain.model.response.feedback.description

data class FeedbackRatingResponse(
    val message: String,
    val status: Boolean
)
