package ir.privilor.lucky_draw_presentation

import ir.priviLor.familybank.awaitMainLooper
import android.os.Looper
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import ir.priviLor.familybank.StubSignIn
import ir.priviLor.familybank.ui.theme.FamilyBankTheme
import ir.privilor.core.di.NetworkModule
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.lucky_draw_data.di.LuckyDrawModule
import ir.privilor.lucky_draw_domain.model.response.get.LuckyDraw
import ir.privilor.lucky_draw_presentation.components.DateStep
import ir.privilor.lucky_draw_presentation.components.dateStepAt
import ir.privilor.lucky_draw_presentation.model.LuckyDrawEvent
import ir.privilor.lucky_draw_presentation.model.LuckyDrawState
import ir.privilor.lucky_draw_presentation.screens.LuckyDrawScreen
import ir.privilor.lucky_draw_presentation.screens.LuckyDrawViewModel
import ir.privilor.lucky_draw_presentation.screens.withCountdown
import org.junit.Assert.assertEquals
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The lucky-draw tab through LuckyDrawViewModel, its real use cases and data source, and the stub server. */
@RunWith(RobolectricTestRunner::class)
class LuckyDrawTest {
    @get:Rule(order = 0) val reset = ir.priviLor.familybank.ComposeDispatcherReset()
    @get:Rule(order = 1) val rule = createComposeRule()

    private fun await(what: () -> Boolean) = awaitMainLooper(what = what)

    @Test fun joiningTheOpenDrawCountsTheEntryAndTheDrawShowsTheWinner() {
        var now = System.currentTimeMillis()
        val server = StubServer(clock = { now }).start()
        try {
            val user = StubSignIn.signUp(server)
            System.setProperty("app.base_url", server.baseUrl)
            val vm = LuckyDrawViewModel(LuckyDrawModule().run {
                provideLuckyDrawUseCases(provideLuckyDrawRemoteDataSource(provideLuckyDrawApi(
                    NetworkModule.provideRetrofitInstance(NetworkModule.provideHttpClient()))))
            })
            val service = ServiceStatus("LUCKY_DRAW", "", "", true, 0, 3, 3, null, null)
            rule.setContent {
                FamilyBankTheme(darkTheme = false) {
                    LuckyDrawScreen(vm, false, user.token, user.id, SnackbarHostState(), {}, listOf(service), { _, _ -> }, {}, {})
                }
            }
            await { rule.onAllNodesWithText("Participate now").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Participate now").performClick()
            rule.onNodeWithText("Confirm").performClick()
            await { rule.onAllNodesWithText("You are registered").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("1 / 100").assertExists()

            now += 73 * 3_600_000L // past the open draw's draw time
            vm.onEvent(LuckyDrawEvent.GetLuckyDraws(user.token))
            await { vm.state.getLuckyDrawsResponse?.list?.last()?.winners?.isNotEmpty() == true }
            rule.onNode(hasScrollToIndexAction()).performScrollToIndex(2) // the drawn summer draw
            rule.onAllNodesWithText("Lucky draw show result").onLast().performClick()
            rule.onNodeWithText("1. Sara Ahmadi").assertExists()
            vm.viewModelScope.cancel() // the countdown and polling end with the ViewModel
        } finally {
            server.stop()
        }
    }
}

class LuckyDrawCountdownTest {
    private val draw = LuckyDraw(0, "", "", drawAt = 10_000_000, id = 1, isUserParticipated = false, maxParticipants = 10,
        participantsCount = 0, registrationEndAt = 5_000_000, registrationStartAt = 1_000_000, status = "Open", titleEn = "",
        titleFa = "", termsEn = "", termsFa = "", winners = emptyList())

    private fun at(now: Long) = LuckyDrawState().withCountdown(draw, now).run {
        listOf(days + ":" + hours + ":" + minutes + ":" + seconds, registrationTimeHasNotStarted, registrationTimeHasEnded, isFinished)
    }

    @Test fun theCountdownRunsToRegistrationThenItsEndThenTheDraw() {
        assertEquals(listOf("00:00:16:40", true, false, false), at(0))
        assertEquals(listOf("00:01:06:40", false, false, false), at(1_000_000))
        assertEquals(listOf("00:00:00:01", false, false, false), at(4_999_500))
        assertEquals(listOf("00:01:23:20", false, true, false), at(5_000_000))
        assertEquals(listOf("00:00:00:00", false, true, true), at(10_000_000))
        assertEquals(listOf(DateStep.START_REGISTRATION, DateStep.END_REGISTRATION, DateStep.DRAW_DATE, DateStep.DONE),
            listOf(0L, 1_000_000L, 5_000_000L, 10_000_000L).map { dateStepAt("1000000", "5000000", "10000000", it) })
    }
}
