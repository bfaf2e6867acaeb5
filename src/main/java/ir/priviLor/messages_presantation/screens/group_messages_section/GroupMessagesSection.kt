/*
 * Draws a fund's group messages inside fund details and feeds the user's actions to
 * GroupMessagesViewModel. GroupMessagesSection lays out a weighted list area, holding either the
 * message list or the empty content, above the optional input field. It also shows the view
 * model's operation error in a snackbar, and turns a delete chosen in any row into an
 * OnDeleteMessage event through the shared deleteTarget state. TextFieldValueToText adds the
 * footer and one MessageItem per message to the list. MessageItem draws a bubble whose long press
 * opens a copy and delete menu. The overloads that take a Composer and an Int run these
 * composables through casts, and the class at the end puts a copied message on the clipboard.
 */
package ir.privilor.messages_presantation.screens.group_messages_section

import android.content.ClipData
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.dravivia.sdpcompose.sdp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ir.privilor.consultation_presentation.ui.section.chat.componnets.ChatInputField
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.MoreVertItem
import ir.privilor.core_ui.components.StyledDropdownMenu
import ir.privilor.messages_domain.model.Messages
import ir.privilor.messages_presantation.R
import ir.privilor.messages_presantation.model.group_messages.GroupMessagesEvent

/**
 * The fund's group messages in fund details: [messages] (the details' page of them, newest first)
 * with [emptyContent] while there are none, the draft's input while [canSendMessage], and the
 * operation error. A member deletes own messages, a fund manager ([canManage]) any. A success of
 * the view model's send or delete changes its state's message, on which fund details reload.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun GroupMessagesSection(
    modifier: Modifier?,
    nestedScrollConnection: NestedScrollConnection,
    viewModel: GroupMessagesViewModel,
    canSendMessage: Boolean,
    draggableState: DraggableState,
    listState: LazyListState,
    onRefresh: () -> Unit,
    messages: List<Messages>,
    emptyContent: @Composable () -> Unit,
    lotteryId: String,
    phone: String,
    token: String,
    canManage: Boolean,
    snackbarHostState: SnackbarHostState,
    bottomContent: @Composable () -> Unit,
) {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    val context = LocalContext.current
    val state = viewModel.state
    // The message whose delete was asked (gestures/d.kt kind 12): sent with the token, then cleared.
    val deleteTarget = remember { mutableStateOf("") }
    // Keyed on the pending id: setting one starts the effect, which sends the delete and then
    // resets the value to an empty string. That restarts the effect with an empty key, which does
    // nothing. Because the key passes through the empty string in between, deleting the same id
    // again still fires.
    LaunchedEffect(deleteTarget.value) {
        if (deleteTarget.value.isNotEmpty()) {
            viewModel.onEvent(GroupMessagesEvent.OnDeleteMessage(deleteTarget.value, token))
            deleteTarget.value = ""
        }
    }
    // showSnackbar suspends until the snackbar goes away, so DismissErrorAction runs only
    // afterwards. A new error changes the key and cancels this run, which also dismisses the
    // snackbar on screen.
    LaunchedEffect(state.operationError) {
        state.operationError?.let {
            snackbarHostState.showSnackbar(it.asString(context))
            DismissErrorAction(viewModel, 0).invoke()
        }
    }
    // A null modifier falls back to a plain Modifier.
    Column((modifier ?: Modifier).fillMaxWidth()) {
        if (messages.isEmpty()) {
            // The empty content takes the same weighted box as the list, so the input field stays
            // at the bottom either way.
            Box(Modifier.weight(1f).fillMaxWidth()) { emptyContent() }
        } else {
            // The list is the first commit's MessagesListContent (a reversed lazy list under the nested scroll).
            Box(Modifier.weight(1f).fillMaxWidth()) {
                // The messages are copied into an ArrayList, and the two bubble colours are passed
                // as ARGB ints widened to Long. The built content runs at once with the current
                // composer.
                MessagesListContent(
                    nestedScrollConnection, 0f, 0f, listState, spacing, ArrayList(messages), phone, sizing, viewModel,
                    MaterialTheme.colorScheme.primaryContainer.toArgb().toLong(),
                    MaterialTheme.colorScheme.surfaceVariant.toArgb().toLong(),
                    canManage, bottomContent as (Composer, Int) -> Unit, deleteTarget,
                )(currentComposer, 0)
            }
        }
        // Without send rights the field is absent rather than disabled. Its text is the state's
        // description, and it shows loading while a send is in flight.
        if (canSendMessage) {
            ChatInputField(
                isEnabled = true,
                isLoading = state.isSending,
                input = state.description,
                onInputChange = { viewModel.onEvent(GroupMessagesEvent.OnChangeDescription(it)) },
                onSend = { viewModel.onEvent(GroupMessagesEvent.OnSendMessage(lotteryId, token)) },
                modifier = Modifier.padding(spacing.small.sdp),
            )
        }
    }
}

/** [GroupMessagesSection] with a plain JVM signature, for the compiled restart lambda. */
@Suppress("UNCHECKED_CAST")
fun GroupMessagesSection(
    modifier: Modifier?, nestedScrollConnection: NestedScrollConnection, viewModel: GroupMessagesViewModel,
    canSendMessage: Boolean, draggableState: DraggableState, listState: LazyListState, onRefresh: () -> Unit,
    messages: List<Messages>, emptyContent: (Composer, Int) -> Any?, lotteryId: String, phone: String, token: String,
    canManage: Boolean, snackbarHostState: SnackbarHostState, bottomContent: (Composer, Int) -> Any?,
    composer: Composer, changed: Int,
) {
    // At runtime a composable lambda with no arguments is a function of a Composer and an Int.
    // This cast, and the casts of emptyContent and bottomContent, rely on that.
    val content: @Composable () -> Unit = {
        GroupMessagesSection(modifier, nestedScrollConnection, viewModel, canSendMessage, draggableState, listState,
            onRefresh, messages, emptyContent as @Composable () -> Unit, lotteryId, phone, token, canManage,
            snackbarHostState, bottomContent as @Composable () -> Unit)
    }
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/**
 * The list's items (a LazyColumn's content): each message's row through [MessageItem], own ones
 * (sent from [phone]) on the end side in [ownColor], the others' in [otherColor] under the sender's
 * name, then [footer]. A delete from a row's menu goes into [deleteTarget].
 */
class TextFieldValueToText(
    private val items: List<Messages>,
    private val spacing: Spacing,
    private val phone: String,
    private val sizing: Sizing,
    private val viewModel: GroupMessagesViewModel,
    private val ownColor: Long,
    private val otherColor: Long,
    private val canManage: Boolean,
    private val deleteTarget: MutableState<String>,
    private val footer: @Composable () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The footer is the first item, ahead of every message, and has no key.
        scope.item { footer() }
        // Keys are message ids, which must be unique; keyed rows keep their remembered menu state
        // when messages are added or removed.
        scope.items(items.size, key = { items[it].id }) { index ->
            val message = items[index]
            // A message counts as the user's own only when its phone equals the given phone; such
            // messages are end-aligned in the own colour.
            val isFromMe = message.phone == phone
            val menuExpanded = remember { mutableStateOf(false) }
            Row(
                Modifier.fillMaxWidth().padding(horizontal = spacing.medium.sdp, vertical = spacing.small.sdp),
                horizontalArrangement = if (isFromMe) Arrangement.End else Arrangement.Start,
            ) {
                // Delete is offered for the user's own messages, and for every message when
                // canManage is set. The long press opens the menu, and a chosen delete writes the
                // message id into deleteTarget.
                MessageItem(
                    isFromMe, message, if (isFromMe) ownColor else otherColor,
                    MaterialTheme.colorScheme.onSurface.toArgb().toLong(), spacing, menuExpanded.value,
                    isFromMe || canManage, { expanded: Boolean -> menuExpanded.value = expanded },
                    { menuExpanded.value = true }, { deleteTarget.value = message.id }, Modifier,
                )
            }
        }
    }
}

