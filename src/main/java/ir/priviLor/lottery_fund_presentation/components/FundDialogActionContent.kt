/*
 * Renders the action area of three fund dialogs, with one private FundDialogActionContent overload
 * per dialog model, so the model's type picks the content at compile time. The violation-report
 * and notification-preference overloads show a check icon and label, replaced by a spinner while
 * their busy flag is set. The audit-log overload hands its loading and error flags to
 * FundAuditLogRefreshAction, the one public composable here.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.IconButton
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundAuditLogAlertModel
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundNotificationPreferencesDialogModel
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundViolationReportDialogModel

@Composable
private fun FundDialogActionContent(
    model: FundViolationReportDialogModel,
    spacing: Spacing,
    sizing: Sizing,
) {
    val actionModifier = Modifier
    // While submitting, only the spinner is emitted and the label disappears; the spinner is
    // 18.sdp like the check icon.
    if (model.isSubmitting) {
        CircularProgressIndicator(
            modifier = actionModifier.size(18.sdp),
            color = MaterialTheme.colorScheme.onPrimary,
            strokeWidth = 2.sdp,
        )
    } else {
        // Icon, spacer and label are emitted with no wrapping layout, so the caller's parent
        // arranges them; the icon has a null description because the label carries the meaning.
        Icon(imageVector = Icons.Default.Check, contentDescription = null, modifier = actionModifier.size(18.sdp))
        Spacer(modifier = actionModifier.size(spacing.small.sdp))
        Text(
            text = stringResource(R.string.violation_report_submit),
            style = MaterialTheme.typography.labelLarge,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
        )
    }
}

@Composable
private fun FundDialogActionContent(
    model: FundAuditLogAlertModel,
    spacing: Spacing,
    sizing: Sizing,
) {
    // Arguments are positional: sizing comes before spacing, and the model's hasError fills
    // isError. Swapping the two adjacent Boolean flags would still compile, so keep both
    // signatures in step.
    FundAuditLogRefreshAction(
        sizing,
        spacing,
        model.onRetry,
        model.isLoading,
        model.hasError,
    )
}

@Composable
private fun FundDialogActionContent(
    model: FundNotificationPreferencesDialogModel,
    spacing: Spacing,
    sizing: Sizing,
) {
    val actionModifier = Modifier
    // Same shape as the violation-report overload, but keyed on isLoading and labelled with the
    // save string.
    if (model.isLoading) {
        CircularProgressIndicator(
            modifier = actionModifier.size(18.sdp),
            color = MaterialTheme.colorScheme.onPrimary,
            strokeWidth = 2.sdp,
        )
    } else {
        Icon(imageVector = Icons.Default.Check, contentDescription = null, modifier = actionModifier.size(18.sdp))
        Spacer(modifier = actionModifier.size(spacing.small.sdp))
        Text(
            text = stringResource(R.string.notification_preferences_action_save),
            style = MaterialTheme.typography.labelLarge,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
        )
    }
}

// The audit log's header action: a spinner while the log loads, else a refresh that runs onRetry (tinted as an
// error after a failed load).
@Composable
fun FundAuditLogRefreshAction(sizing: Sizing, spacing: Spacing, onRetry: () -> Unit, isLoading: Boolean, isError: Boolean) {
    // While loading there is no IconButton, so onRetry can't fire until the load finishes; isError
    // changes only the tint, not the click.
    if (isLoading) {
        CircularProgressIndicator(modifier = Modifier.size(18.sdp), color = MaterialTheme.colorScheme.onPrimary, strokeWidth = 2.sdp)
    } else {
        IconButton(onClick = onRetry) {
            // Sized from sizing.iconSize, unlike the fixed 18.sdp spinner, so the two states can
            // differ in size.
            Icon(
                imageVector = Icons.Default.Refresh,
                contentDescription = null,
                modifier = Modifier.size(sizing.iconSize.sdp),
                tint = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onPrimary
            )
        }
    }
}
