/*
 * Holds a page of Comment items with status, message and optional limit and paging fields.
 */
package ir.privilor.universal_domain.model.response.comment.get

import ir.privilor.universal_domain.model.response.Comment

data class GetCommentsResponse(
    val message: String,
    val status: Boolean,
    val canComment: Boolean?,
    val currentComments: Int?,
    val hasMore: Boolean?,
    val maxComments: Int?,
    val maxCommentsPerUser: Int?,
    val userCommentsCount: Int?,
    val items: List<Comment>
)