/**
 * One group message's bubble (the sender's name over the text when [isFromMe] is false); a long
 * press runs [onLongClick], and the open menu ([menuExpanded]) offers the copy, and the delete when [canDelete].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessageItem(
    isFromMe: Boolean,
    message: Messages,
    backgroundColor: Long,
    textColor: Long,
    spacing: Spacing,
    menuExpanded: Boolean,
    canDelete: Boolean,
    onMenuExpandedChange: (Boolean) -> Unit,
    onLongClick: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier,
) {
    Box(modifier) {
        // Bubbles are capped at twelve icon sizes wide; with an icon size of 24 that is 288 sdp.
        // The Long colour goes back through toInt, which restores the ARGB bits, because an opaque
        // colour's negative toArgb value survives the widening to Long unchanged. onClick is
        // empty, so a plain tap does nothing and only the long press acts.
        Column(
            Modifier.widthIn(max = (LocalSizing.current.icon * 12).sdp)
                .background(Color(backgroundColor.toInt()), RoundedCornerShape(spacing.medium.sdp))
                .combinedClickable(onLongClick = onLongClick, onClick = {})
                .padding(spacing.medium.sdp),
        ) {
            if (!isFromMe) {
                // The name is trimmed, so a blank last name leaves no trailing space.
                Text("${message.firstName} ${message.lastName}".trim(), color = Color(textColor.toInt()),
                    style = MaterialTheme.typography.labelSmall)
            }
            Text(message.description, color = Color(textColor.toInt()))
        }
        val clipboard = LocalClipboardManager.current
        val scope = rememberCoroutineScope()
        // Dismissing the menu asks the caller to set its expanded flag to false, because the
        // menu's state lives in the list row.
        StyledDropdownMenu(menuExpanded, { onMenuExpandedChange(false) }) {
            MoreVertItem(title = stringResource(R.string.copy), iconContentDescription = stringResource(R.string.copy),
                icon = Icons.Filled.ContentCopy, onClick = CopyMessageAction(onMenuExpandedChange, scope, message, clipboard))
            if (canDelete) {
                MoreVertItem(title = stringResource(R.string.delete), iconContentDescription = stringResource(R.string.delete), icon = Icons.Filled.Delete) {
                    // The menu is closed first, so the row's menu is not left open while the
                    // delete is handed up.
                    onMenuExpandedChange(false)
                    onDelete()
                }
            }
        }
    }
}

/** [MessageItem] with a plain JVM signature, for the compiled restart lambda. */
@Suppress("UNCHECKED_CAST")
fun MessageItem(
    isFromMe: Boolean, message: Messages, backgroundColor: Long, textColor: Long, spacing: Spacing,
    menuExpanded: Boolean, canDelete: Boolean, onMenuExpandedChange: (Boolean) -> Unit, onLongClick: () -> Unit,
    onDelete: () -> Unit, modifier: Modifier, composer: Composer, changed: Int,
) {
    // Wraps the composable MessageItem in a lambda and runs it with the given composer and change
    // mask, in the same way as the section's overload.
    val content: @Composable () -> Unit = {
        MessageItem(isFromMe, message, backgroundColor, textColor, spacing, menuExpanded, canDelete,
            onMenuExpandedChange, onLongClick, onDelete, modifier)
    }
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/** [modifier] with [bottom] dp of bottom padding, a plain JVM signature for MessagesListContent's Java body. */
fun bottomPadding(modifier: Modifier, bottom: Float): Modifier = modifier.padding(bottom = bottom.dp)

/** The copy item's launched block (CopyMessageAction's): the message's text onto the clipboard. */
class `GroupMessagesSectionKt$MessageItemContent$2$4$2$2$1$1`(
    private val messages: Messages,
    private val clipboard: ClipboardManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // Copies only the message text, as a plain-text clip labelled "group_message_copy", and
        // returns without suspending.
        clipboard.setClip(ClipEntry(ClipData.newPlainText("group_message_copy", messages.description)))
        return Unit
    }
}
