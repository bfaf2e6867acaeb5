/*
 * Draws one borrower's card: a clickable, long-pressable box holding a header row (status badge,
 * name, status chip, optional phone, optional action menu), then a repayment progress section, an
 * optional schedule section and, for some cards, a divider with a payment-request surface. invoke
 * builds everything from the constructor values and reads no state of its own except menuExpanded.
 * That state is owned by the caller and shared by the long press, the menu button, the dismiss
 * handler, every menu item and the payment-request callback.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.StyledDropdownMenu
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Borrower

/**
 * canShowMenu decides whether the card can open a menu at all, through either the long press or
 * the menu button; canEdit and isHighlighted then narrow which menu items appear.
 */
class BorrowerCardLambda(
    val canShowMenu: Boolean,
    val onClick: () -> Unit,
    val menuExpanded: MutableState<Boolean>,
    val spacing: Spacing,
    val borrower: Borrower,
    val sizing: Sizing,
    val isLastItem: Boolean,
    val isHighlighted: Boolean,
    val isExpandable: Boolean,
    val onPaymentRequest: (Borrower, MutableState<Boolean>) -> Unit,
    val isActive: Boolean,
    val activeColor: Color,
    val inactiveColor: Color,
    val isOverdue: Boolean,
    val showPhone: Boolean,
    val name: String,
    val onEdit: () -> Unit,
    val canEdit: Boolean,
    val onShare: () -> Unit,
    val onTerminate: () -> Unit,
) {

    /**
     * The opt-in is needed for combinedClickable, which the code uses to handle a tap and a long
     * press on the same box.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // clip comes before combinedClickable, so the press indication is drawn inside the medium
        // rounded shape rather than the bare rectangle.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(MaterialTheme.shapes.medium)
                    // A long press opens the action menu when it is available.
                    .combinedClickable(
                        onLongClick = { if (canShowMenu) menuExpanded.value = true },
                        onClick = onClick,
                    ),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(spacing.extraLarge.sdp),
                verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The badge gets a colour picked from isActive: an active borrower gets
                    // activeColor and an inactive one gets inactiveColor.
                    BorrowerCardBadgeBox(
                        sizing,
                        spacing,
                        isActive,
                        if (isActive) activeColor else inactiveColor,
                        isOverdue,
                    )

                    // This is the only weighted child of the header row, so it takes whatever
                    // width the badge and the optional menu leave over, and a long name cannot
                    // push the menu off the card.
                    Column(
                        modifier = Modifier.weight(0.5f),
                        verticalArrangement = Arrangement.spacedBy(spacing.extraTiny.sdp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(spacing.tiny.sdp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // As the only weighted child of this inner row, the name fills the
                            // space beside the status chip and is cut to one ellipsized line.
                            Text(
                                text = name,
                                style = MaterialTheme.typography.titleMedium,
                                color = MaterialTheme.colorScheme.onSurface,
                                modifier = Modifier.weight(0.5f),
                                fontWeight = FontWeight.Bold,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )

                            BorrowerStatusChip(isActive, activeColor, inactiveColor, isOverdue, sizing, spacing)
                        }

                        // The phone line appears when either flag is set, so an expandable card
                        // always shows it even when showPhone is false.
                        if (showPhone || isExpandable) {
                            Text(
                                text = borrower.phone,
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }

                    if (canShowMenu) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Tapping the menu button sets the same flag that the long press sets,
                            // so both gestures open the one dropdown below.
                            LotteryFundActionButton(
                                Modifier,
                                false,
                                false,
                                Icons.Filled.MoreVert,
                                MaterialTheme.colorScheme.onSurfaceVariant.value,
                                { menuExpanded.value = true },
                            )

                            // Each item closes the menu before it calls its callback. Edit is
                            // always listed, Share needs canEdit, and Termination needs canEdit
                            // and a card that is not highlighted. For example, canEdit true with
                            // isHighlighted true lists only Edit and Share.
                            StyledDropdownMenu(
                                expanded = menuExpanded.value,
                                onDismissRequest = { menuExpanded.value = false },
                                content = {
                                    MenuItem(
                                        text = Strings.Creditor.edit,
                                        onClick = {
                                            menuExpanded.value = false
                                            onEdit()
                                        }
                                    )
                                    if (canEdit) {
                                        MenuItem(
                                            text = Strings.LotteryFund.shareWithWhatsApp,
                                            onClick = {
                                                menuExpanded.value = false
                                                onShare()
                                            }
                                        )
                                        // Termination is drawn in the theme's error colour and is
                                        // hidden on a highlighted card even when editing is
                                        // allowed.
                                        if (!isHighlighted) {
                                            MenuItem(
                                                text = Strings.Creditor.termination,
                                                textColor = MaterialTheme.colorScheme.error,
                                                onClick = {
                                                    menuExpanded.value = false
                                                    onTerminate()
                                                }
                                            )
                                        }
                                    }
                                }
                            )
                        }
                    }
                }

                // Missing amounts fall back in order. Repaid defaults to "0", remaining uses total
                // and then transactionPrice, and total uses transactionPrice. For example, with
                // remaining and total both null and transactionPrice "5000", the last two amounts
                // both become "5000".
                FundProgressSection(
                    borrower.repaidAmount ?: "0",
                    borrower.remainingRepayableAmount
                        ?: borrower.totalRepayableAmount
                        ?: borrower.transactionPrice,
                    borrower.totalRepayableAmount ?: borrower.transactionPrice,
                    spacing,
                    sizing,
                )

                // The check compares with true because the flag is nullable, so null counts as
                // disabled. Inside, a missing progress becomes 0, a missing status becomes an
                // empty string, and missing overdue days become 0. The two day counts are passed
                // through unchanged, even when they are null.
                if (borrower.repaymentScheduleEnabled == true) {
                    LoanStatusSection(
                        borrower.timeProgressPercent ?: 0,
                        borrower.repaymentScheduleStatus ?: "",
                        borrower.daysUntilNextPayment,
                        borrower.daysUntilFinalDue,
                        borrower.overdueDays ?: 0,
                        spacing,
                        sizing,
                    )
                }

                // All three conditions must hold. The last item, a highlighted card or a
                // non-expandable card gets no divider and no payment-request surface.
                if (!isLastItem && !isHighlighted && isExpandable) {
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.sdp,
                        color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f),
                    )

                    // The callback receives the borrower together with the shared menuExpanded
                    // state, so the handler can read or change whether this card's menu is open.
                    ClickableCardSurface(
                        spacing = spacing,
                        sizing = sizing,
                        onClick = { onPaymentRequest(borrower, menuExpanded) },
                    )
                }
            }
        }
    }
}
