package ir.privilor.universal_presentation.components.comments.content

import ir.privilor.universal_presentation.models.comment_reaction.CommentAndReactionEvent
import ir.privilor.universal_presentation.models.comment_reaction.CommentSections
import ir.privilor.universal_presentation.screens.CommentAndReactionViewModel

/**
 * Sends the comment or reply being written on the content screen. [contentId] carries the user's
 * token, as the content screen's callers hand it in (its other click actions take it in that slot too);
 * without one nothing is sent. [mode] is the caller's (2 the content's input).
 */
class CommentSubmitAction(
    private val contentId: String?,
    private val viewModel: CommentAndReactionViewModel,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        contentId?.let { viewModel.onEvent(CommentAndReactionEvent.OnAddComment(it, CommentSections.CONTENT)) }
    }
}
