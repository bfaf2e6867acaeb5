/*
 * Pairs a status flag and message with one Comment that may be null.
 */
package ir.privilor.universal_domain.model.response.comment.add

import ir.privilor.universal_domain.model.response.Comment

data class AddCommentResponse(
    val message: String,
    val status: Boolean,
    val comment: Comment?,
)
