/*
 * Keeps the AI screens' state in one snapshot-backed AiState and sends one-off navigation and
 * snackbar events through a channel. Asking puts a local request at the head of the list. While
 * the server reports the answer as pending, one check is scheduled at a time, and each result
 * updates that request and decides whether to check again or reopen the input. A reload replaces
 * the first page, load-more appends the page after the cursor, and a reload resumes polling for a
 * request still in progress.
 */
package ir.privilor.ai_presentation.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.privilor.ai_domain.model.request.AskAiRequest
import ir.privilor.ai_domain.model.response.ai.AiAnswerResponse
import ir.privilor.ai_domain.model.response.get.AiRequest
import ir.privilor.ai_domain.model.response.get.GetUserAiRequestsResponse
import ir.privilor.ai_domain.use_cases.AiUseCases
import ir.privilor.ai_presentation.R
import ir.privilor.ai_presentation.models.AiEvent
import ir.privilor.ai_presentation.models.AiHubEvent
import ir.privilor.ai_presentation.models.AiRequestState
import ir.privilor.ai_presentation.models.AiState
import ir.privilor.ai_presentation.models.CheckForAnswerRequest
import ir.privilor.core.util.UiEvent
import ir.privilor.core.util.UiText
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The AI section: a question is asked of the selected model, the server queues it and the answer
 * is polled for (after the server's nextCheckSeconds) until it is ready; the user's requests,
 * newest first, are the conversation, paged by cursor.
 */
@HiltViewModel
class AiViewModel @Inject constructor(
    private val aiUseCases: AiUseCases,
) : ViewModel() {
    /**
     * Only this class writes the state, and Compose recomposes readers of it on every copy
     * assigned here.
     */
    var state by mutableStateOf(AiState())
        private set
    private val uiEventChannel = Channel<UiEvent>(Channel.BUFFERED)
    /**
     * With receiveAsFlow each event is received by only one collector, even when more than one
     * screen collects at the same time.
     */
    val uiEvent = uiEventChannel.receiveAsFlow()
    /**
     * Holds the one pending answer check; checkAnswer cancels it before starting another.
     */
    private var checkJob: Job? = null

    fun onEvent(event: AiEvent) {
        when (event) {
            is AiEvent.AskQuestion -> event.token?.let { ask(it, event.prompt, event.contentId) }
            is AiEvent.CheckAnswer -> checkAnswer(event.token, event.requestId, event.checkDelay)
            is AiEvent.Reload -> {
                // Drops the entry whose id matches the failed request, so the retry replaces it
                // rather than sitting beside it; with a null requestId nothing is removed. The
                // guard repeats ask's own checks, so nothing is removed when ask would refuse.
                if (event.prompt.isNotBlank() && state.sendMessageButtonEnabled) requests = requests.filter { it.id == null || it.id != event.requestId }
                ask(event.token, event.prompt, event.contentId)
            }
            is AiEvent.GetUserAiRequests -> getUserAiRequests(event.token, event.showHistory, event.loadMore, event.contentId, event.reload)
            is AiEvent.ShowHistory -> state = state.copy(showHistory = event.showHistory)
            is AiEvent.ChangeSelectedModel -> state = state.copy(selectedModelName = event.modelType)
            is AiEvent.SetScrollToItem -> state = state.copy(scrollToNewItem = event.scroll)
            is AiEvent.ShowSnackBar -> send(UiEvent.ShowSnackBar(event.text))
            // Route strings the screens' onNavigate handles; they must match the navigation
            // graph's route names.
            AiEvent.NavigateToContentScreen -> send(UiEvent.Navigate("content_screen"))
            AiEvent.NavigateToActivePlansScreen -> send(UiEvent.Navigate("active_plans_screen"))
            is AiEvent.NavigateToAiContentsScreen -> {
                // the AI contents screen lists the contents that the request's answer names
                state = state.copy(selectedSources = requests.firstOrNull { it.id == event.aiRequestId }?.sources.orEmpty())
                // selectedSources is set before the event is sent, so the contents screen finds it
                // on arrival; an unknown id gives an empty list.
                send(UiEvent.Navigate("ai_contents_screen"))
            }
            AiEvent.NavigateUp -> send(UiEvent.NavigateUp)
        }
    }

    fun onEvent(event: AiHubEvent) {
        state = when (event) {
            AiHubEvent.ClearError -> state.copy(getMoreError = false)
            is AiHubEvent.ToggleHistoryDrawer -> state.copy(showHistory = event.opened)
            // Only hides the history; the loaded requests stay in state.
            AiHubEvent.ClearActiveChatSession -> state.copy(showHistory = false)
        }
    }

    /**
     * trySend never suspends, so events can be sent from onEvent and from coroutines alike.
     */
    private fun send(event: UiEvent) { uiEventChannel.trySend(event) }

    /**
     * A null message, which a failed call also gives, falls back to the connection error string.
     */
    private fun refuse(message: String?) = send(UiEvent.ShowSnackBar(
        message?.let { UiText.DynamicString(it) } ?: UiText.StringResource(R.string.connection_error_message)))

    /**
     * Backed by state: reads give an empty list before any page has loaded, and the first write
     * makes a placeholder response with an empty cursor and status true. After that, the history
     * button shows the drawer instead of loading.
     */
    private var requests: List<AiRequest>
        get() = state.getUserAiRequestsResponse?.aiRequests.orEmpty()
        set(value) {
            state = state.copy(getUserAiRequestsResponse = (state.getUserAiRequestsResponse
                ?: GetUserAiRequestsResponse(emptyList(), "", true)).copy(aiRequests = value))
        }

    private fun ask(token: String, prompt: String, contentId: Int?) {
        // A blank prompt or a disabled button ends the call silently; disabling the button below
        // keeps a second tap from sending twice.
        if (prompt.isBlank() || !state.sendMessageButtonEnabled) return
        state = state.copy(isLoading = true, sendMessageButtonEnabled = false)
        viewModelScope.launch {
            val model = state.selectedModelName.name
            // A failed call becomes null through getOrNull and is handled like a refusal.
            val response = aiUseCases.askAiUseCase(token, AskAiRequest(model, prompt.trim(), contentId)).getOrNull()
            state = state.copy(isLoading = false)
            // A request counts as refused if its status is not true or it has no id, and the input
            // opens again.
            if (response?.status != true || response.requestId == null) {
                state = state.copy(sendMessageButtonEnabled = true)
                return@launch refuse(response?.message)
            }
            // The local entry starts as Queued with the trimmed prompt; updatedBy then takes the
            // answer, status and queue fields from the response.
            val request = AiRequest(null, contentId, null, System.currentTimeMillis(), null, response.requestId, model,
                prompt.trim(), null, null, AiRequestState.Queued, null, null)
            // Prepended at index 0, which the screen's reversed list shows at the bottom;
            // scrollToNewItem makes it scroll there.
            requests = listOf(request.updatedBy(response)) + requests
            state = state.copy(scrollToNewItem = true)
            followUp(token, response)
        }
    }

    /** Polls again after the server's hint while the answer is being made; else the input opens. */
    private fun followUp(token: String, response: AiAnswerResponse) {
        // Polls again only while the call succeeded and no answer has come; nextCheckSeconds 5
        // gives a 5000 ms delay, and a missing value gives 2000 ms.
        if (response.answer == null && response.status) {
            checkAnswer(token, response.requestId!!, (response.nextCheckSeconds ?: 2) * 1000L)
        } else {
            state = state.copy(sendMessageButtonEnabled = true, checkForAnswerRequest = null)
        }
    }

    private fun checkAnswer(token: String, requestId: Int, checkDelay: Long) {
        checkJob?.cancel()
        state = state.copy(checkForAnswerRequest = CheckForAnswerRequest(token, requestId, checkDelay))
        checkJob = viewModelScope.launch {
            delay(checkDelay)
            // A failed check becomes a status-false response, so updatedBy marks the request
            // Failed and followUp reopens the input instead of polling again.
            val response = aiUseCases.checkAnswerUseCase(token, requestId).getOrNull()
                ?: AiAnswerResponse(false, null, requestId, null, null, null)
            requests = requests.map { if (it.id == requestId) it.updatedBy(response) else it }
            // The id is copied in so followUp's non-null assertion holds even when the server
            // omits it.
            followUp(token, response.copy(requestId = requestId))
        }
    }

    private fun getUserAiRequests(token: String, showHistory: Boolean, loadMore: Boolean, contentId: Int?, reload: Boolean) {
        // A reload starts from the first page with a null cursor; otherwise a null getMoreCursorId
        // means there are no more pages, and the call ends.
        val cursor = if (reload) null else state.getMoreCursorId ?: return
        if (!reload && !loadMore) return
        state = state.copy(showHistory = showHistory, isGetUserAiRequestsLoading = reload, getMoreIsLoading = !reload, getMoreError = false)
        // Snapshot used after the call to tell apart the requests added while it ran.
        val before = requests
        viewModelScope.launch {
            val response = aiUseCases.getUserAiRequestsUseCase(token, cursor, contentId).getOrNull()
            state = state.copy(isGetUserAiRequestsLoading = false, getMoreIsLoading = false)
            if (response?.status != true) {
                state = state.copy(getMoreError = true)
                return@launch refuse(response?.message)
            }
            // a reload keeps on top what was asked (or answered) while it ran and its page doesn't hold yet
            requests = if (reload) requests.filter { it !in before && response.aiRequests.none { r -> r.id == it.id } } + response.aiRequests
            else requests + response.aiRequests
            // The next cursor is this page's last id, and an empty page sets it to null, which
            // stops further load-more calls.
            state = state.copy(getMoreCursorId = response.aiRequests.lastOrNull()?.id)
            // Only a reload resumes polling: the first in-progress request on the page locks the
            // input and is checked after its own hint, 2 s by default.
            val pending = response.aiRequests.firstOrNull { AiRequestState.isProcessing(it.status) }
            if (reload && pending?.id != null) {
                state = state.copy(sendMessageButtonEnabled = false)
                checkAnswer(token, pending.id!!, (pending.nextCheckSeconds ?: 2) * 1000L)
            }
        }
    }
}

/** The request as the latest answer response tells it: answered, failed, or still queued/processing. */
fun AiRequest.updatedBy(response: AiAnswerResponse): AiRequest = copy(
    answer = response.answer ?: answer,
    sources = response.sources ?: sources,
    sourceType = response.sourceType ?: sourceType,
    status = when {
        // Checked in order: a failed status wins even when an answer is present, and an answer
        // wins over startedAt, so a status-true response with an answer becomes Completed.
        !response.status -> "Failed"
        response.answer != null -> "Completed"
        response.startedAt != null -> AiRequestState.Processing
        else -> AiRequestState.Queued
    },
    errorMessage = if (response.status) null else response.message,
    queueName = response.queueName, queuePosition = response.queuePosition, queueSizeAhead = response.queueSizeAhead,
    activeQueueSize = response.activeQueueSize, estimatedReadySeconds = response.estimatedReadySeconds,
    estimatedReadyAt = response.estimatedReadyAt, nextCheckSeconds = response.nextCheckSeconds,
    pollingMode = response.pollingMode, progressRatio = response.progressRatio, progressPercent = response.progressPercent,
    queuedAt = response.queuedAt, startedAt = response.startedAt,
)
