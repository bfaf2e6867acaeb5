package ir.privilor.universal_presentation.components.comments.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.util.UiText
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.universal_domain.model.response.Comment
import ir.privilor.universal_presentation.R
import ir.privilor.universal_presentation.models.comment_reaction.CommentAndReactionEvent
import ir.privilor.universal_presentation.models.comment_reaction.CommentSections
import ir.privilor.universal_presentation.models.comment_reaction.ReactionTargetType
import ir.privilor.universal_presentation.models.comment_reaction.ReactionType
import ir.privilor.universal_presentation.screens.CommentAndReactionViewModel

/**
 * Appends a content's comments to its lazy list: each top-level comment as a [CommentItemCard], the
 * open thread's replies under its first comment, and a button that loads the next page while the
 * server has more. [contentId] is the user's token and [contentSlug] the content's id, as the content
 * screen's builders hand them in; without a token ([isAuthenticated] false) the comments show with no
 * reactions or replies. [isFreeContent] false (a limited content the user can't open) shows none.
 */
fun ContentCommentList(
    scope: LazyListScope,
    commentViewModel: CommentAndReactionViewModel,
    contentId: String,
    isAuthenticated: Boolean,
    isFreeContent: Boolean,
    onError: (UiText.StringResource) -> Unit,
    contentSlug: String?,
    commentsLabel: String,
    spacing: Spacing,
    sizing: Sizing,
) {
    if (!isFreeContent) return
    val state = commentViewModel.state.value
    val response = state.commentsResponse ?: return
    val root = state.openedParents.firstOrNull()
    fun onEvent(event: CommentAndReactionEvent) = commentViewModel.onEvent(event)
    fun react(comment: Comment, type: ReactionType) =
        onEvent(CommentAndReactionEvent.OnToggleReaction(contentId, type, ReactionTargetType.Comment, CommentSections.CONTENT, comment.id))
    fun card(comment: Comment, isReply: Boolean) = CommentItemCard(
        spacing = spacing,
        comment = comment,
        canLike = isAuthenticated,
        count = if (isReply) 0 else comment.replyCount,
        canDislike = isAuthenticated,
        pending = isAuthenticated && response.canComment == true,
        onLike = { react(comment, ReactionType.LIKE) },
        onDislike = { react(comment, ReactionType.DISLIKE) },
        onReply = { onEvent(CommentAndReactionEvent.SetAddCommentRequest(contentSlug, comment.id)) },
        onMore = {},
        // a thread opens its replies, and closes when opened again
        onOpen = {
            if (root == comment.id) onEvent(CommentAndReactionEvent.CloseReplies(comment.id))
            else onEvent(CommentAndReactionEvent.GetCommentReplies(contentId, comment.id, emptyList = true, getMore = false))
        },
        expanded = state.addCommentRequest?.parentId == comment.id,
        loading = false,
        hasReplies = true,
        replyText = state.addCommentRequest?.text.orEmpty(),
        first = response.maxCommentsPerUser ?: 0,
        second = response.userCommentsCount ?: 0,
        addStatus = state.addCommentStatus,
        onSubmit = { onEvent(CommentAndReactionEvent.OnCommentTextChange(it)) },
        onCancel = CommentSubmitAction(contentId, commentViewModel, 1),
    )
    response.items.forEach { comment ->
        scope.item(key = "comment_${comment.id}") { Column { card(comment, false).invoke(this) } }
        if (comment.id == root) scope.items(state.repliesList.filter { it.id != root }, key = { "comment_${it.id}" }) { reply ->
            Column(Modifier.padding(start = spacing.large.sdp)) { card(reply, true).invoke(this) }
        }
    }
    if (response.hasMore == true) scope.item(key = "comments_more") {
        TextButton(onClick = { onEvent(CommentAndReactionEvent.GetComments(contentId, contentSlug?.toIntOrNull() ?: 0, loadMore = true)) }) {
            Text(stringResource(R.string.load_more))
        }
    }
}
