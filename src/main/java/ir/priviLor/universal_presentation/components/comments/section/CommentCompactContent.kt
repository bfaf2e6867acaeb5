/*
 * Draws one comment in compact form inside a column: a row with a circular avatar, then a column
 * with the author's name, the comment text, an optional pending notice and a reaction row.
 * Everything comes from the receiver's comment, spacing, sizing, textColor, canReact and click
 * callbacks, and nothing is stored here. The pending notice and its extra divider appear only when
 * comment.status equals "Pending". Reply and edit callbacks are passed as null, while like,
 * dislike and delete come from the receiver.
 */
package ir.privilor.universal_presentation.components.comments.section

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
import androidx.compose.ui.text.style.TextOverflow

import com.google.common.util.concurrent.b
import app.compose.helpers.ComposeUtils
import ir.dravivia.sdpcompose.sdp
import ir.privilor.universal_domain.model.response.ReactionPending
import ir.privilor.universal_presentation.R

/**
 * The context parameter means this can only be invoked where a ColumnScope is available.
 */
context(context: ColumnScope)
@Composable
private operator fun CommentCompactContent.invoke() {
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
        // Avatar slot is sized from sizing.avatarSize() in sdp units, clipped to a circle and
        // filled with half-transparent surfaceVariant, which shows wherever the image leaves gaps.
        Box(
            modifier = Modifier
                .size(sizing.avatarSize().sdp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = .5f)),
            contentAlignment = Alignment.TopStart
        ) {
            // Every comment shows the same drawable here. A null contentDescription marks the
            // image as decorative for accessibility services.
            Image(
                painter = painterResource(id = R.drawable.review_avatar31),//image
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
                // The author name is firstName and lastName joined by one space, so an empty
                // lastName still leaves a trailing space.
                Text(
                    text = comment.user.firstName + " " + comment.user.lastName,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )

                // Body text is justified and has no line limit, unlike the single-line pending
                // notice below.
                Text(
                    text = comment.text,
                    textAlign = TextAlign.Justify,
                    style = MaterialTheme.typography.bodyMedium
                )

                // Medium-sized gap separating the text block from the dividers and reactions that
                // follow.
                ComposeUtils.addSizedSpacer(currentComposer, spacing.medium, currentComposer, Modifier, currentComposer)

                // This is an exact, case-sensitive string match, and any other value skips both
                // the notice and its divider. A pending comment therefore shows two dividers, and
                // any other comment shows one.
                if (comment.status == "Pending") {
                    CommentDivider()

                    b.n(spacing.extraTiny, currentComposer, Modifier, currentComposer)

                    // The notice is capped at one line and ellipsized, so a long localized string
                    // cannot push the reaction row further down.
                    Text(
                        text = stringResource(R.string.pending_for_now),
                        color = textColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                CommentDivider()

                // A null pending state falls back to ReactionPending.None, so ReactionRow always
                // receives a value.
                val pend = comment.pending ?: ReactionPending.None
                // Server like and dislike counts and the user's own reaction come straight from
                // the comment. canReact decides showReplyLikesAndDislikes.
                ReactionRow(
                    isLiked = false,
                    likes = 0,
                    liked = false,
                    disLiked = true,
                    pendingReaction = pend,
                    showReplyLikesAndDislikes = canReact,
                    serverLikes = comment.likes,
                    serverDislikes = comment.dislikes,
                    myReaction = comment.myReaction,
                    onLikeClick = onLikeClick,
                    onDislikeClick = onDislikeClick,
                    onReplyClick = null,
                    onEditClick = null,
                    onDeleteClick = onDeleteClick,
                )
            }
        }


    }
}
