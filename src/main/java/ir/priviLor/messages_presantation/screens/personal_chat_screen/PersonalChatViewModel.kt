/*
 * Drives one chat screen. It keeps Compose-observed state holding the fetched conversation, a
 * separate list of optimistic messages that are still being sent or have failed, and the draft
 * send request. It pushes one-off UI events (snackbars, navigate up) through a channel. The screen
 * feeds PersonalChatEvent values into onEvent, which launches use-case calls in viewModelScope and
 * writes the results back into state. Outgoing messages appear at once under an id starting with
 * "local_" and are merged into the displayed list by mergeMessages until the server's copy
 * replaces them or they are marked failed. The view model also posts and receives
 * ConversationsEvent values over EventBus.
 */
package ir.privilor.messages_presantation.screens.personal_chat_screen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.privilor.core.event.ConversationsEvent
import ir.privilor.core.util.UiEvent
import ir.privilor.core.util.UiText
import ir.privilor.messages_domain.model.request.add_messages.SendMessageRequest
import ir.privilor.messages_domain.model.request.delete_conversation.DeleteConversationRequest
import ir.privilor.messages_domain.model.request.delete_message.DeleteMessageRequest
import ir.privilor.messages_domain.model.response.Message
import ir.privilor.messages_domain.use_case.MessagesUseCases
import ir.privilor.messages_presantation.R
import ir.privilor.messages_presantation.model.personal_chat.PersonalChatEvent
import ir.privilor.messages_presantation.model.personal_chat.PersonalChatState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

/**
 * Both dependencies come from Hilt. The EventBus instance is the one used for both posting and
 * subscribing, so it must be the same bus the rest of the screens use.
 */
