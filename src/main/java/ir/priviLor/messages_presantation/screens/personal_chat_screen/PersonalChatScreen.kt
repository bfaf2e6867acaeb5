/*
 * Shows one personal chat and connects its UI to PersonalChatViewModel through PersonalChatEvent
 * values. PersonalChatScreen starts the chat whenever phone or token changes, forwards the view
 * model's one-off events to navigation and the snackbar, and hosts the app bar, the delete
 * confirmation and, for the support contact, the support dialog. MessageItemContent builds one
 * lazy-list row by index, and ChatMessageItem draws its bubble and long-press menu. Delete and
 * retry go back to the view model as events. PersonalChatAction wraps the send event in a plain
 * function object.
 */
package ir.privilor.messages_presantation.screens.personal_chat_screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.ComposableSlotLambda
import ir.dravivia.sdpcompose.sdp
import ir.privilor.consultation_presentation.ui.section.chat.componnets.MessageMarkdownLambda
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.StyledDropdownMenu
import ir.privilor.lottery_fund_presentation.components.DisplayAlertDialog
import ir.privilor.messages_domain.model.request.get_messages.GetMessagesRequest
import ir.privilor.messages_domain.model.response.Message
import ir.privilor.messages_presantation.R
import ir.privilor.messages_presantation.components.SupportOnlineAlertDialog
import ir.privilor.messages_presantation.model.personal_chat.PersonalChatEvent

/**
 * One personal chat, written from its route's call (familybank PersonalChatContent) and the compiled
 * restart lambda's parameters: sets the send request, loads the chat and polls it every
 * [chatInterval] seconds, shows the app bar (back, delete chat) over PersonalChatContent, and, in the
 * support's chat, the support-online dialog with its how-to-use and AI-assistant actions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PersonalChatScreen(
    viewModel: PersonalChatViewModel?,
    isDark: Boolean,
    chatInterval: Int?,
    supportMessage: String,
    supportPhone: String,
    phone: String,
    userPhone: String,
    name: String,
    showPhone: Boolean,
    token: String,
    isOnlineSupport: Boolean,
    snackbarHostState: SnackbarHostState,
    onHowToUseClick: () -> Unit,
    onAiAssistantClick: () -> Unit,
    navigateUp: () -> Unit,
) {
    // A view model passed in wins. Otherwise hiltViewModel supplies one from the current
    // ViewModelStoreOwner, so recompositions get the same instance.
    val vm = viewModel ?: hiltViewModel<PersonalChatViewModel>()
    val context = LocalContext.current
    // Remembered once and passed to both the app bar actions and the content, so both share one
    // flag.
    val menuExpanded = remember { mutableStateOf(false) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    // This is only the initial value. The dialog opens on first composition when the chat is with
    // the support phone and the user is not that phone. Because it is remembered, later phone
    // changes don't reopen it.
    val showSupportDialog = remember { mutableStateOf(phone == supportPhone && phone != userPhone) }
    // The send request is set before messages are requested, so sending works as soon as the chat
    // loads. Both events run again when phone or token changes. chatInterval is passed through and
    // may be null.
    LaunchedEffect(phone, token) {
        vm.onEvent(PersonalChatEvent.OnSetSendMessageRequest(phone, token))
        vm.onEvent(PersonalChatEvent.OnGetMessages(GetMessagesRequest("-1", phone, token), chatInterval))
    }
    // Collection lasts as long as the composition and restarts if the view model instance changes.
    // showSnackbar suspends until the snackbar is gone, so later events wait behind it.
    LaunchedEffect(vm) {
        vm.eventFlow.collect { event ->
            when (event) {
                is UiEvent.NavigateUp -> navigateUp()
                is UiEvent.ShowSnackBar -> snackbarHostState.showSnackbar(event.message.asString(context))
                else -> {}
            }
        }
    }
    // Each colour's value is a packed ULong. toLong passes its bits to the content, and
    // MessageItemContent turns them back with toULong, so the colour comes through unchanged.
    val colors = MaterialTheme.colorScheme
    // Back is sent as OnBackClicked instead of calling navigateUp directly, so leaving happens
    // when the view model emits NavigateUp.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(if (showPhone) "$name $phone" else name) },
                navigationIcon = { IconButton(onClick = { vm.onEvent(PersonalChatEvent.OnBackClicked) }, content = backIcon) },
                actions = { ChatAppBarActions(menuExpanded, showDeleteDialog) },
            )
        },
    ) { padding ->
        PersonalChatContent(
            padding, LocalSpacing.current, vm.state, name, LocalSizing.current, vm,
            colors.primaryContainer.value.toLong(), colors.surfaceVariant.value.toLong(), menuExpanded
        )
    }
    // The dialog is always composed and shown through visible. Confirming hides it first, then
    // asks the view model to delete the chat with this phone.
    DisplayAlertDialog(
        visible = showDeleteDialog.value,
        title = stringResource(R.string.delete_chat),
        description = stringResource(R.string.delete_chat),
        onCloseClicked = { showDeleteDialog.value = false },
        onYesClicked = {
            showDeleteDialog.value = false
            vm.onEvent(PersonalChatEvent.OnDeleteConversation(phone))
        },
        yesTitle = stringResource(R.string.delete),
        noTitle = stringResource(R.string.cancel),
        showNo = true,
        onNoClicked = { showDeleteDialog.value = false },
        isDark = isDark,
    )
    // Dismissing and sending a message both only close the dialog. How-to-use and AI assistant go
    // to the caller's lambdas and leave it open. enabled follows isOnlineSupport.
    if (showSupportDialog.value) {
        SupportOnlineAlertDialog(
            enabled = isOnlineSupport,
            title = supportMessage,
            headerIconPainter = painterResource(R.drawable.ic_dashboard_support),
            disabledHeaderIconPainter = painterResource(R.drawable.ic_dashboard_support),
            onDismissRequest = { showSupportDialog.value = false },
            onSendMessageClick = { showSupportDialog.value = false },
            onHowToUseClick = onHowToUseClick,
            onAiAssistantClick = onAiAssistantClick,
        )
    }
}

/**
 * The chat's rows as a lazy list's item content: a message's bubble (its own on the end side,
 * coloured [firstMessageId], the other user's [secondMessageId]); a long press opens its menu (copy,
 * delete), a tap on a message that failed to send sends it again.
 */
