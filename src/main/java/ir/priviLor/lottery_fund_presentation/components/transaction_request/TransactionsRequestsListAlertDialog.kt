/*
 * Shows the fund's transaction requests in a wide dialog and provides small helpers for request
 * rows: a status colour, a date formatter and a radio option row. The dialog draws nothing until
 * it gets a model. Once it has one, it shows a header, then one status line (loading, error or
 * empty), then the scrolling rows, then a cancel button. Every row action goes straight back
 * through the model's onStatus, onDelete and onDismiss callbacks.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ir.privilor.core.mapper.toFormattedDate
import ir.privilor.core_ui.ApproveColor
import ir.privilor.core_ui.ApproveColorAlt
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.RejectColor
import ir.privilor.core_ui.RejectColorAlt
import ir.privilor.core_ui.formatFundMoneyText
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.TransactionRequestListAlertType
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.TransactionsRequestsListAlertModel

/**
 * The fund's transaction requests for its admin, newest first: a pending one is approved (its
 * transaction recorded) or rejected, a decided one deleted; a tap shows its receipt.
 */
@Composable
fun TransactionsRequestsListAlertDialog(model: TransactionsRequestsListAlertModel?) {
    // A null model means no dialog at all; returning before Dialog keeps it out of the
    // composition.
    model ?: return
    // Turning off the platform default width lets the surface's fillMaxWidth(0.94f) set the width;
    // an outside tap or back press calls model.onDismiss.
    Dialog(onDismissRequest = model.onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        // The height cap is 90% of the screen height, so an 800dp screen gives at most 720dp and a
        // long list scrolls inside the dialog.
        Surface(Modifier.fillMaxWidth(0.94f).heightIn(max = (LocalConfiguration.current.screenHeightDp * 0.9f).dp),
            shape = MaterialTheme.shapes.extraLarge) {
            Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // the first commit's title and empty text (TitleTextContent kind 1 and kind 0)
                TitleTextContent(1, LocalSpacing.current, MaterialTheme.colorScheme).invoke(currentComposer, 0)
                // This when has no else, so a ready, non-empty list adds no line here. Loading and
                // error are checked before emptiness, so an empty list that is still loading shows
                // only the loading text.
                when {
                    model.alertType == TransactionRequestListAlertType.LOADING -> Text(stringResource(R.string.loading_message))
                    model.alertType == TransactionRequestListAlertType.ERROR ->
                        Text(stringResource(R.string.something_went_wrong), color = MaterialTheme.colorScheme.error)
                    model.requests.isEmpty() ->
                        TitleTextContent(0, LocalSpacing.current, MaterialTheme.colorScheme).invoke(currentComposer, 0)
                }
                // A weight with fill = false lets the list take the space that is left but shrink
                // to its content, which keeps the cancel button on screen under a long list.
                LazyColumn(Modifier.weight(1f, fill = false)) {
                    // Keying rows by request id keeps each row's state with its request when one
                    // is deleted; ids must be unique, since LazyColumn rejects duplicate keys.
                    items(model.requests, key = { it.id }) { request ->
                        val pending = request.status == "pending"
                        // Only a "pending" request gets approve and reject buttons; a decided one
                        // shows its description instead. Approve sends "approved" with true and
                        // reject sends "rejected" with false.
                        transactionRequestItem(
                            isHighlighted = false, showStatus = true, statusEditable = pending, showDescription = !pending,
                            fundName = stringResource(R.string.transaction_requests_title), imageUrl = request.fullImgUrl,
                            price = formatFundMoneyText(request.price), type = request.type, status = request.status,
                            createdAt = request.date, info = UserInfo(request.firstName, request.lastName, request.phone),
                            onApproveClick = { model.onStatus(request.id, "approved", true) },
                            onRejectClick = { model.onStatus(request.id, "rejected", false) },
                            deleteTransactionRequest = { model.onDelete(request.id) },
                        )
                    }
                }
                // Cancel calls the same onDismiss as a tap outside the dialog.
                TextButton(onClick = model.onDismiss) { Text(stringResource(R.string.cancel)) }
            }
        }
    }
}

/** A request's status colour: approved green, rejected red, pending the theme's (lighter when highlighted). */
@Composable
fun statusColorFor(status: String, isHighlighted: Boolean): Color = when (status) {
    "approved" -> if (isHighlighted) ApproveColorAlt else ApproveColor
    "rejected" -> if (isHighlighted) RejectColorAlt else RejectColor
    else -> MaterialTheme.colorScheme.primary
}

/** A request's date (epoch seconds as text) in the app's calendar. */
fun String.toShamsiDate(): String = toFormattedDate()

/** A radio row of a two-way choice: [iconRes]'s icon, then [title]; the tap selects it. */
@Composable
fun SelectableOption(title: String, iconRes: Int, selected: Boolean, onClick: () -> Unit) {
    // Both the whole row and the radio button call onClick, so a tap anywhere on the row selects
    // the option.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onClick)
        // The icon is decorative with no description, so accessibility reads only the title.
        Icon(painterResource(iconRes), contentDescription = null)
        Text(title, Modifier.padding(start = 8.dp), style = MaterialTheme.typography.bodyMedium)
    }
}
