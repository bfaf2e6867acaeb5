package ir.privilor.universal_presentation.components.comments.section

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ir.privilor.universal_domain.model.response.Comment
import ir.privilor.universal_presentation.R

/**
 * A reply under a comment (app's ScreenItemLambda kind 8, which nothing in the build reaches): its
 * author and text; a tap replies, and with [showActions] one's own reply can be deleted.
 */
@Composable
fun ReplyItem(
    showDialog: Boolean,
    showActions: Boolean,
    comment: Comment,
    onReportClick: () -> Unit,
    onReplyClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onReplyClick)) {
        Text("${comment.user.firstName} ${comment.user.lastName}", fontWeight = FontWeight.Bold)
        Text(comment.text)
        if (showActions && comment.isMine()) TextButton(onDeleteClick) { Text(stringResource(R.string.delete)) }
    }
}
