/*
 * Groups one Comment, its Content and a list of reply Comments with per-user counts, status and
 * message.
 */
package ir.privilor.universal_domain.model.response.comment.get

import ir.privilor.universal_domain.model.response.Comment
import ir.privilor.universal_domain.model.response.Content

data class GetCommentAndRepliesResponse(
    val message: String,
    val user_comments_count: Int?,
    private val max_comments_per_user: Int?,
    val content: Content,
    val comment: Comment,
    val replies: List<Comment>,
    val status: Boolean
) {
    fun getUserCommentsCount(): Int? = user_comments_count
    /**
     * max_comments_per_user is private, so this getter is its only read access; it may return
     * null.
     */
    fun getMaxCommentsPerUser(): Int? = max_comments_per_user
}
