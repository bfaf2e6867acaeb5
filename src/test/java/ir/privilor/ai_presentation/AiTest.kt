/*
 * Drives the AI tab end to end under Robolectric. It uses a StubServer whose clock the test
 * controls, a user signed up on it, and an AiViewModel built from AiModule's real chain of API,
 * remote data source and use cases over NetworkModule's Retrofit. The question is typed and sent
 * through AiScreen. The server clock and the main looper are then moved forward together so the
 * queued request can be answered. A second, plain JUnit class checks updatedBy, which folds one
 * AiAnswerResponse into an AiRequest's status, answer and error message.
 */
package ir.privilor.ai_presentation

import ir.priviLor.familybank.awaitMainLooper
import android.os.Looper
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.rememberNavController
import ir.priviLor.familybank.StubSignIn
import ir.priviLor.familybank.ui.theme.FamilyBankTheme
import ir.privilor.ai_data.di.AiModule
import ir.privilor.ai_domain.model.response.ai.AiAnswerResponse
import ir.privilor.ai_domain.model.response.get.AiRequest
import ir.privilor.ai_presentation.ui.AiViewModel
import ir.privilor.ai_presentation.ui.screens.AiScreen
import ir.privilor.ai_presentation.ui.updatedBy
import ir.privilor.core.di.NetworkModule
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import org.junit.Assert.assertEquals
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

/** The AI tab through AiViewModel, its real use cases and data source, and the stub server. */
@RunWith(RobolectricTestRunner::class)
class AiTest {
    /**
     * JUnit applies lower orders further out, so ComposeDispatcherReset wraps the compose rule: it
     * starts before the compose rule sets up and finishes after it tears down.
     */
    @get:Rule(order = 0) val reset = ir.priviLor.familybank.ComposeDispatcherReset()
    @get:Rule(order = 1) val rule = createComposeRule()

    /**
     * Shorthand for awaitMainLooper with only a condition; every wait on ViewModel state below
     * goes through it.
     */
    private fun await(what: () -> Boolean) = awaitMainLooper(what = what)

    @Test fun aQuestionIsQueuedThenAnsweredByTheSelectedModel() {
        // The server reads its time through this var, so adding to it later ages every request by
        // that amount without a real wait.
        var now = System.currentTimeMillis()
        val server = StubServer(clock = { now }).start()
        try {
            val user = StubSignIn.signUp(server)
            // The base URL property points at the stub server and is set before the Retrofit
            // instance below is built.
            System.setProperty("app.base_url", server.baseUrl)
            val vm = AiViewModel(AiModule().run {
                provideAiUseCases(provideAiRemoteDataSource(provideAiApi(
                    NetworkModule.provideRetrofitInstance(NetworkModule.provideHttpClient()))))
            })
            // The screen is handed a service list holding only this AI_CONTENT entry.
            val service = ServiceStatus("AI_CONTENT", "", "", true, 0, 5, 5, null, null)
            rule.setContent {
                FamilyBankTheme(darkTheme = false) {
                    AiScreen(vm, false, listOf(service), null, null, {}, user.token, user.id, {}, SnackbarHostState(),
                        rememberNavController(), { _, _ -> }, {})
                }
            }
            rule.onNode(hasSetTextAction()).performTextInput("How do shared savings funds pay out loans?")
            // An empty substring matches any node that has text, so the negation keeps only
            // clickable siblings of the text field that carry no text at all. That singles out the
            // icon-only send button.
            rule.onNode(hasClickAction() and hasAnySibling(hasSetTextAction()) and hasText("", substring = true).not()).performClick() // the send button
            // One entry in the user's request list means the question was accepted and the list
            // now shows it.
            await { vm.state.getUserAiRequestsResponse?.aiRequests?.size == 1 }
            rule.onAllNodesWithText("How do shared savings funds pay out loans?")[0].assertExists() // the chat (and the closed history drawer)

            // Moves the server clock 3 s, past the 2 s the model needs, and idleFor runs the main
            // looper's delayed tasks over the same 3 s so polling gets another turn.
            now += 3_000 // the fast model takes 2 s
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            await { vm.state.getUserAiRequestsResponse!!.aiRequests[0].answer != null }
            val request = vm.state.getUserAiRequestsResponse!!.aiRequests[0]
            // The question has 8 words (How, do, shared, savings, funds, pay, out, loans?), and
            // the answer text reports that count along with the model that produced it.
            assertEquals(listOf("Completed", "FAST_SEARCH", true), listOf(request.status, request.modelName,
                request.answer!!.startsWith("Stand-in answer (FAST_SEARCH): your question has 8 words")))
            // Sending is allowed again once the answer has arrived.
            assertEquals(true, vm.state.sendMessageButtonEnabled)
            vm.viewModelScope.cancel() // the countdown and polling end with the ViewModel
        } finally {
            server.stop()
        }
    }
}

/**
 * Checks updatedBy without Android or a server: each case applies one response to the same queued
 * request.
 */
class AiRequestUpdateTest {
    private val request = AiRequest(null, null, null, 0, null, 1, "FAST_SEARCH", "q", null, null, "Queued", null, null)
    /**
     * Only status, message, answer and startedAt vary across the cases; the rest of the response
     * is fixed.
     */
    private fun response(status: Boolean = true, answer: String? = null, startedAt: Long? = null, message: String? = null) =
        AiAnswerResponse(status, message, 1, null, null, answer, startedAt = startedAt)

    @Test fun theRequestFollowsTheAnswerResponse() {
        // A successful response with neither startedAt nor answer leaves the request Queued, and
        // startedAt alone gives Processing. An answer gives Completed and copies the text. A false
        // status gives Failed and copies the message into errorMessage.
        assertEquals("Queued", request.updatedBy(response()).status)
        assertEquals("Processing", request.updatedBy(response(startedAt = 5)).status)
        assertEquals(listOf("Completed", "yes"), request.updatedBy(response(answer = "yes", startedAt = 5)).run { listOf(status, answer) })
        assertEquals(listOf("Failed", "model down"), request.updatedBy(response(false, message = "model down")).run { listOf(status, errorMessage) })
    }
}
