/*
 * Renders transaction cards in two forms. The first TransactionItem takes a list Transaction,
 * picks one of six colours from which side of the money is "-1" and from the selection flag, and
 * shows the fund name in a coloured label beside a tinted icon tile inside a clickable Card. The
 * second takes a fund Transaction and builds a larger card with four parts: a header with the
 * title, the formatted price and, when expanded, a menu; a row with the phone and the other side's
 * label; a divider; and a footer with the transaction number and date. Neither form keeps state:
 * expansion, menu visibility and selection arrive as parameters, and every choice goes back
 * through callbacks.
 */
package ir.privilor.transactions_presentaiton.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.mapper.millisSecToDate
import ir.privilor.core_ui.IncomingColor
import ir.privilor.core_ui.NeutralColor
import ir.privilor.core_ui.OutgoingColor
import ir.privilor.core_ui.SelectedIncomingColor
import ir.privilor.core_ui.SelectedNeutralColor
import ir.privilor.core_ui.SelectedOutgoingColor
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.ActionButton
import ir.privilor.core_ui.components.StyledDropdownMenu
import ir.privilor.core_ui.formatFundMoneyText
import ir.privilor.transactions_domain.model.response.Transaction as FundTransaction
import ir.privilor.transactions_domain.model.response.get_all_transactions.Transaction
import ir.privilor.transactions_presentaiton.R


/**
 * Draws one card of the simpler list. The whole Card is clickable and passes the tap to
 * onItemClicked with no arguments.
 */
@Composable
fun TransactionItem(
    isSelected: Boolean,
    transaction: Transaction,
    onItemClicked: () -> Unit,
    spacing: Spacing,
    sizing: Sizing,
) {

    // Both flags compare the raw strings with "-1", and any other value counts as an account.
    val isIncome = transaction.originOfMoney == "-1"
    val isOutcome = transaction.destinationOfMoney != "-1"

    // "-1" marks a side of the transaction that is not one of the user's accounts
    val itemColor = if (isIncome) {
        // For example, origin "-1" with destination "42" gives the incoming colours, and origin
        // and destination both "-1" give the neutral ones. Any origin other than "-1" gives the
        // outgoing colours, whatever the destination. Each branch then uses the Selected variant
        // when isSelected is true.
        if (isOutcome)
            if (isSelected) SelectedIncomingColor else IncomingColor
        else
            if (isSelected) SelectedNeutralColor else NeutralColor
    } else {
        if (isSelected)
            SelectedOutgoingColor
        else
            OutgoingColor
    }
    // The Card's own onClick handles taps. Its container colour is fixed, and only the label
    // carries itemColor.
    Card(
        onClick = onItemClicked,
        modifier = Modifier
            .fillMaxWidth(),
        enabled = true,
        shape = MaterialTheme.shapes.extraLarge,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerLow
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = sizing.cardElevation.sdp),
        border = BorderStroke(1.sdp, MaterialTheme.colorScheme.outline.copy(alpha = 0.3f))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing.medium.sdp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        ) {
            TransactionIcon(sizing = sizing)

            TransactionLabel(
                label = transaction.fundName,
                color = itemColor,
                isSelected = isSelected,
                transaction = transaction,
                spacing = spacing,
                sizing = sizing,
            )
        }
    }
}

/**
 * Draws a square tile of sizing.iconSize, filled with primaryContainer at 30% alpha and edged with
 * primary at 30% alpha. The Box centres a Surface of the same size.
 */
@Composable
fun TransactionIcon(
    sizing: Sizing,
) {
    Box(
        modifier = Modifier.size(sizing.iconSize.sdp),
        contentAlignment = Alignment.Center,
    ) {
        Surface(
            modifier = Modifier.size(sizing.iconSize.sdp),
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f),
            border = BorderStroke(1.sdp, MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)),
        ) {
        }
    }
}

/**
 * Wraps label in a pill filled with the given colour, with a border in that colour at 30% alpha.
 * The text is padded by medium horizontally and small vertically.
 */
