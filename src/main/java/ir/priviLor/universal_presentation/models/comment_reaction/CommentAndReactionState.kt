/*
 * Holds the comment and reaction screen state as one immutable data class whose fields all default
 * to null, false or an empty list, so a change means building a new instance. Each response sits
 * beside its status, and comment and reply loading share the GetCommentRepliesStatus type. Replies
 * and the ids of open parents are also kept as separate lists.
 */
package ir.privilor.universal_presentation.models.comment_reaction

import ir.privilor.universal_domain.model.request.AddCommentRequest
import ir.privilor.universal_domain.model.response.Comment
import ir.privilor.universal_domain.model.response.comment.get.GetCommentAndRepliesResponse
import ir.privilor.universal_domain.model.response.comment.get.GetCommentsResponse
import ir.privilor.universal_domain.model.response.comment.get.GetRepliesResponse
import ir.privilor.universal_domain.model.response.reaction.Reaction

data class CommentAndReactionState(
    val commentAndRepliesResponse: GetCommentAndRepliesResponse? = null,
    val commentAndRepliesStatus: GetCommentAndRepliesStatus? = null,
    val addCommentRequest: AddCommentRequest? = null,
    val addCommentStatus: AddCommentStatus? = null,
    val reactionsIsLoading: Boolean = false,
    val contentReactions: Reaction? = null,
    val commentsResponse: GetCommentsResponse? = null,
    val commentsStatus: GetCommentRepliesStatus? = null,
    val commentRepliesStatus: GetCommentRepliesStatus? = null,
    val commentRepliesResponse: GetRepliesResponse? = null,
    val repliesList: List<Comment> = emptyList(),
    val openedParents: List<Int> = emptyList()
)
