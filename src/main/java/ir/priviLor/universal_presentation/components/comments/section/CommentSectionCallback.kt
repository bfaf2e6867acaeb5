/*
 * The mode picks one of two uses. Mode 0 ignores its argument and returns a new
 * CommentSectionOnDispose wrapping the view model. Any other mode casts the argument to String,
 * sends it as the new comment text and returns Unit.
 */
package ir.privilor.universal_presentation.components.comments.section

import ir.privilor.universal_presentation.models.comment_reaction.CommentAndReactionEvent
import ir.privilor.universal_presentation.screens.CommentAndReactionViewModel

class CommentSectionCallback(private val viewModel: CommentAndReactionViewModel, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            // This branch returns an object instead of Unit, so its caller must use the returned
            // value.
            0 -> return CommentSectionOnDispose(viewModel)
            else -> {
                val text = p1 as String
                viewModel.onEvent(CommentAndReactionEvent.OnCommentTextChange(text))
                return kotlin.Unit
            }
        }
    }
}
