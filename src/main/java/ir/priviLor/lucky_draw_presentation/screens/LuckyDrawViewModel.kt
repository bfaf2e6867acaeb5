/*
 * Keeps the lucky-draw tab's state as Compose state and sends one-off navigation and snackbar
 * events through a channel. A load fetches the draws, stores the response and restarts the
 * one-second countdown on its active draw; a successful join triggers a reload. The winners alert
 * is built from the stored response, so it needs an earlier successful load, and its search
 * callback rebuilds it for each new query. withCountdown turns a draw and the current time into
 * the countdown fields.
 */
package ir.privilor.lucky_draw_presentation.screens

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.privilor.core.util.UiEvent
import ir.privilor.core.util.UiText
import ir.privilor.lucky_draw_domain.model.response.get.LuckyDraw
import ir.privilor.lucky_draw_domain.use_cases.LuckyDrawUseCases
import ir.privilor.lucky_draw_presentation.R
import ir.privilor.lucky_draw_presentation.components.CrownTier
import ir.privilor.lucky_draw_presentation.components.LuckyDrawWinnerUi
import ir.privilor.lucky_draw_presentation.model.LuckyDrawEvent
import ir.privilor.lucky_draw_presentation.model.LuckyDrawState
import ir.privilor.lucky_draw_presentation.model.LuckyDrawWinnerAlertModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The draws of the lucky-draw tab, joining the active one, its countdown (one tick a second) and
 * the winners of a drawn one.
 */
@HiltViewModel
class LuckyDrawViewModel @Inject constructor(
    private val luckyDrawUseCases: LuckyDrawUseCases,
) : ViewModel() {
    var state by mutableStateOf(LuckyDrawState())
        private set
    /**
     * trySend never suspends. Events wait in the buffer until the screen collects them, and once
     * the buffer is full, further events are dropped.
     */
    private val uiEventChannel = Channel<UiEvent>(Channel.BUFFERED)
    val uiEvent = uiEventChannel.receiveAsFlow()
    /**
     * The running countdown, cancelled before each new one starts so that only one job writes the
     * time fields.
     */
    private var ticker: Job? = null

    fun onEvent(event: LuckyDrawEvent) {
        when (event) {
            is LuckyDrawEvent.GetLuckyDraws -> getLuckyDraws(event.token)
            is LuckyDrawEvent.JoinLuckyDraw -> joinLuckyDraw(event.token, event.luckyDrawId)
            is LuckyDrawEvent.OpenLuckyDrawWinnerAlert -> openWinnerAlert(event.luckyDrawId, "")
            is LuckyDrawEvent.ShowSnackBar -> send(UiEvent.ShowSnackBar(event.uiText))
            LuckyDrawEvent.NavigateToActivePlansScreen -> send(UiEvent.Navigate("active_plans_screen"))
        }
    }

    private fun send(event: UiEvent) { uiEventChannel.trySend(event) }

    /**
     * Uses the server's message when there is one, otherwise the connection error; a failed call
     * gives a null response and so the connection error.
     */
    private fun refuse(message: String?) = send(UiEvent.ShowSnackBar(
        message?.let { UiText.DynamicString(it) } ?: UiText.StringResource(R.string.connection_error_message)))

    private fun getLuckyDraws(token: String) {
        state = state.copy(isLoading = true)
        viewModelScope.launch {
            val response = luckyDrawUseCases.getLuckyDrawsUseCase(token).getOrNull()
            state = state.copy(isLoading = false)
            // Covers both a failed call (null) and a false status; in either case the stored
            // response and the countdown stay as they were.
            if (response?.status != true) return@launch refuse(response?.message)
            state = state.copy(getLuckyDrawsResponse = response)
            startCountdown(response.active)
        }
    }

    private fun joinLuckyDraw(token: String, luckyDrawId: Int) {
        // Loads and joins share isLoading, so a join requested while either is running is ignored.
        if (state.isLoading) return
        state = state.copy(isLoading = true)
        viewModelScope.launch {
            val response = luckyDrawUseCases.joinLuckyDrawUseCase(token, luckyDrawId).getOrNull()
            state = state.copy(isLoading = false)
            // The server's message is shown after every join, success or not, and only a true
            // status reloads the draws and restarts the countdown.
            refuse(response?.message)
            if (response?.status == true) getLuckyDraws(token)
        }
    }

    private fun startCountdown(draw: LuckyDraw?) {
        ticker?.cancel()
        if (draw == null) return
        ticker = viewModelScope.launch {
            // The do-while writes the fields at least once, even for a draw already past, and
            // stops after the first tick that reports finished.
            do {
                state = state.withCountdown(draw, System.currentTimeMillis())
                delay(1000)
            } while (!state.isFinished)
        }
    }

    private fun openWinnerAlert(luckyDrawId: Int, searchQuery: String) {
        val response = state.getLuckyDrawsResponse ?: return
        // Searches the list and the active draw, so the winners of either can open; an unknown id
        // leaves the state unchanged.
        val draw = (response.list + listOfNotNull(response.active)).firstOrNull { it.id == luckyDrawId } ?: return
        // Sorted by rank, then filtered case-insensitively on the trimmed query. A query of " 12 "
        // keeps every winner whose English name, Farsi name or phone contains "12"; a blank query
        // keeps all of them.
        val winners = draw.winners.sortedBy { it.rank }.filter {
            searchQuery.isBlank() || listOf(it.fullNameEn, it.fullNameFa, it.phone).any { text -> text.contains(searchQuery.trim(), true) }
        }.map { LuckyDrawWinnerUi(it, CrownTier.of(it.rank)) }
        state = state.copy(luckyDrawWinnerAlertModel = LuckyDrawWinnerAlertModel(winners, draw, searchQuery,
            onSearchQueryChange = { openWinnerAlert(luckyDrawId, it) },
            onDismissRequest = ::closeWinnerAlert, onCloseClick = ::closeWinnerAlert))
    }

    private fun closeWinnerAlert() {
        state = state.copy(luckyDrawWinnerAlertModel = null)
    }
}

/**
 * The countdown of [draw] at [now] (ms): to the registration's start, then to its end, then to the
 * draw; finished once the draw time has come.
 */
fun LuckyDrawState.withCountdown(draw: LuckyDraw, now: Long): LuckyDrawState {
    val target = when {
        now < draw.registrationStartAt -> draw.registrationStartAt
        now < draw.registrationEndAt -> draw.registrationEndAt
        else -> draw.drawAt
    }
    // Rounds the time left up to whole seconds: 1 ms left shows 1 second, and a past target shows
    // 0. For 90 061 s left, the fields are 01 days, 01 hours, 01 minutes and 01 seconds; padStart
    // only pads, so 100 days or more show three digits.
    val left = ((target - now).coerceAtLeast(0) + 999) / 1000
    fun two(value: Long) = value.toString().padStart(2, '0')
    return copy(
        days = two(left / 86_400), hours = two(left % 86_400 / 3600), minutes = two(left % 3600 / 60),
        seconds = two(left % 60), remainingSeconds = left, isFinished = now >= draw.drawAt,
        registrationTimeHasNotStarted = now < draw.registrationStartAt,
        registrationTimeHasEnded = now >= draw.registrationEndAt,
    )
}
