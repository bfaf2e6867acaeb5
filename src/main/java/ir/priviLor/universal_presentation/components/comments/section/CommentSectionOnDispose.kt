package ir.privilor.universal_presentation.components.comments.section

import androidx.compose.runtime.DisposableEffectResult
import ir.privilor.universal_presentation.models.comment_reaction.CommentAndReactionEvent
import ir.privilor.universal_presentation.screens.CommentAndReactionViewModel

/** What [CommentSectionCallback] mode 0 leaves behind: leaving the comments clears them and their replies. */
class CommentSectionOnDispose(private val viewModel: CommentAndReactionViewModel) : DisposableEffectResult {
    override fun dispose() {
        viewModel.onEvent(CommentAndReactionEvent.ClearCommentAndReplies)
    }
}
