package ir.privilor.transactions_presentaiton.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSpacing

/**
 * The transactions' alert while [visible]: [title], [message] and [content] under it, the confirm
 * button (enabled while [isConfirmEnabled]) and, when [isDismissButtonVisible] and labelled, the
 * dismiss button; a tap outside dismisses.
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
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.small.sdp)) {
                Text(message)
                content?.invoke()
            }
        },
        confirmButton = { AlertDialogButton(Modifier, confirmText, onConfirm, isConfirmEnabled) },
        dismissButton = if (isDismissButtonVisible && dismissText.isNotEmpty()) {
            { AlertDialogButton(Modifier, dismissText, onDismiss, true) }
        } else null,
    )
}

/** One of the alert's buttons. */
@Composable
fun AlertDialogButton(modifier: Modifier, label: String, onClick: () -> Unit, enabled: Boolean) {
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled) { Text(label) }
}
