/*
 * Covers the lucky-draw feature at three levels. LuckyDrawTest launches MainActivity against a
 * stub server whose clock the test controls, joins the open draw through the UI, then moves the
 * clock past the draw time and checks the winners table and its search. LuckyDrawCountdownTest
 * checks withCountdown and dateStepAt at fixed instants around one draw's three times.
 * LuckyDrawJoinRuleTest runs TransactionActionRunner with a view model whose data source throws on
 * any call. Each case there shows what the runner does, for a missing, used-up or inactive
 * service, in place of a join.
 */
package ir.privilor.lucky_draw_presentation

import ir.priviLor.familybank.awaitMainLooper
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import ir.priviLor.familybank.MainActivity
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import ir.priviLor.familybank.StubSignIn
import ir.privilor.lucky_draw_domain.model.response.get.LuckyDraw
import ir.privilor.lucky_draw_presentation.components.DateStep
import ir.privilor.lucky_draw_presentation.components.dateStepAt
import ir.privilor.lucky_draw_presentation.model.LuckyDrawEvent
import ir.privilor.lucky_draw_presentation.model.LuckyDrawState
import ir.privilor.lucky_draw_presentation.screens.LuckyDrawViewModel
import ir.privilor.lucky_draw_presentation.screens.withCountdown
import org.junit.Assert.assertEquals
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import androidx.compose.runtime.mutableStateOf
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core.util.UiEvent
import ir.privilor.core.util.UiText
import ir.privilor.lottery_fund_presentation.components.transaction_request.TransactionActionRunner
import ir.privilor.lucky_draw_domain.model.response.get.GetLuckyDrawsResponse
import ir.privilor.lucky_draw_domain.model.response.join.JoinLuckyDrawResponse
import ir.privilor.lucky_draw_domain.repository.LuckyDrawRemoteDataSource
import ir.privilor.lucky_draw_domain.use_cases.LuckyDrawUseCases
import ir.privilor.lucky_draw_domain.use_cases.get_lucky_draws.GetLuckyDrawsUseCase
import ir.privilor.lucky_draw_domain.use_cases.join_lucky_draw.JoinLuckyDrawUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The lucky-draw tab through MainActivity, LuckyDrawViewModel, its real use cases and data source, and the stub server. */
@RunWith(RobolectricTestRunner::class)
class LuckyDrawTest {
    /**
     * The empty compose rule has no activity of its own. It attaches to the one ActivityScenario
     * launches, inside the dispatcher reset.
     */
    @get:Rule(order = 0) val reset = ir.priviLor.familybank.ComposeDispatcherReset()
    @get:Rule(order = 1) val rule = createEmptyComposeRule()

    /**
     * Waits up to 10 seconds for at least one node whose text equals this string exactly, since
     * substring matching is off by default.
     */
    private fun waitForText(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test fun theDrawnDrawsWinnersShowInTheirTable() {
        // The server's clock lambda captures this variable. Raising now moves the server's time
        // without any real waiting.
        var now = System.currentTimeMillis()
        // This test needs its own clock, so it starts its own server. The finally block stops it
        // whatever the outcome.
        val server = StubServer(clock = { now }).start()
        try {
            // Set before the activity is launched, ahead of anything it builds.
            System.setProperty("app.base_url", server.baseUrl)
            val user = StubSignIn.signUpAndStore(server, "09120000031")
            StubSignIn.subscribe(server, user.token)
            val scenario = ActivityScenario.launch(MainActivity::class.java)
            // onActivity runs the lambda on the activity and returns its result. The !! fails if
            // the lambda produced null.
            fun <T> read(what: (MainActivity) -> T): T { var v: T? = null; scenario.onActivity { v = what(it) }; return v!! }
            // The activity's ViewModelStore returns the LuckyDrawViewModel already stored under
            // the default key, or creates one if none exists.
            val vm = read { ViewModelProvider(it)[LuckyDrawViewModel::class.java] }
            waitForText("Bottom nav lucky draw")
            rule.onNodeWithText("Bottom nav lucky draw").performClick()
            waitForText("Participate now")
            // performSemanticsAction invokes the node's click handler directly, without injecting
            // a touch.
            rule.onNodeWithText("Participate now").performSemanticsAction(SemanticsActions.OnClick)
            // Confirm is pressed only once MainScreenViewModel has loaded at least one lucky
            // group.
            awaitMainLooper { read { ViewModelProvider(it)[MainScreenViewModel::class.java].state.luckyGroups }.isNotEmpty() }
            rule.onNodeWithText("Confirm").performClick()
            waitForText("You are registered")

            now += 73 * 3_600_000L // past the open draw's draw time
            // Reloading after the clock jump asks the server for the draws as they stand at the
            // new time.
            vm.onEvent(LuckyDrawEvent.GetLuckyDraws(user.token))
            // The null-checking calls make a missing response, list or winners read as not yet.
            // The wait ends only when the last draw in the list has winners.
            awaitMainLooper { vm.state.getLuckyDrawsResponse?.list?.last()?.winners?.isNotEmpty() == true }
            rule.onNode(hasScrollToIndexAction()).performScrollToIndex(2) // the drawn summer draw
            // Several draws can carry this label, so the last matching node is clicked.
            rule.onAllNodesWithText("Lucky draw show result").onLast().performSemanticsAction(SemanticsActions.OnClick)
            waitForText("Lucky draw winners rank")
            // The name, rank 1 and prize must be siblings, so all three sit under one parent node
            // in the same row.
            rule.onNode(hasText("Sara Ahmadi") and hasAnySibling(hasText("1")) and hasAnySibling(hasText("50,000,000"))).assertExists()
            // Typing a name that no winner has into the search field must leave the table empty.
            rule.onNode(hasSetTextAction()).performTextInput("nobody")
            waitForText("Lucky draw winners empty")
            vm.viewModelScope.cancel() // the countdown and polling end with the ViewModel
        } finally {
            // Stops the server even when an assertion or wait fails.
            server.stop()
        }
    }
}

/**
 * Worked values for the fixture's times of 1,000,000, 5,000,000 and 10,000,000 ms. At 0 the count
 * to registration start is 1,000,000 ms, or 16 min 40 s. At 1,000,000 it counts 4,000,000 ms to
 * registration end, or 1 h 6 min 40 s. At 4,999,500 the 500 ms left show as 1 second, so part
 * seconds round up. At 5,000,000 it counts 5,000,000 ms to the draw, or 1 h 23 min 20 s.
 */
class LuckyDrawCountdownTest {
    /**
     * Also the fixture for LuckyDrawJoinRuleTest. All times are in milliseconds, and the fields
     * not named are blank or zero.
     */
    val draw = LuckyDraw(0, "", "", drawAt = 10_000_000, id = 1, isUserParticipated = false, maxParticipants = 10,
        participantsCount = 0, registrationEndAt = 5_000_000, registrationStartAt = 1_000_000, status = "Open", titleEn = "",
        titleFa = "", termsEn = "", termsFa = "", winners = emptyList())

