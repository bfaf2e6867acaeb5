/*
 * Defines the closed set of comment and reaction events as a sealed hierarchy, so a `when` over it
 * can be exhaustive. Six variants carry the token with the ids they act on, and the two data
 * objects carry no data.
 */
package ir.privilor.universal_presentation.models.comment_reaction

sealed class CommentAndReactionEvent {
    data class GetComments(val token: String, val contentId: Int, val loadMore: Boolean) : CommentAndReactionEvent()
    data class GetCommentReplies(val token: String, val commentId: Int, val emptyList: Boolean, val getMore: Boolean) : CommentAndReactionEvent()
    data class GetCommentAndReplies(val token: String, val commentId: Int) : CommentAndReactionEvent()
    data class OnCommentTextChange(val text: String) : CommentAndReactionEvent()
    data class OnAddComment(val token: String, val section: CommentSections) : CommentAndReactionEvent()

    data class SetAddCommentRequest(val contentId: String?, val commentId: Int?) :
        CommentAndReactionEvent()

    data class CloseReplies(val commentId: Int) : CommentAndReactionEvent()

    data object ClearCommentAndReplies : CommentAndReactionEvent()

    data object OnNavigateToContentScreen : CommentAndReactionEvent()

    data class GetReactions(val token: String, val reactionId: Int) : CommentAndReactionEvent() {
        // Reactions are always requested for content, so the target type is fixed
        override fun toString(): String =
            "GetReactions(token=$token, reactionType=${ReactionTargetType.Content}, reactionId=$reactionId)"

        /**
         * Combines token, the fixed Content target type and reactionId with multiplier 31; because
         * the target type never varies, events with equal token and reactionId, which the
         * generated equals treats as equal, still hash alike.
         */
        override fun hashCode(): Int =
            (token.hashCode() * 31 + ReactionTargetType.Content.hashCode()) * 31 + reactionId.hashCode()
    }

    /**
     * Unlike GetReactions, the caller picks the target type here.
     */
    data class OnToggleReaction(
        val token: String,
        val type: ReactionType,
        val targetType: ReactionTargetType,
        val section: CommentSections,
        val targetId: Int
    ) : CommentAndReactionEvent()

}
