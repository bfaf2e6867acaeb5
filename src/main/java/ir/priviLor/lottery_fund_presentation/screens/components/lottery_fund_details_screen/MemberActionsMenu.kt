/*
 * Builds the entries of a member's dropdown menu, each shown only when its flags allow it. Every
 * entry wraps its callback in a remembered lambda that first runs the action and then sets
 * menuExpanded to false, so the menu closes after any choice. The profile, message, role and
 * delete entries all need canManage, while the mail entry depends only on canSendMail.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MailOutline
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Member
import ir.privilor.lottery_fund_presentation.R

@Composable
fun ColumnScope.MemberActionsMenu(
    canManage: Boolean,
    onProfileClick: () -> Unit,
    onMessageClick: () -> Unit,
    canSendMail: Boolean,
    onMailClick: () -> Unit,
    isSelf: Boolean,
    member: Member,
    onEditClick: () -> Unit,
    isDeletable: Boolean,
    onDeleteClick: () -> Unit,
    menuExpanded: MutableState<Boolean>
) {
    if (canManage) {
        MoreVertItemWithPainter(
            stringResource(R.string.show_user_profile),
            stringResource(R.string.show_user_profile_summary_message),
            painterResource(ir.privilor.core_ui.R.drawable.baseline_person_24),
            onClick = remember(onProfileClick) {
                {
                    // The action runs before the menu closes. The lambda is remembered with
                    // onProfileClick as its only key, so it keeps the menuExpanded object it was
                    // first built with until that callback changes.
                    onProfileClick()
                    menuExpanded.value = false
                }
            }
        )
    }
    if (canManage) {
        MoreVertItemWithPainter(
            stringResource(R.string.send_message_in_telegram),
            stringResource(R.string.send_message_in_telegram_summary),
            painterResource(ir.privilor.core_ui.R.drawable.outline_chat_24),
            onClick = remember(onMessageClick) {
                {
                    onMessageClick()
                    menuExpanded.value = false
                }
            }
        )
    }
    // Mail is gated only by canSendMail, so it can appear even when the card passed canManage
    // false because of read-only mode.
    if (canSendMail) {
        MoreVertItem(
            vector = Icons.Filled.MailOutline,
            title = stringResource(R.string.add_email),
            iconContentDescription = stringResource(R.string.add_email_summary_message),
            onClick = remember(onMailClick) {
                {
                    onMailClick()
                    menuExpanded.value = false
                }
            }
        )
    }
    // The role entry is hidden for the viewer's own row and whenever member.alias is exactly "1".
    // Any other alias leaves it visible.
    if (canManage && !isSelf && member.alias != "1") {
        MoreVertItem(
            vector = Icons.Filled.Edit,
            title = stringResource(R.string.change_role),
            iconContentDescription = stringResource(R.string.change_role_summery_message),
            onClick = remember(onEditClick) {
                {
                    onEditClick()
                    menuExpanded.value = false
                }
            }
        )
    }
    // Delete needs both canManage and isDeletable, whereas the card's footer checks isDeletable
    // without canManage.
    if (canManage && isDeletable) {
        MoreVertItem(
            vector = Icons.Filled.Delete,
            title = stringResource(R.string.remove_user),
            iconContentDescription = stringResource(R.string.remove_user_summery_message),
            onClick = remember(onDeleteClick) {
                {
                    onDeleteClick()
                    menuExpanded.value = false
                }
            }
        )
    }
}
