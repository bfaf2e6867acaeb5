/*
 * Holds Comment items with status, message and a hasMore flag that is never null.
 */
package ir.privilor.universal_domain.model.response.comment.get

import ir.privilor.universal_domain.model.response.Comment

data class GetRepliesResponse(
    val items: List<Comment>,
    val message: String,
    val status: Boolean,
    val hasMore: Boolean
)
