package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.Dialog
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.lottery_fund_presentation.R

/** Asks whether the found user is added to the fund: confirm adds, cancel or a tap outside dismisses. */
@Composable
fun AddExistsMemberAlertDialog(visible: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit, modifier: Modifier) {
    if (!visible) return
    Dialog(onDismissRequest = onDismiss) {
        AddExistsMemberAlertDialogContent(visible, onConfirm, onDismiss, modifier)
    }
}

@Composable
fun AddExistsMemberAlertDialogContent(visible: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit, modifier: Modifier) {
    val spacing = LocalSpacing.current
    Surface(modifier = modifier.fillMaxWidth(), shape = RoundedCornerShape(18.sdp), color = MaterialTheme.colorScheme.surface) {
        Column(modifier = Modifier.padding(spacing.large.sdp), verticalArrangement = Arrangement.spacedBy(spacing.large.sdp)) {
            Text(
                text = stringResource(R.string.add_member),
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onSurface,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp)) {
                LoadingActionButton(stringResource(R.string.confirm), onConfirm, Modifier.weight(1f), selected = true, isLoading = false)
                LoadingActionButton(stringResource(R.string.cancel), onDismiss, Modifier.weight(1f), selected = false, isLoading = false)
            }
        }
    }
}
