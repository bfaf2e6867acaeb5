/*
 * Wraps an optional Reaction with a status flag and message.
 */
package ir.privilor.universal_domain.model.response.reaction

data class GetReactionsResponse(
    val item: Reaction?,
    val message: String,
    val status: Boolean
)
