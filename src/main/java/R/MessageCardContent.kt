/*
 * Renders one message as a card: a header row with a direction icon, a title line with a sender
 * badge, and a one-line preview, then a divider and a footer with a label and the formatted date.
 * A context menu is drawn next to the card. Everything it draws comes from constructor values, and
 * the only state is the shared expandedState. The card reads that state to decide whether the menu
 * is open. Its own dismiss handler and the menu items it hosts both receive that same state.
 */
package R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.mapper.toFormattedDate
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.StyledDropdownMenu
import ir.privilor.messages_domain.model.response.get_all_messages.Message
import ir.privilor.messages_presantation.screens.messages_screen.components.MessageDirectionIcon
import ir.privilor.messages_presantation.screens.messages_screen.components.MessageSenderBadge
import ir.privilor.messages_presantation.screens.messages_screen.components.MessageMenuItems

class MessageCardContent(
    val spacing: Spacing,
    val sizing: Sizing,
    val isFundMessage: Boolean,
    val isFromSelf: Boolean,
    val primaryColor: Color,
    val secondaryColor: Color,
    val message: Message,
    val currentPhone: String,
    val expandedState: MutableState<Boolean>,
    val onMenuDismiss: () -> Unit,
) {

    /**
     * As an operator extension on ColumnScope, this can only be called inside a Column's content
     * with this instance in scope. The weight modifiers below come from that receiver.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // Reading the state during composition subscribes this scope to it, so setting the value
        // to true elsewhere recomposes the card and opens the menu.
        val expanded = expandedState.value
        // The Box holds the card column and the menu as siblings, so the menu is not placed inside
        // the column's spaced list.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(spacing.large.sdp),
                verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    MessageDirectionIcon(
                        isFundMessage = isFundMessage,
                        isFromSelf = isFromSelf,
                        primaryColor = primaryColor,
                        secondaryColor = secondaryColor,
                        sizing = sizing,
                        spacing = spacing,
                    )

                    // This is the only weighted child of the row. It therefore takes all the width
                    // left after the direction icon, whatever the 0.5 value is.
                    Column(
                        modifier = Modifier
                            .weight(0.5f),
                        verticalArrangement = Arrangement.spacedBy(spacing.extraSmall.sdp, Alignment.Top),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxSize(),
                            horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The fund case is checked first, so a fund message shows its fund
                            // name even when the phone matches. Own messages join two string
                            // resources with a space. Anyone else gets first and last name, for
                            // example "A" and "B" give "A B".
                            val fundName = when {
                                isFundMessage -> message.fundName
                                message.phone == currentPhone ->
                                    "${stringResource(2131756634)} ${stringResource(2131756635)}"

                                else -> "${message.firstName} ${message.lastName}"
                            }

                            // The badge beside this text has no weight, so it is measured first,
                            // and the name fills the rest and is cut with an ellipsis on one line.
                            Text(
                                text = fundName,
                                modifier = Modifier.weight(0.5f),
                                color = MaterialTheme.colorScheme.onSurface,
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodyLarge
                            )

                            // The badge compares phones itself rather than using the isFromSelf
                            // parameter.
                            MessageSenderBadge(
                                isFundMessage = isFundMessage,
                                isFromSelf = message.phone == currentPhone,
                                sizing = sizing,
                                spacing = spacing
                            )
                        }

                        // This prefix follows the isFromSelf parameter, while the title and badge
                        // above compare phone numbers, so the two checks are independent. Other
                        // senders get a trailing colon, for example "A B:".
                        val senderName = when {
                            isFromSelf -> stringResource(2131756577)
                            else -> "${message.firstName} ${message.lastName}:"
                        }
                        // The prefix and description are joined with a space, so "A B:" and "hi"
                        // give "A B: hi", cut to one line.
                        Text(
                            text = "$senderName ${message.description}",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
                // The divider uses a faint outline colour at 30% alpha and a width that scales
                // with sdp.
                HorizontalDivider(
                    modifier = Modifier.fillMaxSize(),
                    thickness = 1.sdp,
                    color = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)
                )

                // SpaceBetween pins the label to the start and the date to the end, whatever their
                // widths.
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The label is drawn in onSurfaceVariant at half alpha, so it reads weaker
                    // than the date beside it.
                    Text(
                        text = stringResource(2131756576),
                        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                    // The raw messageDate is shown only through toFormattedDate.
                    Text(
                        text = message.messageDate.toFormattedDate(),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Normal,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            // Context menu for the message; dismissing it collapses the menu state
            StyledDropdownMenu(
                expanded = expanded,
                onDismissRequest = { expandedState.value = false }
            ) {
                // The items receive the message, the caller's dismiss callback and the same
                // expandedState the card reads, so any write they make to it shows up here on the
                // next composition.
                MessageMenuItems(message, onMenuDismiss, expandedState)
            }
        }
    }
}
