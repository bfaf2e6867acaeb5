/*
 * Builds the chat app bar's overflow menu. An icon button sets menuExpanded, which shows a styled
 * dropdown with one delete entry. Choosing that entry clears menuExpanded and sets
 * showDeleteDialog. Both flags are MutableState objects owned by the caller, so the caller decides
 * what happens when showDeleteDialog becomes true.
 */
package ir.privilor.messages_presantation.screens.personal_chat_screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import ir.privilor.core_ui.components.MoreVertItem
import ir.privilor.core_ui.components.StyledDropdownMenu
import ir.privilor.messages_presantation.R

@Composable
fun RowScope.ChatAppBarActions(
    menuExpanded: MutableState<Boolean>,
    showDeleteDialog: MutableState<Boolean>
) {
    IconButton(
        onClick = { menuExpanded.value = true },
        content = moreVertIcon
    )
    // The menu is visible while menuExpanded is true, and the callback given as the second
    // argument sets it back to false.
    StyledDropdownMenu(menuExpanded.value, { menuExpanded.value = false }) {
        ChatMenuItems(menuExpanded, showDeleteDialog)
    }
}

@Composable
fun ColumnScope.ChatMenuItems(
    menuExpanded: MutableState<Boolean>,
    showDeleteDialog: MutableState<Boolean>
) {
    MoreVertItem(
        icon = Icons.Filled.Delete,
        title = stringResource(R.string.delete_chat),
        iconContentDescription = stringResource(R.string.delete_chat),
        onClick = {
            menuExpanded.value = false
            showDeleteDialog.value = true
        }
    )
}