fun MessageItemContent(
    items: List<Message>,
    userName: String,
    spacing: Spacing,
    sizing: Sizing,
    viewModel: PersonalChatViewModel,
    firstMessageId: Long,
    secondMessageId: Long,
    expandedState: MutableState<Boolean>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val message = items[index]
    val isFromMe = message.status != "received"
    Row(
        Modifier.fillMaxWidth().padding(horizontal = spacing.medium.sdp, vertical = spacing.small.sdp),
        horizontalArrangement = if (isFromMe) Arrangement.End else Arrangement.Start,
    ) {
        // Every status except "received" counts as the user's own, so sent and failed messages
        // align to the end. The bubble colour is rebuilt from the Long bits. Retry and delete both
        // target this row's message id.
        ChatMessageItem(
            Modifier, isFromMe, message, spacing, sizing,
            Color(if (isFromMe) firstMessageId.toULong() else secondMessageId.toULong()),
            onRetry = { viewModel.onEvent(PersonalChatEvent.OnRetryMessage(message.id)) },
        ) {
            // The chat's phone is read from the stored request when delete is clicked. If no
            // request is set yet, it is empty.
            viewModel.onEvent(PersonalChatEvent.OnDeleteMessage(message.id, viewModel.state.getMessagesRequest?.destinationPhone.orEmpty()))
        }
    }
}

/** One message's bubble and its long-press menu; [onDelete] deletes it, a tap on a failed one runs [onRetry]. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChatMessageItem(
    modifier: Modifier,
    isFromMe: Boolean,
    message: Message,
    spacing: Spacing,
    sizing: Sizing,
    bubbleColor: Color,
    onRetry: () -> Unit,
    onDelete: () -> Unit,
) {
    // Each bubble remembers its own menu flag, so opening one menu leaves the others closed.
    val menuExpanded = remember { mutableStateOf(false) }
    val clipboard = LocalClipboardManager.current
    val scope = rememberCoroutineScope()
    // A message with status "local_failed" gets the error colour, and only such a message reacts
    // to a plain tap, by retrying.
    val failed = message.status == "local_failed"
    Box(modifier) {
        // The bubble width is capped at twelve icon sizes; a long press opens the menu for any
        // message.
        Box(
            Modifier.widthIn(max = (sizing.icon * 12).sdp)
                .background(if (failed) MaterialTheme.colorScheme.errorContainer else bubbleColor, RoundedCornerShape(spacing.medium.sdp))
                .combinedClickable(
                    onLongClick = { menuExpanded.value = true },
                    onClick = { if (failed) onRetry() },
                ),
        ) {
            // The text is the first commit's markdown bubble text, MessageMarkdownLambda kind 1 (a messages-domain message).
            MessageMarkdownLambda(1, MaterialTheme.colorScheme.onSurface.value.toLong(), message).invoke(currentComposer, 1)
        }
        // The menu's items are the first commit's body, app/ui ComposableSlotLambda case 3: delete (own messages only)
        // and the second item (ChatMessageActionLambda: the text onto the clipboard).
        val items = remember(isFromMe, message, onDelete, clipboard, scope) {
            // The menu content is rebuilt only when one of the remember keys changes. menuExpanded
            // is remembered in the same scope, so it stays the same object.
            ComposableSlotLambda(isFromMe, onDelete, scope, message, clipboard, menuExpanded, 3)
        }
        // The cast gives StyledDropdownMenu its ColumnScope content type. Dismissing outside the
        // menu resets the shared flag.
        StyledDropdownMenu(menuExpanded.value, { menuExpanded.value = false }, content = items as @Composable ColumnScope.() -> Unit)
    }
}

/** The chat's actions as one class (kind 0: send the draft as a message under [chatId]). */
class PersonalChatAction(
    private val viewModel: PersonalChatViewModel,
    private val chatId: String,
    private val kind: Int,
) : () -> Unit {
    /**
     * Each instance runs the branch chosen by its kind.
     */
    override fun invoke() {
        when (kind) {
            // Kind 0 sends the draft under chatId; any other kind does nothing.
            0 -> viewModel.onEvent(PersonalChatEvent.OnSendMessage(chatId))
        }
    }
}
