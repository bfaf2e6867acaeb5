package ir.privilor.universal_presentation.components.comments.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.universal_domain.model.response.ReactionPending
import ir.privilor.universal_presentation.R
import ir.privilor.universal_presentation.models.comment_reaction.ReactionType

/**
 * A comment's footer: its likes and dislikes (the user's own reaction marked, no press while one is
 * pending), the reply button and, when it has replies ([count]), the button that opens them.
 */
@Composable
fun ReactionRow(
    canLike: Boolean,
    count: Int,
    canDislike: Boolean,
    canReply: Boolean,
    pending: ReactionPending,
    canComment: Boolean,
    likes: Int,
    dislikes: Int,
    myReaction: String?,
    onLikeClick: () -> Unit,
    onDislikeClick: () -> Unit,
    onReplyClick: () -> Unit,
    onMoreClick: () -> Unit,
    onOpenClick: () -> Unit,
) {
    val spacing = LocalSpacing.current
    val free = pending != ReactionPending.Loading
    Row(Modifier.fillMaxWidth().padding(horizontal = spacing.small.sdp), horizontalArrangement = Arrangement.spacedBy(spacing.tiny.sdp)) {
        TextButton(onClick = onLikeClick, enabled = canLike && free) {
            Text((if (myReaction == ReactionType.LIKE.value) "\u2605 " else "\u2606 ") + "${stringResource(R.string.like)} $likes")
        }
        TextButton(onClick = onDislikeClick, enabled = canDislike && free) {
            Text((if (myReaction == ReactionType.DISLIKE.value) "\u2605 " else "\u2606 ") + "${stringResource(R.string.dislike)} $dislikes")
        }
        if (canReply && canComment) TextButton(onClick = onReplyClick) { Text(stringResource(R.string.reply)) }
        if (count > 0) TextButton(onClick = onOpenClick) { Text("${stringResource(R.string.replies)} $count") }
    }
}
