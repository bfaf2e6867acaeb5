/*
 * Draws a full comment entry: an avatar and text column built like the compact form, followed by
 * an optional animated reply input. isMine switches both the avatar drawable and the displayed
 * name, replacing the author's name with the localized "you" and "as customer" strings. Like
 * state, counts, permissions and all five action callbacks go from the receiver to ReactionRow.
 * When visible is true, a divider is drawn and the reply input is shown through the ColumnScope
 * context, with onDismiss wired in as the input's onReplyClick.
 */
package ir.privilor.universal_presentation.components.comments.section

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.google.common.util.concurrent.b
import app.compose.helpers.ComposeUtils
import ir.dravivia.sdpcompose.sdp
import ir.privilor.universal_domain.model.response.ReactionPending
import ir.privilor.universal_presentation.R

/**
 * The ColumnScope context is required for the context.AnimatedVisibility call at the end of the
 * body.
 */
context(context: ColumnScope)
@Composable
private operator fun CommentItemContent.invoke() {
    // Comment-Parent
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = spacing.medium.sdp,
                top = spacing.medium.sdp
            ),
        verticalAlignment = Alignment.Top
    ) {
        // Same avatar slot as the compact form: the size comes from sizing.avatarSize() in sdp,
        // clipped to a circle over a half-transparent surfaceVariant.
        Box(
            modifier = Modifier
                .size(sizing.avatarSize().sdp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = .5f)),
            contentAlignment = Alignment.TopStart
        ) {
            // Own comments get one fixed drawable and all others get another, so no per-user image
            // is loaded.
            Image(
                painter = painterResource(
                    id = if (isMine) R.drawable.review_avatar1 else R.drawable.review_avatar31//image
                ),
                contentDescription = null,
            )
        }

        b.v(spacing.tiny, currentComposer, Modifier, currentComposer)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier.padding(end = spacing.medium.sdp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // For an own comment, two localized strings are joined with a space. Otherwise,
                // firstName and lastName are joined with a space.
                val name = if (isMine) stringResource(R.string.you) + " " + stringResource(R.string.as_customer) else comment.user.firstName + " " + comment.user.lastName

                Text(
                    text = name,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )

                Text(
                    text = comment.text,
                    textAlign = TextAlign.Justify,
                    style = MaterialTheme.typography.bodyMedium
                )

                // Medium gap between the comment text and the divider above the reactions.
                ComposeUtils.addSizedSpacer(currentComposer, spacing.medium, currentComposer, Modifier, currentComposer)

                // There is no pending-status check here, so exactly one divider precedes the
                // reactions.
                CommentDivider()

                // A null pending state becomes ReactionPending.None before it reaches ReactionRow.
                val pend = comment.pending ?: ReactionPending.None
                // Receiver field liked feeds isLiked, likeCount feeds likes, canLike feeds liked
                // and canDislike feeds disLiked. canReply controls showReplyLikesAndDislikes. Keep
                // this mapping in mind when renaming.
                ReactionRow(
                    isLiked = liked,
                    likes = likeCount,
                    liked = canLike,
                    disLiked = canDislike,
                    pendingReaction = pend,
                    showReplyLikesAndDislikes = canReply,
                    serverLikes = comment.likes,
                    serverDislikes = comment.dislikes,
                    myReaction = comment.myReaction,
                    onLikeClick = onLikeClick,
                    onDislikeClick = onDislikeClick,
                    onReplyClick = onReplyClick,
                    onEditClick = onEditClick,
                    onDeleteClick = onDeleteClick,
                )
            }
        }


    }

    // This divider sits outside the AnimatedVisibility, so it appears and disappears immediately
    // while the input below animates.
    if (visible) {
        CommentDivider()
    }
    // Calling the ColumnScope variant through context means the default enter and exit include
    // vertical expand and shrink, not only a fade.
    context.AnimatedVisibility(visible = visible) {
        // The input's reply click is routed to onDismiss rather than to this entry's onReplyClick.
        AnimatedReplyInputContent(
            hasReplies = hasReplies,
            threadId = threadId,
            canReply = canReply,
            depth = depth,
            index = index,
            addCommentStatus = addCommentStatus,
            onReactionChange = onReactionChange,
            onReplyClick = onDismiss,
        )
    }
}
