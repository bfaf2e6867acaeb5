/*
 * Draws the fund audit log dialog and the pieces that render its states. The dialog shell caps the
 * height and hands a FundAuditLogAlertModel to FundAuditLogCardLambda. The model carries the
 * items, the error flag and the dismiss, retry and load-more callbacks. The remaining composables
 * draw the header, first-load spinner, empty or error message, each entry row, a tinted note, an
 * amount line and the paging footer or status. Paging is driven from the footer, which asks for
 * the next page whenever the item count changes and no error is set.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_domain.model.response.audit.FundAuditLogItem
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundAuditLogAlertModel

/** The fund's audit log dialog: FundAuditLogCardLambda's card, up to 86% of the screen's height. */
@Composable
fun FundAuditLogAlertDialog(title: String, model: FundAuditLogAlertModel?) {
    // A null model draws nothing at all, not even an empty dialog.
    model ?: return
    // This is a height cap in dp units, passed on as a Float. For example, an 800dp-tall screen
    // gives 688.
    val maxHeight = LocalConfiguration.current.screenHeightDp * 0.86f
    // Turning off usePlatformDefaultWidth removes the platform's dialog width limit, so the card
    // sets its own width. A back press or an outside tap calls model.onDismiss.
    Dialog(onDismissRequest = model.onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        FundAuditLogCardLambda(LocalSizing.current, maxHeight, LocalSpacing.current, title, model).invoke()
    }
}

/**
 * Header row: the title with the total entry count below it in the primary colour, and a close
 * button whose content description reuses the cancel string.
 */
@Composable
fun FundAuditLogHeader(title: String, totalCount: Int, spacing: Spacing, sizing: Sizing, onDismiss: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1f gives the text column all the width the close button leaves, which keeps the
        // button at the end.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(spacing.tiny.sdp)) {
            Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Text(totalCount.toString(), style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
        }
        IconButton(onClick = onDismiss) { Icon(Icons.Default.Close, contentDescription = stringResource(R.string.cancel)) }
    }
}

/** The log's first load: the first commit's column (DialogContentLambda2 kind 1), a spinner over its title and text. */
@Composable
fun FundAuditLogLoading(spacing: Spacing, sizing: Sizing) {
    DialogContentLambda2(spacing, sizing, 1).invoke(currentComposer, 0)
}

/** An empty log, or a failed first page with its retry. */
@Composable
fun FundAuditLogMessage(title: String, hint: String?, isError: Boolean, spacing: Spacing, sizing: Sizing, onRetry: (() -> Unit)?) {
    // Only the title is always drawn, in the error colour when isError is set. The hint shows only
    // when it is non-null, and the retry button only when onRetry is non-null.
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(spacing.small.sdp)) {
        Text(title, color = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface)
        hint?.let { Text(it, style = MaterialTheme.typography.labelMedium) }
        onRetry?.let { TextButton(onClick = it) { Text(stringResource(R.string.try_again)) } }
    }
}

/** One entry: its kind's colour and icon, the actor, the amount (and the one before, when changed). */
@Composable
fun FundAuditLogItemRow(item: FundAuditLogItem) {
    val colors = MaterialTheme.colorScheme
    // Rules are checked in order, and the first match wins. For example, MEMBER_REMOVED ends in
    // REMOVED, so it gets the error colour and delete icon rather than the member look.
    // MEMBER_UPDATED matches the MEMBER rule first, so it gets green and not the update orange.
    val visual = when {
        item.actionType.endsWith("REMOVED") || item.actionType.endsWith("DELETED") || item.actionType.endsWith("REJECTED") ->
            AuditVisual(colors.error, Icons.Default.Delete)
        item.actionType.startsWith("MEMBER") -> AuditVisual(Color(0xFF2E7D32), Icons.Default.Person)
        item.actionType.endsWith("UPDATED") -> AuditVisual(Color(0xFFEF6C00), Icons.Default.Edit)
        item.actionType.endsWith("RESTORED") -> AuditVisual(colors.tertiary, Icons.Default.Refresh)
        else -> AuditVisual(colors.primary, Icons.Default.Info)
    }
    // The earlier amount is looked up by the "previousAmount" key of the item's data and passed
    // next to the current amount.
    AuditLogItemContent(item, visual, LocalSpacing.current, LocalSizing.current, item.actorName, item.transactionStatus,
        item.data["previousAmount"], item.amount)
}

/** A tinted note (a transaction's status) beside the related member. */
@Composable
fun AuditLogAlertDialogWithNote(backgroundColor: Color, borderColor: Color, sizing: Sizing, spacing: Spacing, note: String) {
    // A 1.sdp border in borderColor surrounds backgroundColor, with padding on the horizontal
    // sides only.
    Surface(color = backgroundColor, shape = MaterialTheme.shapes.small, border = BorderStroke(1.sdp, borderColor)) {
        Text(note, Modifier.padding(horizontal = spacing.small.sdp), style = MaterialTheme.typography.labelSmall)
    }
}

/** An entry's amount line. */
@Composable
fun AuditLogAlertDialog(note: String, borderColor: Color, spacing: Spacing, sizing: Sizing) {
    // Here borderColor is used as the text colour.
    Text(note, color = borderColor, style = MaterialTheme.typography.labelMedium, fontWeight = FontWeight.SemiBold)
}

/**
 * The list's footer: while a next page waits, its coming into view asks for it; after a failed
 * page, its retry.
 */
class LoadMoreFooterLambda(val model: FundAuditLogAlertModel, val spacing: Spacing, val sizing: Sizing) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        // An error stops automatic paging. Only the retry button shows until model.hasError
        // clears.
        if (model.hasError) {
            TextButton(onClick = model.onRetry) { Text(stringResource(R.string.try_again)) }
        } else {
            // The effect is keyed on the item count. It asks for a page when the footer first
            // composes and again each time a page grows the list while the footer is still
            // composed. An unchanged count sends no repeat request.
            LaunchedEffect(model.items.size) { model.onLoadMore() }
            Text(stringResource(R.string.loading_message), Modifier.padding(spacing.medium.sdp))
        }
    }
}

/** The log's paging status (written from its restart lambda's call): a loading line while [isLoading], else a retry when [hasError]. */
@Composable
fun FundAuditLogPaginationStatus(sizing: Sizing, spacing: Spacing, onRetry: () -> Unit, isLoading: Boolean, hasError: Boolean) {
    // Loading takes priority over error. With both flags set, only the loading layout shows; with
    // neither set, nothing is drawn.
    if (isLoading) FundAuditLogLoading(spacing, sizing)
    else if (hasError) TextButton(onClick = onRetry) { Text(stringResource(R.string.try_again)) }
}
