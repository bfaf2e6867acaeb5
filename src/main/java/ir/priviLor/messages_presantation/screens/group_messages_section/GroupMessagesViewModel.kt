/*
 * Keeps the state of a fund's group message panel and turns UI events into state changes and calls
 * to the messages use cases. All input arrives through onEvent: draft edits update the
 * description, a send trims and submits the draft, a delete calls the delete use case, and a
 * dismiss clears the error. Each network call runs in viewModelScope and folds its result into a
 * success message, a server message shown as an error, or a fixed error string. Compose reads
 * state directly, and the private setter means only this class writes it.
 */
package ir.privilor.messages_presantation.screens.group_messages_section

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.privilor.core.util.UiText
import ir.privilor.messages_domain.model.request.add_messages.SendMessageRequest
import ir.privilor.messages_domain.model.request.delete_message.DeleteMessageRequest
import ir.privilor.messages_domain.use_case.MessagesUseCases
import ir.privilor.messages_presantation.R
import ir.privilor.messages_presantation.model.group_messages.GroupMessagesEvent
import ir.privilor.messages_presantation.model.group_messages.GroupMessagesState
import kotlinx.coroutines.launch
import javax.inject.Inject

/** A fund's group messages in fund details: sends the draft to the fund's members, deletes messages. */
@HiltViewModel
class GroupMessagesViewModel @Inject constructor(
    private val useCases: MessagesUseCases,
) : ViewModel() {

    var state by mutableStateOf(GroupMessagesState())
        private set

    fun onEvent(event: GroupMessagesEvent) {
        when (event) {
            is GroupMessagesEvent.OnChangeDescription -> state = state.copy(description = event.description)

            is GroupMessagesEvent.OnSendMessage -> {
                // Trimming first makes a whitespace-only draft count as empty. The trimmed text is
                // what gets sent, while the untrimmed draft stays in state until a successful send
                // clears it.
                val description = state.description.trim()
                // isSending is set before the coroutine starts, so a second tap while a send is in
                // flight returns here and sends nothing.
                if (description.isEmpty() || state.isSending) return
                // Clearing message drops the last success text, so a new result can't be confused
                // with the old one.
                state = state.copy(isSending = true, message = null)
                viewModelScope.launch {
                    // A group message has no destination user; the fund is its destination.
                    val result = useCases.sendMessage(SendMessageRequest(description, "-1", event.lotteryId, "", event.token))
                    // The first branch handles a server response: status false carries the
                    // server's text as the error. The second branch handles a failed call and uses
                    // a fixed resource string. state is read again after the call, so fields
                    // changed during the request are kept, except that a successful send empties
                    // the draft.
                    state = result.fold(
                        { if (it.status) state.copy(isSending = false, description = "", message = it.message)
                          else state.copy(isSending = false, operationError = UiText.DynamicString(it.message)) },
                        { state.copy(isSending = false, operationError = UiText.StringResource(R.string.something_went_wrong)) },
                    )
                }
            }

            is GroupMessagesEvent.OnDeleteMessage -> {
                // Deleting has no busy flag, so each delete event starts its own request. Only the
                // old success message is cleared here.
                state = state.copy(message = null)
                viewModelScope.launch {
                    val result = useCases.deleteMessage(DeleteMessageRequest(event.id, event.token))
                    state = result.fold(
                        { if (it.status) state.copy(message = it.message)
                          else state.copy(operationError = UiText.DynamicString(it.message)) },
                        { state.copy(operationError = UiText.StringResource(R.string.something_went_wrong)) },
                    )
                }
            }

            // Only this event sets operationError back to null, so an error stays in state until
            // the UI dismisses it.
            GroupMessagesEvent.OnDismissOperationError -> state = state.copy(operationError = null)
        }
    }
}
