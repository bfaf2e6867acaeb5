package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.R

// The other version's loan details pieces (written from the calls of LoanDetailsDialogContent.kt and of the
// compiled LoanDetailsAlertDialogContent).

/** One field of the loan's summary: its name over its value, in a rounded cell. */
@Composable
fun LoanDetailsAlertDialog(
    fieldName: String,
    fieldValue: String,
    spacing: Spacing,
    sizing: Sizing,
    modifier: Modifier = Modifier,
) = MemberDetailsHighlight(fieldName, fieldValue, spacing, sizing, modifier)

/** The dialog's header: the title and subtitle in [color], the description, and a close button that calls [onClick]. */
@Composable
@JvmName("LoanDetailsDialogContent") // its Java caller passes the colour as a long
fun LoanDetailsDialogContent(
    title: String, subtitle: String, description: String, color: Color, spacing: Spacing, sizing: Sizing, onClick: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(spacing.large.sdp), verticalArrangement = Arrangement.spacedBy(spacing.small.sdp)) {
        Text(title, color = color, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        Text(subtitle, color = color, style = MaterialTheme.typography.labelLarge)
        Text(description, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        ActionButton(stringResource(R.string.close), onClick)
    }
}
