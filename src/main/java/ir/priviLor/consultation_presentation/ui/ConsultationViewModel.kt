/*
 * Holds the consultation screen's single ConsultationState and changes it through onEvent. Each
 * event either copies one field into the state or starts a coroutine that calls a domain use case
 * and writes the result back. getOrNull turns use-case failures into null, and loads set a loading
 * flag before the call and clear it after. The chat uses two layers of jobs: pollJob runs the
 * polling loop, and each round's loadMessages runs as a child of loadJobs, so leaving the chat
 * cancels both. Sent messages appear at once with id -1 and are reconciled when the add call
 * returns.
 */
package ir.privilor.consultation_presentation.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose.CalendarClickHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.privilor.consultation_domain.model.request.consultation_request.ConsultationRequestAddRequest
import ir.privilor.consultation_domain.model.request.messages.AddConsultationRequestMessageRequest
import ir.privilor.consultation_domain.model.response.messages.Message
import ir.privilor.consultation_domain.model.response.messages.get.GetConsultationRequestMessagesResponse
import ir.privilor.consultation_domain.use_cases.add_consultation_request.AddConsultationRequestUseCase
import ir.privilor.consultation_domain.use_cases.add_message.AddMessageUseCase
import ir.privilor.consultation_domain.use_cases.get_call_times.GetCallTimesUseCase
import ir.privilor.consultation_domain.use_cases.get_consultation_request.GetConsultationRequestsUseCase
import ir.privilor.consultation_domain.use_cases.get_messages.GetMessagesUseCase
import ir.privilor.consultation_presentation.models.ConsultationEvent
import ir.privilor.consultation_presentation.models.ConsultationRequestDetailsAlertModel
import ir.privilor.consultation_presentation.models.ConsultationSection
import ir.privilor.consultation_presentation.models.ConsultationState
import ir.privilor.consultation_presentation.models.ConsultationStatus
import ir.privilor.consultation_presentation.models.Day
import ir.privilor.consultation_presentation.models.GetConsultationMessageRequest
import ir.privilor.consultation_presentation.ui.section.chat.ConsultationChatEvent
import ir.privilor.core.util.UiText
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The consultation screen's state: the add-request form with the call times, the user's requests,
 * a request's details and its chat, which is polled every chatsIntervalSec while it is open.
 * Every state write runs on the main thread.
 */
