/*
 * Holds the arguments for a reply input and, when invoked from an AnimatedVisibility content
 * block, renders ReplyInputSection with them.
 */
package ir.privilor.universal_presentation.components.comments.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import ir.privilor.universal_presentation.models.comment_reaction.AddCommentStatus

/**
 * CommentItemCard builds one inside AnimatedVisibility and calls it straight away with that
 * block's scope.
 */
class AnimatedReplyInputContent(
    val visible: Boolean,
    val replyText: String,
    val isReply: Boolean,
    val depth: Int,
    val index: Int,
    val status: AddCommentStatus?,
    val onSubmit: (String) -> Unit,
    val onCancel: () -> Unit,
    val kind: Int
) {

    /**
     * The eight values are passed to ReplyInputSection by position, so their order here must match
     * its parameter order.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {

        when(kind)
        {
            0 ->
            {
                ReplyInputSection(
                    visible,
                    replyText,
                    isReply,
                    depth,
                    index,
                    status,
                    onSubmit,
                    onCancel
                )
            }

            else ->
            {
                ReplyInputSection(
                    visible,
                    replyText,
                    isReply,
                    depth,
                    index,
                    status,
                    onSubmit,
                    onCancel
                )
            }
        }
    }
}
