/*
 * A function object that turns one untyped argument into a view-model event, with the integer mode
 * fixed at construction choosing the action. Modes 0 and 1 read the argument as a comment id and
 * toggle a LIKE or DISLIKE reaction on that comment in the NOTIFICATION section, passing targetId
 * as the token. Every other mode reads the argument as text, drops any pending reply parent and
 * then forwards the text. The result is always Unit.
 */
package ir.privilor.universal_presentation.components.comments.section

import ir.privilor.universal_presentation.models.comment_reaction.CommentAndReactionEvent
import ir.privilor.universal_presentation.models.comment_reaction.CommentSections
import ir.privilor.universal_presentation.models.comment_reaction.ReactionTargetType
import ir.privilor.universal_presentation.models.comment_reaction.ReactionType
import ir.privilor.universal_presentation.screens.CommentAndReactionViewModel

class CommentActionCallback(private val viewModel: CommentAndReactionViewModel, private val targetId: String, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // A null or non-Int argument makes this cast throw, so mode 0 and mode 1 callers
                // must always pass a comment id.
                val commentId = p1 as Int
                viewModel.onEvent(CommentAndReactionEvent.OnToggleReaction(token = targetId, type = ReactionType.LIKE, targetType = ReactionTargetType.Comment, section = CommentSections.NOTIFICATION, targetId = commentId))
            }
            1 -> {
                val commentId = p1 as Int
                viewModel.onEvent(CommentAndReactionEvent.OnToggleReaction(token = targetId, type = ReactionType.DISLIKE, targetType = ReactionTargetType.Comment, section = CommentSections.NOTIFICATION, targetId = commentId))
            }
            // Mode 2 and the else branch run identical steps, so any mode other than 0 or 1
            // behaves the same.
            2 -> {
                val text = p1 as String
                val addCommentRequest = viewModel.state.value.addCommentRequest

                // The request is reset only while it points at a parent comment. The reset is sent
                // before the text event, so the text change is applied after the reply target has
                // been cleared.
                if (addCommentRequest?.parentId != null) {
                    viewModel.onEvent(CommentAndReactionEvent.SetAddCommentRequest(targetId, null))
                }
                viewModel.onEvent(CommentAndReactionEvent.OnCommentTextChange(text))
            }
            else -> {
                val text = p1 as String
                val addCommentRequest = viewModel.state.value.addCommentRequest

                if (addCommentRequest?.parentId != null) {
                    viewModel.onEvent(CommentAndReactionEvent.SetAddCommentRequest(targetId, null))
                }
                viewModel.onEvent(CommentAndReactionEvent.OnCommentTextChange(text))
            }
        }
        // Unit is returned explicitly because the (Any?) -> Any? signature must produce a value.
        return Unit
    }
}
