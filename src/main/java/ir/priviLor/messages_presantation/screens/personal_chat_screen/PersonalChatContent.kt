/*
 * Lays out the personal chat screen. KeyboardAwareChatScreen gets ChatBottomBar as its bottom
 * content and a LazyColumn as its top content. The column fills the modifier it is handed. The
 * column uses reverseLayout, so the first item LazyMessagesContent emits is drawn at the bottom,
 * and the initial scroll position is at that bottom end. The list body is a remembered
 * LazyMessagesContent rather than an inline lambda.
 */
package ir.privilor.messages_presantation.screens.personal_chat_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import composables.ChatBottomBar
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.KeyboardAwareChatScreen
import ir.privilor.messages_presantation.model.personal_chat.PersonalChatState

@Composable
fun PersonalChatContent(
    paddingValues: PaddingValues,
    spacing: Spacing,
    state: PersonalChatState,
    title: String,
    sizing: Sizing,
    viewModel: PersonalChatViewModel,
    firstLong: Long,
    secondLong: Long,
    expandedState: MutableState<Boolean>
) {
    KeyboardAwareChatScreen(
        contentPadding = paddingValues,
        bottomContent = ChatBottomBar(
            state = state,
            viewModel = viewModel,
            title = title
        ),
        topContent = { contentModifier ->
            LazyColumn(
                modifier = contentModifier.fillMaxSize(),
                reverseLayout = true,
                verticalArrangement = Arrangement.Top,
                content = remember(spacing, state, title, sizing, viewModel, firstLong, secondLong) {
                    LazyMessagesContent(
                        state = state,
                        spacing = spacing,
                        userName = title,
                        sizing = sizing,
                        viewModel = viewModel,
                        firstLong = firstLong,
                        secondLong = secondLong,
                        expandedState = expandedState
                    )
                }
            )
        }
    )
}
