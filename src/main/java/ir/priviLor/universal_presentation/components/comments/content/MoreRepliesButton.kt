package ir.privilor.universal_presentation.components.comments.content

import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.privilor.universal_presentation.R
import ir.privilor.universal_presentation.models.comment_reaction.CommentAndReactionEvent
import ir.privilor.universal_presentation.screens.CommentAndReactionViewModel

/** A thread's "more replies" button (app/composables' ComposableScreenLambda kind 10; nothing reaches it). */
@Composable
fun MoreRepliesButton(modifier: Modifier, onClick: () -> Unit, isLoading: Boolean) =
    TextButton(onClick = onClick, modifier = modifier, enabled = !isLoading) { Text(stringResource(R.string.load_more)) }

/** The next replies of the loaded comment [commentId], under its content. */
fun CommentAndReactionViewModel.loadReplies(commentId: String) {
    val comment = (state.value.commentsResponse?.items.orEmpty() + state.value.repliesList)
        .firstOrNull { "${it.id}" == commentId } ?: return
    onEvent(CommentAndReactionEvent.GetCommentReplies("${comment.contentId}", comment.id, emptyList = false, getMore = true))
}
