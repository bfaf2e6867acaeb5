/*
 * Loads the user's conversations a page at a time through MessagesUseCases and keeps them in one
 * Compose-observed MessagesState. load replaces the list with a first page and stores its request,
 * so getAllMessages and loadMore can reuse the token. loadMore follows the last response's cursor
 * and appends. loadJob tracks the latest load, so a new load or reset cancels the one in flight.
 * The instance also listens on the EventBus from init until onCleared: a DeleteConversation event
 * removes that row locally, and any other ConversationsEvent reloads the first page.
 */
package ir.privilor.messages_presantation.screens.messages_screen

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.privilor.core.event.ConversationsEvent
import ir.privilor.core_ui.ResettableViewModel
import ir.privilor.messages_domain.model.request.delete_conversation.DeleteConversationRequest
import ir.privilor.messages_domain.model.request.get_all_messages.GetAllMessagesRequest
import ir.privilor.messages_domain.model.response.get_all_messages.GetAllMessagesResponse
import ir.privilor.messages_domain.use_case.MessagesUseCases
import ir.privilor.messages_presantation.model.messages.MessagesEvent
import ir.privilor.messages_presantation.model.messages.MessagesState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/** The user's conversations, one row each, loaded a page at a time by the server's cursor. */
@HiltViewModel
class MessagesViewModel @Inject constructor(
    private val useCases: MessagesUseCases,
    private val eventBus: EventBus,
) : ViewModel(), ResettableViewModel {
    /**
     * Private holder behind a read-only getter, so every write goes through setState.
     */
    private val stateHolder = mutableStateOf(MessagesState())
    val state: MessagesState
        get() = stateHolder.value
    /**
     * loadMore also assigns this job, so reset or a new load cancels whichever load started last.
     */
    private var loadJob: Job? = null

    init {
        // EventBus needs at least one @Subscribe method on a registered object;
        // onConversationsEvent is that method.
        eventBus.register(this)
    }

    private fun setState(state: MessagesState) {
        stateHolder.value = state
    }

    override fun reset() {
        // Cancelling before clearing state stops a late result from writing its list into the
        // fresh state.
        loadJob?.cancel()
        setState(MessagesState())
    }

    override fun onCleared() {
        eventBus.unregister(this)
    }

    fun onEvent(event: MessagesEvent) {
        when (event) {
            is MessagesEvent.OnGetAllMessages -> load(GetAllMessagesRequest(token = event.token))
            is MessagesEvent.OnDeleteConversation -> viewModelScope.launch {
                // The delete runs on the IO dispatcher. A failed call or status false changes
                // nothing. On success the posted event removes the row here too, and then the
                // first page is fetched again.
                withContext(Dispatchers.IO) { useCases.deleteConversation(DeleteConversationRequest(id = event.conversationId, token = event.token)) }
                    // then the first page again: a load that left before the delete may land after it
                    .onSuccess { if (it.status) { eventBus.post(ConversationsEvent.DeleteConversation(event.conversationId)); getAllMessages() } }
            }
        }
    }

    /** Loads the first page again for the token of the last load. */
    fun getAllMessages() {
        // Clearing both cursor fields turns the stored request into a first-page request. Before
        // any load there is no stored request, and this does nothing.
        state.getAllMessagesRequest?.let { load(it.copy(cursorDate = null, cursorMessageId = null)) }
    }

    /** Appends the next page, unless none is left or a load is running. */
    fun loadMore() {
        val request = state.getAllMessagesRequest ?: return
        // The next cursor comes from a successful response, so the failure placeholder stops
        // paging.
        val response = state.getAllMessagesResponse?.takeIf { it.status } ?: return
        // Blocking on isLoading keeps an appended page from mixing with a first page that is about
        // to replace the list.
        if (!response.hasMore || state.isLoading || state.isLoadingMore) return
        // The flag is set before launching, so a second call in the same frame returns at the
        // check above.
        setState(state.copy(isLoadingMore = true, loadMoreFailed = false))
        loadJob = viewModelScope.launch {
            // The cursor pair comes from the response captured before the call. A thrown failure
            // and status false both become null.
            val page = withContext(Dispatchers.IO) { useCases.getAllMessages(
                request.copy(cursorDate = response.nextCursorDate, cursorMessageId = response.nextCursorMessageId)
            ) }.getOrNull()?.takeIf { it.status }
            // The list is read again after the wait, so rows deleted locally meanwhile stay
            // deleted; the captured response is the fallback if state was cleared. Example: 20
            // rows, one deleted during the call, and a 20-row page gives 39 rows. page.copy
            // carries the new page's hasMore and cursors.
            val current = state.getAllMessagesResponse ?: response
            setState(
                if (page == null) state.copy(isLoadingMore = false, loadMoreFailed = true)
                else state.copy(
                    getAllMessagesResponse = page.copy(messages = current.messages + page.messages),
                    isLoadingMore = false
                )
            )
        }
    }

    private fun load(request: GetAllMessagesRequest) {
        loadJob?.cancel()
        // The request is stored before the call so retries can reuse it. The paging flags are
        // cleared because the list is about to be replaced.
        setState(state.copy(getAllMessagesRequest = request, isLoading = true, isLoadingMore = false, loadMoreFailed = false))
        loadJob = viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { useCases.getAllMessages(request) }
            // This is read after the call returns, so a successful list that arrived meanwhile
            // also counts as loaded.
            val loaded = state.getAllMessagesResponse?.takeIf { it.status }
            result
                .onSuccess { setState(state.copy(getAllMessagesResponse = it, isLoading = false, refreshFailed = false)) }
                .onFailure {
                    // A failed refresh keeps the list on screen; with nothing loaded the failure
                    // is stored as a failed response, which shows the connection error.
                    setState(
                        state.copy(
                            getAllMessagesResponse = loaded ?: GetAllMessagesResponse("", emptyList(), false),
                            isLoading = false,
                            refreshFailed = loaded != null
                        )
                    )
                }
        }
    }

    @Subscribe
    fun onConversationsEvent(event: ConversationsEvent) {
        // A DeleteConversation event filters locally. Every other event reloads the first page,
        // which does nothing before the first load.
        when (event) {
            is ConversationsEvent.DeleteConversation -> state.getAllMessagesResponse?.let { response ->
                setState(
                    state.copy(getAllMessagesResponse = response.copy(
                        messages = response.messages.filter { it.conversationId != event.conversationId }
                    ))
                )
            }
            else -> getAllMessages()
        }
    }
}
