/*
 * Chooses what the comment submit button shows for an add-comment status: a check icon, a warning
 * icon, a progress indicator, or the text label. The RowScope receiver means it can only be called
 * inside a Row-scoped lambda, such as Button's content.
 */
package ir.privilor.universal_presentation.components.comments.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.universal_presentation.models.comment_reaction.AddCommentStatus

// Variant 1 uses the smaller text style for the submit label
@Composable
fun RowScope.CommentSubmitButtonContent(variant: Int, status: AddCommentStatus?, sizing: Sizing) {
    // A null status, like any status not listed below, falls through to the text label.
    when (status) {
        // Both icons use a fixed 14.sdp size, while the progress indicator takes its size from
        // sizing.
        AddCommentStatus.SUCCESS -> {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                modifier = Modifier.size(size = 14.sdp)
            )
        }
        AddCommentStatus.CONNECTION_ERROR -> {
            Icon(
                imageVector = Icons.Outlined.Warning,
                contentDescription = null,
                modifier = Modifier.size(size = 14.sdp)
            )
        }
        AddCommentStatus.IS_LOADING -> {
            CircularProgressIndicator(
                modifier = Modifier.size(size = sizing.progressIndicatorSize.sdp)
            )
        }
        else -> {
            // Only variant 1 selects bodySmall; 0 or any other value gives bodyMedium.
            Text(
                text = stringResource(2131757032),
                style = if (variant == 1) MaterialTheme.typography.bodySmall else MaterialTheme.typography.bodyMedium
            )
        }
    }
}