@Composable
fun TransactionLabel(
    label: String,
    color: Color,
    isSelected: Boolean,
    transaction: Transaction,
    spacing: Spacing,
    sizing: Sizing,
) {
    Surface(
        shape = MaterialTheme.shapes.medium,
        color = color,
        border = BorderStroke(1.sdp, color.copy(alpha = 0.3f)),
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = spacing.medium.sdp, vertical = spacing.small.sdp),
        )
    }
}


/**
 * In the fund-card variant, combinedClickable on the inner Box sends taps to onClick and long
 * presses to onLongClick, which is why the foundation opt-in is here. isExpanded tightens the
 * header and adds the menu button, while showMenu alone decides whether the menu is open.
 * onMenuSelect only ever receives false from this code, both on dismiss and after cancel.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TransactionItem(
    transaction: FundTransaction,
    title:String,

    isExpanded: Boolean,
    showMenu: Boolean,
    onMenuSelect: (Boolean) -> Unit,
    onItemSelect: (String) -> Unit,
    onAction: (TransactionAction) -> Unit,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    userPhone: String,
    hidePhone: Boolean,
    appLotteriesId: Long,
    showLotteryInfo: Boolean,
    sizing: Sizing,
    spacing: Spacing,
) {

    Card {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = spacing.large.sdp)) {


            // When expanded, start padding stays xxLarge but end, top and bottom shrink to xxSmall
            // to make room for the menu button. When collapsed, the header uses xxLarge end, large
            // top and small bottom. Bottom alignment puts the title and the price group on a
            // common bottom edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = spacing.xxLarge.sdp,
                        end = if (isExpanded) spacing.xxSmall.sdp else spacing.xxLarge.sdp,
                        bottom = if (isExpanded) spacing.xxSmall.sdp else spacing.small.sdp,
                        top = if (isExpanded) spacing.xxSmall.sdp else spacing.large.sdp
                    ),

                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Bottom,
            ) {
                // The title is limited to one line and ends with an ellipsis when too long.
                Text(
                    text = title,
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.Normal,
                    color = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier.padding(bottom = spacing.xSmall.sdp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // transactionPrice goes through formatFundMoneyText before display. Its small
                    // top padding sits against the title's small bottom padding.
                    Text(
                        text = formatFundMoneyText(transaction.transactionPrice),
                        style = MaterialTheme.typography.bodyLarge,
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.colorScheme.onSurface,
                        modifier = Modifier.padding(top = spacing.xSmall.sdp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,


                        )
                    // The menu button and its dropdown exist only while the card is expanded. A
                    // collapsed card still receives long presses through the Box.
                    if (isExpanded) {
                    Column(horizontalAlignment = Alignment.Start) {
                        // The button reuses onLongClick, so tapping it has the same effect as
                        // long-pressing the card; the caller decides whether that sets showMenu.
                        ActionButton(
                            icon = Icons.Default.MoreVert,
                            size = sizing.iconSize.sdp,
                            tint = MaterialTheme.colorScheme.onSurfaceVariant,
                            label = null,
                            onClick = onLongClick,
                            modifier = Modifier.padding(top = spacing.xSmall.sdp))

                        // The dropdown sits in the same Column as the button, and an outside
                        // dismiss reports onMenuSelect(false). The cancel entry is always listed
                        // in red: it reports CANCEL_TRANSACTION to onItemSelect first and then
                        // asks to close the menu.
                        StyledDropdownMenu(
                            expanded = showMenu,
                            onDismissRequest = { onMenuSelect(false) },
                            content = {
                                DropdownMenuItem(
                                    text = {
                                        Text(
                                            stringResource(R.string.cancel),
                                            style = MaterialTheme.typography.bodyMedium,
                                            color = Color.Red
                                        )
                                    },
                                    onClick = {
                                        onItemSelect(CANCEL_TRANSACTION)
                                        onMenuSelect(false)
                                    }
                                )
                                if (transaction.status == "receive") {
                                    // Cash out is offered only when status equals "receive"
                                    // exactly. Choosing it passes TransactionAction.CASH_OUT to
                                    // onAction, a separate path from the string-based
                                    // onItemSelect.
                                    DropdownMenuItem(
                                        text = {
                                            Text(
                                                stringResource(R.string.cashOut),
                                                style = MaterialTheme.typography.bodyMedium
                                            )
                                        },
                                        onClick = { onAction(TransactionAction.CASH_OUT); }
                                    )
                                }
                            })

                    }

                    }
                }

            }
            // The second line puts the phone slot at the start and the other side's label at the
            // end, aligned to their tops.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacing.xxLarge.sdp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The phone text appears when hidePhone is false or the phone equals userPhone.
                // Otherwise a small Spacer keeps the first slot filled, so SpaceBetween still
                // pushes the next item to the end.
                if (hidePhone && userPhone!=transaction.phone) {
                    Spacer(modifier = Modifier.size(spacing.xSmall.sdp))
                } else {
                    Text(
                        text = transaction.phone,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }

                // Label for the other side of the transaction
                val originText: String = if (transaction.originOfMoney == "-1") {
                    // The order of checks matters. The origin is tested before the destination, so
                    // when both sides are "-1" the origin branch is used. In that branch, any
                    // status containing "loan" gives debt before the exact "receive" test,
                    // "receive" gives creditable, and anything else gives bank. With only the
                    // destination at "-1", "share" gives receiver and anything else gives payer.
                    // When neither side is "-1", the label is bank. For example, origin "7",
                    // destination "-1" and status "share" give receiver.
                    if (transaction.status.contains("loan"))
                        stringResource(R.string.debt)
                    else if (transaction.status == "receive")
                        stringResource(R.string.creditable)
                    else
                        stringResource(R.string.bank)
                } else if (transaction.destinationOfMoney == "-1")
                    if (transaction.status == "share")
                        stringResource(R.string.receiver)
                    else
                        stringResource(R.string.payer)
                else
                    stringResource(R.string.bank)

                // The chosen label and the optional lottery number are laid out together as the
                // row's end item.
                LotteryFundTransactionItem(originText, appLotteriesId, showLotteryInfo, transaction, spacing, sizing)
            }
            // The divider separates the details from the footer. Its thickness comes from
            // sizing.divider, its colour is the outline at 30% alpha, and it has large padding
            // above and below.
            HorizontalDivider(
                modifier = Modifier
                    .padding(vertical = spacing.large.sdp),
                thickness = sizing.divider.sdp,
                color = MaterialTheme.colorScheme.outline.copy(alpha = 0.3F)
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacing.xxLarge.sdp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The localized prefix and transactionNumber are joined by one space into a single
                // string, kept to one line.
                Text(
                    text = "${stringResource(R.string.transactionNumber)} ${transaction.transactionNumber}",
                    style = MaterialTheme.typography.labelLarge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The date goes through millisSecToDate for display and is drawn at half alpha, so
                // it reads lighter than the transaction number.
                Text(
                    text = transaction.date.millisSecToDate(),
                    style = MaterialTheme.typography.labelLarge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5F),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
    }
}

/** The menu's cancel item: the value onItemSelect receives for it. */
const val CANCEL_TRANSACTION = "cancel_transaction"

/** The menu's actions on a transaction that onAction receives. */
enum class TransactionAction { CASH_OUT }

/**
 * The card's other side: [originText] (bank, payer, receiver...) and, with [showLotteryInfo], the
 * number of the app's lottery fund [appLotteriesId].
 */
@Composable
fun LotteryFundTransactionItem(
    originText: String,
    appLotteriesId: Long,
    showLotteryInfo: Boolean,
    transaction: FundTransaction,
    spacing: Spacing,
    sizing: Sizing,
) {
    // The label and the optional number sit in one row, small spacing apart and centred
    // vertically.
    Row(horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = originText, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1)
        // This text appears only when showLotteryInfo is true. The id is prefixed with "#", so 15
        // shows as "#15".
        if (showLotteryInfo) Text(text = "#$appLotteriesId", style = MaterialTheme.typography.labelSmall, maxLines = 1)
    }
}