@HiltViewModel
class PersonalChatViewModel @Inject constructor(
    private val useCases: MessagesUseCases,
    private val eventBus: EventBus,
) : ViewModel() {

    /**
     * Registration happens at construction so that onConversationEvent is live for the whole
     * lifetime of the view model. It is paired with unregister in onCleared.
     */
    init {
        eventBus.register(this)
    }

    /**
     * Holds the current fetch or polling loop, so that a new OnGetMessages can cancel it before
     * starting another one.
     */
    private var getMessagesJob: Job? = null

    /**
     * Only this class writes the state, and every change replaces the whole object via copy.
     * state.messages holds only optimistic entries; the list the screen shows is
     * getMessagesResponse.messages, which mergeMessages rebuilds.
     */
    var state by mutableStateOf(PersonalChatState())
        private set

    /**
     * A channel created with no capacity argument is rendezvous, so each send suspends until the
     * screen collects it. receiveAsFlow hands each event to one collector only.
     */
    private val eventChannel = Channel<UiEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Keeps the message's id and text, so a later OnRetryMessage can find it and resend the same
     * description. The merge that follows pushes the new status into the displayed list.
     */
    private fun markMessageFailed(messageId: String) {
        val updated = state.messages.map { msg ->
            if (msg.id == messageId) msg.copy(status = "local_failed") else msg
        }
        state = state.copy(messages = updated)
        mergeMessages()
    }

    /**
     * Without unregistering, the bus would keep delivering events to a cleared view model.
     */
    override fun onCleared() {
        eventBus.unregister(this)
    }

    /**
     * Removes any entry with the same id before prepending, so updating a message's status never
     * duplicates it. The optimistic list therefore stays newest-first.
     */
    private fun replaceMessage(newMessage: Message) {
        val currentList = state.messages.filter { it.id != newMessage.id }
        state = state.copy(messages = listOf(newMessage) + currentList)
        mergeMessages()
    }

    /**
     * Each branch either updates state synchronously or launches a coroutine in viewModelScope.
     * Network results are applied whenever they arrive, so results from overlapping sends and
     * deletes can land in any order.
     */
    fun onEvent(event: PersonalChatEvent) {
        when (event) {
            is PersonalChatEvent.OnGetMessages -> {
                state = state.copy(getMessagesRequest = event.getMessagesRequest)
                // A null interval means fetch once. A value such as 5 means refetch every 5
                // seconds until the job is cancelled.
                val intervalSeconds = event.pollIntervalSeconds
                getMessagesJob?.cancel()
                // The request is read back from state on every pass rather than captured. Only
                // OnGetMessages changes it, and that branch cancels this job first.
                getMessagesJob = viewModelScope.launch {
                    while (true) {
                        // Shows the spinner only until a response with status true has been
                        // stored. Example: on the first pass getMessagesResponse is null, null !=
                        // true gives loading true; once a successful response is stored, later
                        // polls refresh without the spinner.
                        state = state.copy(loading = state.getMessagesResponse?.status != true)
                        val request = state.getMessagesRequest
                        request?.let { req ->
                            useCases.getMessages(req)
                                .onSuccess { response ->
                                    state = state.copy(
                                        getMessagesResponse = response,
                                        loading = false
                                    )
                                    // Re-appends the optimistic messages that the fresh server
                                    // list does not yet contain, so pending or failed sends
                                    // survive each poll.
                                    mergeMessages(response.messages)
                                }
                                .onFailure {
                                    state = state.copy(loading = false)
                                    // Because the channel is rendezvous, the polling loop stays
                                    // suspended here until the screen collects the snackbar.
                                    eventChannel.send(
                                        element = UiEvent.ShowSnackBar(
                                            UiText.StringResource(R.string.something_went_wrong)
                                        )
                                    )
                                }
                        }
                        if (intervalSeconds == null) break
                        // Example: an interval of 3 becomes a 3000 ms delay between the end of one
                        // fetch and the start of the next.
                        delay(intervalSeconds * 1000L)
                    }
                }
            }

            is PersonalChatEvent.OnSetSendMessageRequest -> {
                // Seeds the draft from the event's destination phone and title, with the remaining
                // fields set to fixed values. The description is filled in later by
                // OnChangeDescription.
                state = state.copy(
                    sendMessageRequest = SendMessageRequest(
                        "",
                        event.destinationPhone,
                        "-1",
                        "",
                        event.title
                    )
                )
            }

            is PersonalChatEvent.OnChangeDescription -> {
                // Text of 2000 characters or more is dropped and the previous draft stays, so the
                // limit is 1999 characters. Example: pasting 2000 characters leaves the field
                // unchanged. If no draft exists yet, the request stays null.
                if (event.description.length < 2000) {
                    state = state.copy(
                        sendMessageRequest = state.sendMessageRequest?.copy(description = event.description)
                    )
                }
            }

            is PersonalChatEvent.OnSendMessage -> {
                val parentId = event.parentId
                val rawDescription = state.sendMessageRequest?.description.orEmpty()
                // Whitespace-only drafts are ignored, with no optimistic message created and no
                // network call.
                if (rawDescription.isBlank()) return

                // The trimmed copy is taken before the draft is cleared below, so the coroutine
                // sends the text the user typed, not the emptied field. With no draft request the
                // send is abandoned.
                val requestSnapshot = state.sendMessageRequest?.copy(
                    description = rawDescription.trim()
                ) ?: return

                // The "local_" prefix is how mergeMessages, OnDeleteMessage and the retry flow
                // tell client-only messages from server ones. Millis plus nanoTime keeps ids apart
                // for sends within the same millisecond.
                val localId = "local_${System.currentTimeMillis()}_${System.nanoTime()}"
                // The date is whole seconds as a string; for example, 12345678 ms becomes "12345".
                val optimisticMessage = Message(
                    conversationId = "-1",
                    date = (System.currentTimeMillis() / 1000).toString(),
                    description = requestSnapshot.description,
                    id = localId,
                    parentId = parentId,
                    status = "local_pending",
                    title = ""
                )

                // Shows the message immediately. If getMessagesResponse is still null,
                // mergeMessages returns early and it is only kept in state.messages until a fetch
                // succeeds.
                replaceMessage(optimisticMessage)
                state = state.copy(
                    sendMessageRequest = state.sendMessageRequest?.copy(description = "")
                )

                // Only localId and requestSnapshot are captured, so edits to the draft after this
                // point do not affect this send.
                viewModelScope.launch {
                    useCases.sendMessage(requestSnapshot)
                        .onSuccess { response ->
                            if (response.status) {
                                state = state.copy(sendMessageResponse = response)
                                // A successful status without a newMessage is treated as a failure
                                // by the run branch below.
                                response.newMessage?.let { newMsg ->
                                    val serverMessage = Message(
                                        conversationId = newMsg.conversationId,
                                        date = newMsg.date,
                                        description = newMsg.description,
                                        id = newMsg.id,
                                        parentId = newMsg.parentId,
                                        status = newMsg.status,
                                        title = newMsg.title
                                    )
                                    // Drops the optimistic copy first. The merge inside
                                    // removeMessage rebuilds the displayed list without it, and
                                    // then the server copy is prepended.
                                    removeMessage(localId)
                                    // The id check stops a duplicate if a poll already brought the
                                    // server copy in between the send and its reply.
                                    state.getMessagesResponse?.let { current ->
                                        if (current.messages.none { it.id == serverMessage.id }) {
                                            state = state.copy(
                                                getMessagesResponse = current.copy(
                                                    messages = listOf(serverMessage) + current.messages
                                                )
                                            )
                                        }
                                    }
                                    // This view model's own subscriber ignores this event, since
                                    // it handles only OnNewMessageReceive, so posting it does not
                                    // trigger a refetch here.
                                    eventBus.post(ConversationsEvent.OnNewMessageSend)
                                } ?: run {
                                    markMessageFailed(localId)
                                    eventChannel.send(
                                        UiEvent.ShowSnackBar(
                                            UiText.StringResource(R.string.new_conversation_failed)
                                        )
                                    )
                                }
                            } else {
                                // The optimistic entry stays visible with "local_failed" so the
                                // user can retry or delete it.
                                markMessageFailed(localId)
                                eventChannel.send(
                                    UiEvent.ShowSnackBar(
                                        UiText.StringResource(R.string.new_conversation_failed)
                                    )
                                )
                            }
                        }
                        .onFailure {
                            // Covers transport or use-case errors, as opposed to a server reply
                            // with status false, hence the different message.
                            markMessageFailed(localId)
                            eventChannel.send(
                                UiEvent.ShowSnackBar(
                                    UiText.StringResource(R.string.something_went_wrong)
                                )
                            )
                        }
                }
            }

            is PersonalChatEvent.OnRetryMessage -> {
                // Looks only in the optimistic list, so only local messages can be retried; an
                // unknown id does nothing.
                val failedMessage = state.messages.find { it.id == event.messageId } ?: return
                // Destination and other fields come from the current draft request, not from the
                // failed message. Only the description is taken from the failed message.
                val requestSnapshot = state.sendMessageRequest?.copy(
                    description = failedMessage.description
                ) ?: return

                // The retried message keeps its original local id, so the removeMessage and
                // markMessageFailed calls below act on the same entry.
                replaceMessage(failedMessage.copy(status = "local_pending"))

                viewModelScope.launch {
                    useCases.sendMessage(requestSnapshot)
                        .onSuccess { response ->
                            if (response.status) {
                                state = state.copy(sendMessageResponse = response)
                                response.newMessage?.let { newMsg ->
                                    val serverMessage = Message(
                                        conversationId = newMsg.conversationId,
                                        date = newMsg.date,
                                        description = newMsg.description,
                                        id = newMsg.id,
                                        parentId = newMsg.parentId,
                                        status = newMsg.status,
                                        title = newMsg.title
                                    )
                                    // Removes the retried local entry before the server copy is
                                    // prepended, mirroring the send flow.
                                    removeMessage(event.messageId)
                                    state.getMessagesResponse?.let { current ->
                                        if (current.messages.none { it.id == serverMessage.id }) {
                                            state = state.copy(
                                                getMessagesResponse = current.copy(
                                                    messages = listOf(serverMessage) + current.messages
                                                )
                                            )
                                        }
                                    }
                                    // Posted once per successful retry, like a normal send.
                                    eventBus.post(ConversationsEvent.OnNewMessageSend)
                                } ?: run {
                                    markMessageFailed(event.messageId)
                                    eventChannel.send(
                                        UiEvent.ShowSnackBar(
                                            UiText.StringResource(R.string.new_conversation_failed)
                                        )
                                    )
                                }
                            } else {
                                markMessageFailed(event.messageId)
                                eventChannel.send(
                                    UiEvent.ShowSnackBar(
                                        UiText.StringResource(R.string.new_conversation_failed)
                                    )
                                )
                            }
                        }
                        .onFailure {
                            markMessageFailed(event.messageId)
                            eventChannel.send(
                                UiEvent.ShowSnackBar(
                                    UiText.StringResource(R.string.something_went_wrong)
                                )
                            )
                        }
                }
            }

            is PersonalChatEvent.OnBackClicked -> {
                // Launched because send suspends until the screen collects the navigation event.
                viewModelScope.launch { eventChannel.send(element = UiEvent.NavigateUp) }
            }

            is PersonalChatEvent.OnAddMessage -> {}

            is PersonalChatEvent.OnDeleteMessage -> {
                // Local messages were never stored on the server, so they are only dropped from
                // state and no loading flag is set.
                if (event.messageId.startsWith("local_")) {
                    removeMessage(event.messageId)
                    return
                }
                // Server deletions toggle the shared loading flag, which a running poll may also
                // change.
                viewModelScope.launch {
                    state = state.copy(loading = true)
                    // The token is reused from the fetch request, falling back to an empty string
                    // when no fetch has been made.
                    useCases.deleteMessage(
                        DeleteMessageRequest(
                            id = event.messageId,
                            token = state.getMessagesRequest?.token.orEmpty(),
                        )
                    ).onSuccess { response ->
                        state = state.copy(loading = false)
                        if (response.status) {
                            // Only the displayed server list is filtered. state.messages holds
                            // only local ids, so it needs no change here.
                            val currentMessages = state.getMessagesResponse?.messages.orEmpty()
                                .filter { it.id != event.messageId }
                            state = state.copy(
                                getMessagesResponse = state.getMessagesResponse?.copy(messages = currentMessages)
                            )
                            // Lets other screens refresh after a deletion; this view model ignores
                            // the event itself.
                            eventBus.post(ConversationsEvent.OnDeleteMessage)
                        } else {
                            eventChannel.send(
                                element = UiEvent.ShowSnackBar(UiText.StringResource(R.string.new_conversation_failed))
                            )
                        }
                    }.onFailure {
                        state = state.copy(loading = false)
                        eventChannel.send(
                            element = UiEvent.ShowSnackBar(UiText.StringResource(R.string.something_went_wrong))
                        )
                    }
                }
            }

            is PersonalChatEvent.OnDeleteConversation -> {
                viewModelScope.launch {
                    // Without a loaded conversation the coroutine ends silently, before loading is
                    // set.
                    val conversationId = state.getMessagesResponse?.conversation?.id ?: return@launch
                    val request = DeleteConversationRequest(
                        id = conversationId,
                        token = state.getMessagesRequest?.token.orEmpty()
                    )
                    // Set only after the id check, so an early return never leaves the spinner on.
                    state = state.copy(loading = true)
                    useCases.deleteConversation(deleteConversationRequest = request)
                        .onSuccess {
                            state = state.copy(loading = false)
                            if (!it.status) {
                                eventChannel.send(
                                    element = UiEvent.ShowSnackBar(
                                        message = UiText.StringResource(R.string.new_conversation_failed)
                                    )
                                )
                            } else {
                                // Navigation is sent before the bus post, and it suspends until
                                // the screen collects it, so the bus post follows the collection.
                                eventChannel.send(element = UiEvent.NavigateUp)
                                // Carries the deleted id so listeners can remove that
                                // conversation.
                                eventBus.post(ConversationsEvent.DeleteConversation(conversationId = conversationId))
                            }
                        }.onFailure {
                            state = state.copy(loading = false)
                            eventChannel.send(
                                element = UiEvent.ShowSnackBar(
                                    message = UiText.StringResource(R.string.something_went_wrong)
                                )
                            )
                        }
                }
            }
        }
    }

    /**
     * Builds the displayed list as server messages first, followed by optimistic ones. It does
     * nothing until a response exists. With no argument it re-merges the list already stored.
     * Example: server [s1, s2] and optimistic [local_a, local_b] give [s1, s2, local_a, local_b].
     */
    private fun mergeMessages(serverMessages: List<Message>? = null) {
        val current = state.getMessagesResponse ?: return
        // Strips local entries carried over from the previous merge, so only those still present
        // in state.messages are re-added below.
        val serverList = (serverMessages ?: current.messages).filter { !it.id.startsWith("local_") }
        // Drops an optimistic entry whose id also appears in the server list, so no message shows
        // twice.
        val optimistic = state.messages.filter { opt ->
            serverList.none { it.id == opt.id }
        }
        state = state.copy(
            getMessagesResponse = current.copy(
                messages = serverList + optimistic
            )
        )
    }

    /**
     * Removes the message from the optimistic list; the merge then drops it from the displayed
     * list as well.
     */
    private fun removeMessage(messageId: String) {
        val filtered = state.messages.filter { it.id != messageId }
        state = state.copy(messages = filtered)
        mergeMessages()
    }

    /**
     * EventBus calls this for any ConversationsEvent posted on the shared bus. With the default
     * thread mode it runs on the thread that posted the event.
     */
    @Subscribe
    fun onConversationEvent(event: ConversationsEvent) {
        when (event) {
            is ConversationsEvent.OnNewMessageReceive -> {
                // Only refetches when the announced phone matches this chat's destination. Before
                // any OnGetMessages the request is null, so nothing happens.
                if (state.getMessagesRequest?.destinationPhone == event.destinationPhone) {
                    // Re-sends the stored request with a null interval. This cancels any polling
                    // job and does a single fetch, so periodic polling stops until another
                    // OnGetMessages supplies an interval.
                    val firstPageRequest = state.getMessagesRequest
                    firstPageRequest?.let { req ->
                        onEvent(PersonalChatEvent.OnGetMessages(req, null))
                    }
                }
            }

            else -> {}
        }
    }
}