@HiltViewModel
class ConsultationViewModel @Inject constructor(
    private val addConsultationRequestUseCase: AddConsultationRequestUseCase,
    private val getConsultationRequestsUseCase: GetConsultationRequestsUseCase,
    private val getCallTimesUseCase: GetCallTimesUseCase,
    private val getMessagesUseCase: GetMessagesUseCase,
    private val addMessageUseCase: AddMessageUseCase,
) : ViewModel() {

    /**
     * Compose snapshot state, so screens that read state recompose on each reassignment; every
     * change replaces the whole object through copy rather than mutating it. Fields not listed
     * here, such as getMessagesIsLoading, take ConsultationState's defaults.
     */
    var state by mutableStateOf(
        ConsultationState(
            isLoading = false,
            selectedSection = ConsultationSection.ConsultationRequest,
            getCallTimesResponse = null,
            consultationRequestAddRequest = null,
            consultationRequestAddResponse = null,
            addRequestButtonEnabled = true,
            getCallTimeLoading = false,
            callTimeList = emptyList(),
            weekDays = emptyList(),
            selectedWeekDay = null,
            selectedStatus = ConsultationStatus.Pending,
            consultationRequests = emptyList(),
            getConsultationRequestsResponse = null,
            consultationRequestDetailsAlertModel = null,
            getConsultationMessagesResponse = null,
            getConsultationMessagesRequest = null,
        )
    )
        /**
         * Only this class replaces it, directly or through updateState.
         */
        private set

    /**
     * extraBufferCapacity of 1 lets tryEmit succeed without suspending. With no collector, a
     * SharedFlow without replay drops the value. While one snackbar is still buffered and
     * undelivered, a further tryEmit returns false and that snackbar is lost.
     */
    private val snackbarEvents = MutableSharedFlow<UiText.StringResource>(extraBufferCapacity = 1)
    val snackbar = snackbarEvents.asSharedFlow()

    /**
     * The polling loop from getMessages. It is cancelled and replaced on each new
     * GetConsultationMessages, and cancelled when the user leaves the chat.
     */
    private var pollJob: Job? = null

    /**
     * Parent of every loadMessages coroutine. As a SupervisorJob, one failed load doesn't cancel
     * its siblings, and as a child of viewModelScope's Job it ends with the view model.
     * cancelChildren stops in-flight loads but leaves this job usable for later ones.
     */
    private val loadJobs = SupervisorJob(viewModelScope.coroutineContext[Job])

    /**
     * Replaces the whole state without checks; DismissAction kind 0 uses it to clear the details
     * dialog.
     */
    fun updateState(newState: ConsultationState) {
        state = newState
    }

    /**
     * Returns the form draft, or an all-null draft when none exists yet, so each Set event can
     * copy in a single field. Because a successful add resets the draft to null, the next edit
     * starts blank.
     */
    private fun addRequest() = state.consultationRequestAddRequest ?: ConsultationRequestAddRequest(null, null, null, null)

    fun onEvent(event: ConsultationEvent) {
        when (event) {
            is ConsultationEvent.ChangeSection -> {
                // Leaving for any section other than a chat stops polling, cancels running loads
                // and clears the chat's response and request. After that, Retry has nothing to
                // reuse and the next chat starts empty. Moving from one chat to another clears
                // nothing.
                if (event.section !is ConsultationSection.ConsultationChat) {
                    pollJob?.cancel()
                    loadJobs.cancelChildren()
                    state = state.copy(getConsultationMessagesResponse = null, getConsultationMessagesRequest = null, getMessagesIsLoading = false)
                }
                state = state.copy(selectedSection = event.section)
            }
            is ConsultationEvent.SetSelectedStatus -> state = state.copy(selectedStatus = event.status)
            is ConsultationEvent.SetSelectedWeekDay -> state = state.copy(selectedWeekDay = event.weekDay)
            is ConsultationEvent.SetCategory -> state = state.copy(consultationRequestAddRequest = addRequest().copy(category = event.category))
            is ConsultationEvent.SetType -> state = state.copy(consultationRequestAddRequest = addRequest().copy(type = event.type))
            is ConsultationEvent.SetDescription -> state = state.copy(consultationRequestAddRequest = addRequest().copy(description = event.description))
            is ConsultationEvent.SetCallTime -> state = state.copy(consultationRequestAddRequest = addRequest().copy(callTimeId = event.id))
            is ConsultationEvent.OpenConsultationDetailsAlertDialog -> {
                // An unknown id leaves state unchanged. Otherwise the dialog model gets the found
                // item, a calendar handler and a kind-0 DismissAction that closes the dialog.
                val item = state.consultationRequests.find { it.id == event.requestId } ?: return
                state = state.copy(
                    consultationRequestDetailsAlertModel = ConsultationRequestDetailsAlertModel(
                        item, CalendarClickHandler(item, this), DismissAction(this, 0),
                    ),
                )
            }
            is ConsultationEvent.AddConsultationRequest -> addConsultationRequest(event.token)
            is ConsultationEvent.GetConsultationRequests -> getConsultationRequests(event.token)
            is ConsultationEvent.GetConsultationMessages -> getMessages(event.token, event.consultationRequestId, event.chatsIntervalSec)
            is ConsultationEvent.SendConsultationMessage -> sendMessage(event.token, event.consultationRequestId, event.message)
            is ConsultationEvent.ResendConsultationMessage -> {
                // the failed copy leaves the chat; the message goes again as a new one
                removeMessage { it.error && it.message == event.message }
                // removeMessage drops every failed copy with this exact text, so repeated failures
                // of the same text all vanish and are replaced by a single new sending copy.
                sendMessage(event.token, event.consultationRequestId, event.message)
            }
            is ConsultationEvent.GetCallTimes -> getCallTimes(event.token)
            is ConsultationEvent.ShowSnackBar -> snackbarEvents.tryEmit(event.uiText)
        }
    }

    /**
     * Chat-section events. Retry reloads once with the token saved by the last getMessages, and
     * returns early after the chat was left, because the request was cleared then.
     */
    fun onEvent(event: ConsultationChatEvent) {
        when (event) {
            is ConsultationChatEvent.Retry -> {
                val request = state.getConsultationMessagesRequest ?: return
                // Clearing the response first means a failed reload reaches the error branch in
                // loadMessages instead of keeping old messages. It also empties the pending list,
                // so id -1 messages on screen disappear.
                state = state.copy(getConsultationMessagesResponse = null)
                // This one-off load runs outside pollJob, so any polling keeps its own schedule
                // alongside it.
                loadMessages(request.token, event.consultationId)
            }
        }
    }

    private fun getCallTimes(token: String) {
        state = state.copy(getCallTimeLoading = true)
        viewModelScope.launch {
            val response = getCallTimesUseCase(token).getOrNull()
            // A failed call gives an empty list, which also empties weekDays and leaves
            // selectedWeekDay null unless one was already picked.
            val callTimes = response?.items.orEmpty()
            state = state.copy(
                getCallTimeLoading = false,
                getCallTimesResponse = response,
                callTimeList = callTimes,
                weekDays = callTimes.map { Day(it.weekDay) }.distinct(),
                selectedWeekDay = state.selectedWeekDay ?: callTimes.firstOrNull()?.weekDay,
            )
        }
    }

    private fun getConsultationRequests(token: String) {
        state = state.copy(isLoading = true)
        viewModelScope.launch {
            val response = getConsultationRequestsUseCase(token).getOrNull()
            state = state.copy(
                isLoading = false,
                getConsultationRequestsResponse = response,
                consultationRequests = response?.items ?: state.consultationRequests,
            )
        }
    }

    private fun addConsultationRequest(token: String) {
        // The draft is captured before the launch, so edits made while the call runs are not sent.
        val request = addRequest()
        // The button stays disabled for the call's duration to block double submits, and is
        // re-enabled on every outcome, including failure.
        state = state.copy(addRequestButtonEnabled = false)
        viewModelScope.launch {
            val response = addConsultationRequestUseCase(token, request).getOrNull()
            state = state.copy(addRequestButtonEnabled = true, consultationRequestAddResponse = response)
            // A null response (a failed call) compares unequal to true, so it counts as not added.
            // On success the draft is cleared and the list opens filtered to the new request's
            // status when that name matches an entry. For example, "Active" selects Active; an
            // unmatched name keeps the current filter.
            if (response?.status == true) {
                state = state.copy(
                    consultationRequestAddRequest = null,
                    selectedSection = ConsultationSection.ConsultationRequest,
                    selectedStatus = ConsultationStatus.entries.find { it.name == response.request.status } ?: state.selectedStatus,
                )
                // Reloads the list so the new request appears; this sets isLoading again.
                getConsultationRequests(token)
            }
        }
    }

    private fun getMessages(token: String, id: Int, chatsIntervalSec: Int?) {
        // Cancelling the old loop first keeps at most one poller, whichever request it was
        // polling.
        pollJob?.cancel()
        state = state.copy(getConsultationMessagesRequest = GetConsultationMessageRequest(token, id))
        pollJob = viewModelScope.launch {
            while (true) {
                // join waits for each load, so rounds never overlap and the interval counts from a
                // load's end. For example, a 5 s interval with a 2 s load gives a 7 s cycle.
                // Cancelling pollJob during join ends the loop but not the load, which belongs to
                // loadJobs.
                loadMessages(token, id).join()
                // A null interval ends the loop after the first load, so the chat loads once with
                // no polling. An interval of 0 or less makes delay return at once, so loads run
                // back to back.
                delay((chatsIntervalSec ?: return@launch) * 1000L)
            }
        }
    }

    /**
     * Launched under loadJobs rather than plain viewModelScope so leaving the chat can cancel it.
     * It returns the Job so the poll loop can join it.
     */
    private fun loadMessages(token: String, id: Int) = viewModelScope.launch(loadJobs) {
        state = state.copy(getMessagesIsLoading = true)
        val result = getMessagesUseCase(token, id)
        val response = result.getOrNull()
        // messages being sent, or that failed, stay in the chat until their own call ends
        val pending = state.getConsultationMessagesResponse?.messages.orEmpty().filter { it.id == -1 }
        // pending is read after the call returns, so a message sent during the load is kept too.
        // On success, pending messages go in front of the server's list, the same front position
        // sendMessage gives them. On failure the current response stays, so the chat doesn't
        // blank. Only when no response exists yet does the failure become one, holding the
        // exception's message, no messages and status false.
        state = state.copy(
            getMessagesIsLoading = false,
            getConsultationMessagesResponse = response?.copy(messages = pending + response.messages)
                ?: state.getConsultationMessagesResponse
                ?: result.exceptionOrNull()?.let { GetConsultationRequestMessagesResponse(it.message.orEmpty(), emptyList(), false) },
        )
    }

    private fun removeMessage(predicate: (Message) -> Boolean) {
        // Does nothing when no chat response exists yet.
        val response = state.getConsultationMessagesResponse ?: return
        state = state.copy(getConsultationMessagesResponse = response.copy(messages = response.messages.filterNot(predicate)))
    }

    /** The chat input's send (app.ui.content's ComposableDispatcher kind 3 hands the field's state): its text goes, the field empties. */
    fun sendMessage(token: String, consultationRequestId: Int, message: MutableState<String>) {
        // The text is trimmed before sending, so surrounding spaces and line breaks never reach
        // the server.
        sendMessage(token, consultationRequestId, message.value.trim())
        // Clearing the caller's state empties the input field at once, before the send completes.
        message.value = ""
    }

    /** Shows the message at once (id -1, a spinner), then the server's copy or the retry icon. */
    fun sendMessage(token: String, consultationRequestId: Int, message: String) {
        // The placeholder carries System.currentTimeMillis() / 1000, which is Unix seconds, and
        // the sender "User". Its id of -1 is what loadMessages keeps as pending.
        val sending = Message(System.currentTimeMillis() / 1000, -1, message, "User")
        // With no chat loaded yet, an empty response with status true is made so the message can
        // still appear.
        val response = state.getConsultationMessagesResponse ?: GetConsultationRequestMessagesResponse("", emptyList(), true)
        state = state.copy(getConsultationMessagesResponse = response.copy(messages = listOf(sending) + response.messages))
        viewModelScope.launch {
            val added = addMessageUseCase(token, consultationRequestId, AddConsultationRequestMessageRequest(message)).getOrNull()
            // State is re-read after the call because polls may have replaced the response
            // meanwhile. If the chat was left and the response is null, the result is dropped.
            val current = state.getConsultationMessagesResponse ?: return@launch
            // A reply with status false counts as a failure, the same as a failed call.
            val sent = added?.messageData?.takeIf { added.status }
            state = state.copy(
                getConsultationMessagesResponse = current.copy(
                    messages = current.messages.mapNotNull {
                        when {
                            // The placeholder is matched by identity, not equality, so an
                            // identical earlier copy of the same text is untouched. Poll merges
                            // keep this same object because they copy pending entries across.
                            it !== sending -> it
                            // The placeholder stays with error set, which Resend's predicate later
                            // matches.
                            sent == null -> it.copy(error = true)
                            // If a poll already brought the server's copy with the same id, the
                            // placeholder is dropped so the message isn't shown twice. Otherwise
                            // the placeholder is replaced in place by the server's message.
                            current.messages.any { other -> other.id == sent.id } -> null
                            else -> sent
                        }
                    },
                ),
            )
        }
    }
}