    /**
     * Joins the countdown's four parts with colons and lists the three flags after them, so each
     * expectation is a single list.
     */
    private fun at(now: Long) = LuckyDrawState().withCountdown(draw, now).run {
        listOf(days + ":" + hours + ":" + minutes + ":" + seconds, registrationTimeHasNotStarted, registrationTimeHasEnded, isFinished)
    }

    @Test fun theCountdownRunsToRegistrationThenItsEndThenTheDraw() {
        assertEquals(listOf("00:00:16:40", true, false, false), at(0))
        assertEquals(listOf("00:01:06:40", false, false, false), at(1_000_000))
        assertEquals(listOf("00:00:00:01", false, false, false), at(4_999_500))
        assertEquals(listOf("00:01:23:20", false, true, false), at(5_000_000))
        assertEquals(listOf("00:00:00:00", false, true, true), at(10_000_000))
        // dateStepAt takes the three times as strings. At each boundary it already reports the
        // next step. At 0 it gives START_REGISTRATION, at 1,000,000 END_REGISTRATION, at 5,000,000
        // DRAW_DATE, and at 10,000,000 DONE.
        assertEquals(listOf(DateStep.START_REGISTRATION, DateStep.END_REGISTRATION, DateStep.DRAW_DATE, DateStep.DONE),
            listOf(0L, 1_000_000L, 5_000_000L, 10_000_000L).map { dateStepAt("1000000", "5000000", "10000000", it) })
    }
}

/** TransactionActionRunner's join kind: what each state of the user's lucky-draw service does instead of joining. */
class LuckyDrawJoinRuleTest {
    /**
     * Both calls throw, so a case that reached a join or a load would fail instead of passing
     * quietly.
     */
    private val source = object : LuckyDrawRemoteDataSource {
        override suspend fun joinLuckyDraw(token: String, luckyDrawId: Int): Result<JoinLuckyDrawResponse> = error("no join expected")
        override suspend fun getLuckyDraws(token: String): Result<GetLuckyDrawsResponse> = error("no load expected")
    }
    private val vm = LuckyDrawViewModel(LuckyDrawUseCases(GetLuckyDrawsUseCase(source), JoinLuckyDrawUseCase(source)))
    private val draw = LuckyDrawCountdownTest().draw
    /**
     * The callbacks append here in the order they are called.
     */
    private val calls = mutableListOf<String>()
    /**
     * Starts true. Only the inactive case expects the runner to set it false.
     */
    private val dialog = mutableStateOf(true)

    /**
     * The missing and expired callbacks log fixed words. The two-argument callback logs the value
     * of the first element of its second argument. invoke runs the runner once.
     */
    private fun join(status: ServiceStatus?) = TransactionActionRunner(status, { calls += "missing" }, vm, "token", draw,
        { _, p -> calls.add(p[0].value!!) }, "7", { calls += "expired" }, dialog).invoke()
    /**
     * A LUCKY_DRAW service that varies only in whether it is active and how many uses remain.
     */
    private fun service(active: Boolean, remaining: Int?) = ServiceStatus("LUCKY_DRAW", "", "", active, 1, remaining, 1, null, null)

    @Test fun noServiceLoadsTheServices() {
        join(null)
        assertEquals(listOf("missing"), calls)
        assertEquals(true, dialog.value)
    }

    /**
     * With zero remaining, the two-argument callback logs Subscription Expired, then the expired
     * callback runs. The dialog stays open.
     */
    @Test fun aUsedUpServiceIsTrackedAsExpiredAndKeepsTheDialog() {
        join(service(true, 0))
        assertEquals(listOf("Subscription Expired", "expired"), calls)
        assertEquals(true, dialog.value)
    }

    /**
     * An inactive service calls none of the callbacks and hides the dialog. It emits a snackbar on
     * uiEvent, and first() suspends until that emission is read.
     */
    @Test fun anInactiveServiceClosesTheDialogWithItsMessage() {
        join(service(false, 3))
        assertEquals(emptyList<String>(), calls)
        assertEquals(false, dialog.value)
        val event = runBlocking { vm.uiEvent.first() } as UiEvent.ShowSnackBar
        assertEquals(R.string.service_inactive_lucky_draw, (event.message as UiText.StringResource).resId)
    }
}
