/*
 * Lays out one member's card on a fund's details screen: the name and an optional phone line
 * beside leading and trailing decorations, an overflow button with a dropdown of member actions
 * for managers, and a footer action for removable members. What shows is decided only by the
 * boolean flags the caller passes. A single MutableState, menuExpanded, is shared by the
 * long-press, the overflow button, the dropdown's dismiss and every menu item, which closes it
 * after running its callback. The footer hands the member and that same state to onMemberAction.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.StyledDropdownMenu
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Member

/**
 * menuExpanded is owned by the caller, so the menu stays open or closed only as long as the caller
 * keeps that state object. Sizing and spacing supply plain scale values that are converted with
 * sdp throughout.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun ColumnScope.LotteryFundMemberCardContent(
    member: Member,
    memberName: String,
    canManage: Boolean,
    isSelf: Boolean,
    isReadOnly: Boolean,
    isDeletable: Boolean,
    isCompact: Boolean,
    hasPhone: Boolean,
    canSendMail: Boolean,
    menuExpanded: MutableState<Boolean>,
    onProfileClick: () -> Unit,
    onMessageClick: () -> Unit,
    onMailClick: () -> Unit,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onCardClick: () -> Unit,
    onMemberAction: (Member, MutableState<Boolean>) -> Unit,
    sizing: Sizing,
    spacing: Spacing
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.extraLarge)
            .combinedClickable(
                onLongClick = {
                    if (canManage) {
                        // Long-press opens the same dropdown as the overflow button, but only for
                        // managers. For other viewers a long-press does nothing, while a tap still
                        // calls onCardClick.
                        menuExpanded.value = true
                    }
                },
                onClick = onCardClick
            )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing.extraLarge.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // In this file isCompact reaches only the leading and trailing decorations, so the
                // compact variant never changes the name or phone text.
                MemberLeadingContent(sizing = sizing, spacing = spacing, isCompact = isCompact)
                // This column is the Row's only weighted child, so it takes all the width left
                // after the leading content and the action column, whatever the fraction.
                Column(
                    modifier = Modifier.weight(0.5f),
                    verticalArrangement = Arrangement.spacedBy(spacing.extraSmall.sdp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The name is the inner Row's only weighted child, so it fills the width
                        // beside the trailing content and is cut to one ellipsized line.
                        Text(
                            text = memberName,
                            modifier = Modifier.weight(0.5f),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodySmall
                        )
                        MemberNameTrailingContent(sizing = sizing, spacing = spacing, isCompact = isCompact)
                    }
                    // The phone line shows when either flag is true. For example, hasPhone false
                    // with isDeletable true still prints member.phone.
                    if (hasPhone || isDeletable) {
                        Text(
                            text = member.phone,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelLarge
                        )
                    }
                }

                // Without manage rights the whole action column is absent, and the weighted name
                // column widens to fill the row.
                if (canManage) {
                    Column(
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The theme color's packed value is passed here, and
                        // LotteryFundActionButton rebuilds it into a Color.
                        LotteryFundActionButton(
                            vector = Icons.Filled.MoreVert,
                            onClick = { menuExpanded.value = true },
                            tint = MaterialTheme.colorScheme.onSurfaceVariant.value
                        )
                        if (canManage) {
                            // In read-only mode the dropdown still opens for managers, but
                            // MemberActionsMenu receives canManage false, so it can show only the
                            // mail item.
                            StyledDropdownMenu(
                                expanded = menuExpanded.value,
                                onDismissRequest = { menuExpanded.value = false },
                                content = {
                                    MemberActionsMenu(
                                        canManage = canManage && !isReadOnly,
                                        onProfileClick = onProfileClick,
                                        onMessageClick = onMessageClick,
                                        canSendMail = canSendMail,
                                        onMailClick = onMailClick,
                                        isSelf = isSelf,
                                        member = member,
                                        onEditClick = onEditClick,
                                        isDeletable = isDeletable,
                                        onDeleteClick = onDeleteClick,
                                        menuExpanded = menuExpanded
                                    )
                                }
                            )
                        }
                    }
                }
            }

            // The footer shows only for another member who can be removed, outside read-only mode.
            // Unlike the menu's delete item, it does not check canManage.
            if (!isSelf && !isReadOnly && isDeletable) {
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.sdp,
                    color = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)
                )
                // The footer never writes menuExpanded itself. It passes the member and the state
                // to onMemberAction, so any opening or closing is left to that handler.
                MemberCardFooter(
                    spacing = spacing,
                    sizing = sizing,
                    onClick = { onMemberAction(member, menuExpanded) }
                )
            }
        }
    }
}
