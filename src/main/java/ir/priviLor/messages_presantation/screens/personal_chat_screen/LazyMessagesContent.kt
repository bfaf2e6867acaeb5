/*
 * Describes the chat's lazy list as a function object over LazyListScope. It always emits one
 * header item first. It then emits one item per message, rendered by MessageItemContent, but only
 * when the state holds a messages response. Because it is a class holding its arguments,
 * PersonalChatContent can remember a single instance and pass it as the LazyColumn content.
 */
package ir.privilor.messages_presantation.screens.personal_chat_screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import ir.priviLor.familybank.ui.screen.plans.PlanListItemContent
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.messages_presantation.model.personal_chat.PersonalChatState

class LazyMessagesContent(
    private val state: PersonalChatState,
    private val spacing: Spacing,
    private val userName: String,
    private val sizing: Sizing,
    private val viewModel: PersonalChatViewModel,
    private val firstLong: Long,
    private val secondLong: Long,
    private val expandedState: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // In PersonalChatContent's reversed layout, this first item sits at the bottom of the
        // list.
        scope.item(content = PlanListItemContent(spacing = spacing))
        state.getMessagesResponse?.let { response ->
            val items = response.messages.toList()
            scope.items(
                count = items.size,
                itemContent = MessageItemContent(
                    items = items,
                    userName = userName,
                    spacing = spacing,
                    sizing = sizing,
                    viewModel = viewModel,
                    firstMessageId = firstLong,
                    secondMessageId = secondLong,
                    expandedState = expandedState
                )
            )
        }
    }
}
