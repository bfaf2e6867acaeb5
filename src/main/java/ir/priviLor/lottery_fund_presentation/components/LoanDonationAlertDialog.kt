package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.lottery_fund_presentation.R

// The loan donation dialog's pieces that its first-commit callers name (HelpHeaderContent kind 0, AlertDialogContent2 kind 2).

/** The donation dialog's header: its title and [value], in the primary colour while [enabled]. */
@Composable
fun DonationHeader(value: Int, enabled: Boolean, modifier: Modifier = Modifier) {
    val spacing = LocalSpacing.current
    val color = if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
    Row(modifier.fillMaxWidth().padding(vertical = spacing.small.sdp), horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.donation), color = color, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
        Text(value.toString(), color = color, style = MaterialTheme.typography.labelLarge)
    }
}

/** The donation dialog's section title (AlertDialogContent2 kind 2). */
@Composable
fun LoanDonationDialogSection(modifier: Modifier) {
    Text(stringResource(R.string.donation), modifier, style = MaterialTheme.typography.titleSmall)
}
