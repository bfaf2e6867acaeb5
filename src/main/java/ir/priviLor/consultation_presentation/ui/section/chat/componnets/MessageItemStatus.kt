/*
 * Draws the status row beside a chat message: a state icon, the message id in small text, and a
 * retry button for own messages that failed. For own messages the leading indicator is chosen in
 * order: error shows a faded error-colored cross, an id other than "-1" shows a check, and an id
 * of "-1" shows a spinner. Messages from others get no leading indicator; they always get a
 * trailing check and never a retry button. For example, an own failed message with id 42 shows a
 * cross, "42" and a refresh button.
 */
package ir.privilor.consultation_presentation.ui.section.chat.componnets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import ir.dravivia.sdpcompose.sdp
import ir.privilor.consultation_domain.model.response.messages.Message
import ir.privilor.consultation_presentation.R
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

@Composable
fun MessageItemStatus(
    modifier: Modifier,
    isFromMe: Boolean,
    message: Message,
    spacing: Spacing,
    sizing: Sizing,
    onRetryClicked: () -> Unit = {}
) {
    // One spacing value, scaled with sdp, separates every pair of items in the row.
    val hMergin = spacing.tiny
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isFromMe) {
            // error is tested before the id, so a failed message shows the cross even if it
            // already has a real id.
            if (message.error) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = stringResource(R.string.shareMessage),
                    modifier = Modifier.size(sizing.smallIcon.sdp),
                    tint = MaterialTheme.colorScheme.error.copy(alpha = 0.5f)
                )
            } else if (message.id.toString() != "-1") {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = stringResource(R.string.shareMessage),
                    modifier = Modifier.size(sizing.smallIcon.sdp),
                    tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                )
            } else {
                // Only own messages whose id prints as "-1" and that have no error reach this
                // branch. For them the row reads spinner then "-1".
                CircularProgressIndicator(
                    modifier = Modifier.size(sizing.smallIcon.sdp),
                    strokeWidth = 2.sdp
                )
            }
            // The spacer is added after whichever of the three indicators was drawn.
            Spacer(Modifier.width(hMergin.sdp))
        }
        // Forcing left-to-right here keeps the id text from being laid out right-to-left inside a
        // right-to-left screen.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Ltr
        ) {
            Text(
                text = message.id.toString(),
                style = MaterialTheme.typography.bodySmall.copy(fontSize = 10.sp),
                fontWeight = FontWeight.Medium
            )

        }
        // For others the check comes after the id, mirroring own messages where the indicator
        // comes first.
        if (!isFromMe) {
            Spacer(Modifier.width(hMergin.sdp))
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = stringResource(R.string.shareMessage),
                modifier = Modifier.size(sizing.smallIcon.sdp),
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
            )
        } else if (message.error) {
            // The retry button appears only on own messages with error set, so the default empty
            // onRetryClicked applies whenever the caller passes none.
            Spacer(Modifier.width(hMergin.sdp))
            // Its size comes from sizing.smallIconButton, and the icon inside fills it.
            IconButton(
                onClick = onRetryClicked,
                modifier = Modifier.size(sizing.smallIconButton.sdp)
            ) {
                Icon(
                    imageVector = Icons.Default.Refresh,
                    contentDescription = stringResource(R.string.cancel),
                    modifier = Modifier.fillMaxSize(),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}
