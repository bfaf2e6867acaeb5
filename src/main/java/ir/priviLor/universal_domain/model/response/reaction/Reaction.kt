/*
 * Holds like and dislike counts, a nullable my_reaction string and a pending state.
 */
package ir.privilor.universal_domain.model.response.reaction

import ir.privilor.universal_domain.model.response.ReactionPending

data class Reaction(
    val dislikes: Int,
    val likes: Int,
    val my_reaction: String?,
    val pending: ReactionPending = ReactionPending.None
)
