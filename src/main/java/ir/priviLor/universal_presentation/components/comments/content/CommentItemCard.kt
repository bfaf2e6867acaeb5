/*
 * Renders one comment as a card. It stacks a padded block with the commenter's name and the
 * comment text, then a spacer and a divider, then a reaction footer wired to the like, dislike,
 * reply, more and open callbacks. When expanded, a second divider and an animated reply input
 * follow. Every value comes in through the constructor and is only read during invoke, so showing
 * a change means building a new card.
 */
package ir.privilor.universal_presentation.components.comments.content

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing
import ir.privilor.universal_domain.model.response.Comment
import ir.privilor.universal_domain.model.response.ReactionPending
import ir.privilor.universal_presentation.R
import ir.privilor.universal_presentation.components.comments.section.ReactionRow
import ir.privilor.universal_presentation.models.comment_reaction.AddCommentStatus

class CommentItemCard(
    val spacing: Spacing,
    val comment: Comment,
    val canLike: Boolean,
    val count: Int,
    val canDislike: Boolean,
    val pending: Boolean,
    val onLike: () -> Unit,
    val onDislike: () -> Unit,
    val onReply: () -> Unit,
    val onMore: () -> Unit,
    val onOpen: () -> Unit,
    val expanded: Boolean,
    val loading: Boolean,
    val hasReplies: Boolean,
    val replyText: String,
    val first: Int,
    val second: Int,
    val addStatus: AddCommentStatus?,
    val onSubmit: (String) -> Unit,
    val onCancel: () -> Unit
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        )
        {
            // The inner column is padded on the start, top and end only. The gap under the text
            // comes from the Spacer that follows, not from bottom padding.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(
                        start = spacing.medium.sdp,
                        top = spacing.medium.sdp,
                        end = spacing.medium.sdp
                    )
            ) {
                // While loading, the name line shows the two placeholder string resources joined
                // by a space instead of the user's first and last names. The comment text below is
                // taken from comment in both cases.
                val commenter =
                    if (loading)
                        "${stringResource(R.string.name)} ${stringResource(R.string.family_name)}"
                    else
                        "${comment.user.firstName} ${comment.user.lastName}"
                /* ───── User Name ───── */
                Text(
                    text = commenter,
                    style = MaterialTheme.typography.bodySmall,
                    fontWeight = FontWeight.Black
                )
                /* ───── Comment Text ───── */
                Text(
                    text = comment.text,
                    style = MaterialTheme.typography.labelLarge,
                    textAlign = TextAlign.Justify
                )
            }
            // After this spacer and the divider, ReactionRow gets the comment's like and dislike
            // counts and its own reaction. A null comment.pending is passed as
            // ReactionPending.None, and the card's own pending flag goes in as a separate
            // argument.
            Spacer(
                modifier = Modifier.height(spacing.medium.sdp)
            )
            /* ───── Divider  ───── */
            CommentDivider()

            /* ───── Footer: React Section  ───── */
            ReactionRow(
                canLike,
                count,
                canDislike,
                true,
                comment.pending ?: ReactionPending.None,
                pending,
                comment.likes,
                comment.dislikes,
                comment.myReaction,
                onLike,
                onDislike,
                onReply,
                onMore,
                onOpen
            )

            // This divider appears and disappears at once when expanded changes, while the reply
            // input below animates in and out, so the two can be briefly out of step.
            if (expanded) {
                /* ───── Divider  ───── */
                CommentDivider()
            }
            /* ───── Reply  ───── */
            AnimatedVisibility(visible = expanded) {
                // A new AnimatedReplyInputContent with kind 0 is built each time this block
                // composes and is invoked at once with the AnimatedVisibilityScope. hasReplies
                // becomes its visible flag, pending becomes isReply, and first and second become
                // depth and index.
                AnimatedReplyInputContent(
                    hasReplies,
                    replyText,
                    pending,
                    first,
                    second,
                    addStatus,
                    onSubmit,
                    onCancel,
                    0
                )(this)
            }
        }
    }
}
