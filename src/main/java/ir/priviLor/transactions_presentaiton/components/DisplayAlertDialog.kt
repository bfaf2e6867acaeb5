package ir.privilor.transactions_presentaiton.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSpacing

/**
 * The transactions' alert while [visible]: the first commit's [TransactionCardContent] card, its
 * title [title] over [message] and [content]; the confirm button (enabled while [isConfirmEnabled])
 * is its value, the dismiss button (when [isDismissButtonVisible] and labelled) its action; a tap
 * outside dismisses.
 */
@Composable
fun DisplayAlertDialog(
    visible: Boolean,
    title: String,
    message: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    confirmText: String,
    dismissText: String,
    isDismissButtonVisible: Boolean,
    content: (@Composable () -> Unit)?,
    isConfirmEnabled: Boolean,
) {
    if (!visible) return
    Dialog(onDismissRequest = onDismiss) {
        TransactionCardContent(
            title, confirmText, if (isDismissButtonVisible) dismissText else "", message, content,
            onConfirm, onDismiss, LocalSpacing.current, isConfirmEnabled,
        )
    }
}

/** One of the alert's buttons. */
@Composable
fun AlertDialogButton(modifier: Modifier, label: String, onClick: () -> Unit, enabled: Boolean) {
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled) { Text(label) }
}

/** The round mark at the top of [TransactionCardContent]. */
@Composable
fun DialogIcon() {
    Surface(shape = CircleShape, color = MaterialTheme.colorScheme.primaryContainer) {
        Box(Modifier.size(48.sdp), contentAlignment = Alignment.Center) {
            Icon(Icons.Default.Info, contentDescription = null, tint = MaterialTheme.colorScheme.onPrimaryContainer)
        }
    }
}
