package ir.privilor.universal_presentation.models.comment_reaction

import ir.privilor.universal_domain.model.request.AddCommentRequest
import ir.privilor.universal_domain.model.response.comment.get.GetCommentAndRepliesResponse
import ir.privilor.universal_domain.model.response.comment.get.GetCommentsResponse
import ir.privilor.universal_domain.model.response.comment.get.GetRepliesResponse
import ir.privilor.universal_domain.model.response.reaction.Reaction

/**
 * Response and status fields are nullable, while the two lists are never null, though their
 * elements may be.
 */
data class CommentAndReactionState(
    val getCommentAndRepliesResponse: GetCommentAndRepliesResponse?,
    val getCommentAndRepliesStatus: GetCommentAndRepliesStatus?,
    val addCommentRequest: AddCommentRequest?,
    val addCommentStatus: AddCommentStatus?,
    val getReactionsIsLoading: Boolean,
    val contentReactions: Reaction?,
    val getCommentsResponse: GetCommentsResponse?,
    val getCommentsStatus: GetCommentRepliesStatus?,
    val getCommentRepliesStatus: GetCommentRepliesStatus?,
    val getCommentRepliesResponse: GetRepliesResponse?,
    val repliesList: List<CommentInfo?>,
    val openedParents: List<CommentInfo?>
)
