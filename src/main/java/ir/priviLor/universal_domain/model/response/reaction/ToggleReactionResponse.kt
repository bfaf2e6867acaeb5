/*
 * Holds only a status flag and message, with no Reaction data.
 */
package ir.privilor.universal_domain.model.response.reaction

data class ToggleReactionResponse(
    val message: String,
    val status: Boolean,
)
