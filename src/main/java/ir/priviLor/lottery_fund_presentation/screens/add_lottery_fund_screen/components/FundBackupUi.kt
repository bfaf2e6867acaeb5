package ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.localSpacing
import ir.privilor.lottery_fund_domain.model.response.backup.BackupPreview
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.components.NotificationOptionCard

/** The backup file's row: the prompt and the picked file's name; a tap picks a file while the action is enabled, and the row dims while disabled. */
@Composable
fun FundFilePicker(title: String?, prompt: String, isDisabled: Boolean, isActionEnabled: Boolean, onPickFile: () -> Unit) {
    Surface(onClick = onPickFile, enabled = isActionEnabled, modifier = Modifier.fillMaxWidth().alpha(if (isDisabled) 0.5f else 1f),
        shape = MaterialTheme.shapes.medium, border = BorderStroke(1.sdp, MaterialTheme.colorScheme.outline)) {
        Column(Modifier.padding(localSpacing.current.medium.sdp)) {
            Text(prompt, style = MaterialTheme.typography.labelLarge)
            if (!title.isNullOrBlank()) Text(title, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** What the backup holds: the fund's name and its counts of members, transactions, messages and transaction requests. */
@Composable
fun BackupPreviewCard(preview: BackupPreview) {
    Text(stringResource(R.string.backup_preview_summary, preview.getSafeFundName(), preview.getSafeMembersCount(),
        preview.getSafeTransactionsCount(), preview.getSafeMessagesCount(), preview.getSafeTransactionRequestsCount()),
        style = MaterialTheme.typography.bodySmall)
}

/** One part of the backup to restore: the switch form of the option card, whose click flips [checked]. */
@Composable
fun BackupOptionRow(title: String, summary: String, onCheckedChange: (Boolean) -> Unit, checked: Boolean, enabled: Boolean) =
    NotificationOptionCard(title, summary, checked, enabled, onCheckedChange)
