/*
 * Drives the AI tab inside MainActivity against one server rule shared by the whole class, whose
 * clock is the companion's now. start signs up a user with a phone unique to each test and
 * subscribes them. It can add server data with their token, then launches and opens the AI tab.
 * ask sends a question and moves both the server clock and the main looper past the fast model's
 * delay until the answer arrives. Tests then check AiViewModel state through read and ai,
 * alongside the screen.
 */
package ir.privilor.ai_presentation

import ir.priviLor.familybank.StubServerRule
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import ir.priviLor.familybank.ComposeDispatcherReset
import ir.priviLor.familybank.MainActivity
import ir.priviLor.familybank.StubSignIn
import ir.priviLor.familybank.awaitMainLooper
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.privilor.ai_presentation.ui.AiViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The AI tab's answers (content cards, copy menu, the AI contents screen) and history, through MainActivity and the stub server. */
@RunWith(RobolectricTestRunner::class)
class AiAnswerTest {
    @get:Rule(order = 0) val reset = ComposeDispatcherReset()
    @get:Rule(order = 1) val rule = createEmptyComposeRule()

    private fun texts(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes()
    private fun waitForText(text: String) = rule.waitUntil(10_000) { texts(text).isNotEmpty() }
    /**
     * The send button is matched by its Button role and by sitting beside the text field, not by a
     * label.
     */
    private val sendButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnySibling(hasSetTextAction())
    /**
     * Set by start, so every helper that reads the activity needs start to have run first.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    private fun <T> read(what: (MainActivity) -> T): T {
        var value: T? = null
        scenario.onActivity { value = what(it) }
        @Suppress("UNCHECKED_CAST") return value as T
    }
    /**
     * A getter: each access fetches the activity's view model afresh.
     */
    private val ai get() = read { ViewModelProvider(it)[AiViewModel::class.java] }
    /**
     * A missing response reads as an empty list, so size checks work before the first load.
     */
    private val requests get() = ai.state.getUserAiRequestsResponse?.aiRequests.orEmpty()

    /** A paid user ([phone]) on the AI tab; [before] runs with its token before the app starts. */
    private fun start(phone: String, before: (String) -> Unit = {}) {
        // The class-wide server keeps users between tests, so each test signs up with its own
        // phone.
        val user = StubSignIn.signUpAndStore(server, phone)
        // No plan is passed, so the subscription takes subscribe's default.
        StubSignIn.subscribe(server, user.token)
        // Runs after the subscription and before launch, so the app's first load sees whatever it
        // added.
        before(user.token)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        waitForText("Bottom nav ai")
        rule.onNodeWithText("Bottom nav ai").performSemanticsAction(SemanticsActions.OnClick)
        // The AI tab is open once its text input exists.
        rule.waitUntil(5_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Asks [question] once the main screen has loaded the user's services, and waits for the fast model's answer. */
    private fun ask(question: String) {
        awaitMainLooper { read { ViewModelProvider(it)[MainScreenViewModel::class.java].state.luckyGroups }.isNotEmpty() }
        rule.onNode(hasSetTextAction()).performTextInput(question)
        rule.onNode(sendButton).performClick()
        // The request is listed in state before it has an answer.
        awaitMainLooper { requests.size == 1 }
        now += 3_000 // the fast model takes 2 s
        // The looper's clock is separate from the server's now, so both are moved by 3 s for the
        // delayed work to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        awaitMainLooper { requests[0].answer != null }
    }

    @Test fun anAnswersContentCardOpensItsContent() {
        start("09120000011")
        ask("Tell me about 6") // the catalog's Guide 6 (premium) shares the word "6"
        waitForText("Guide 6")
        rule.onNodeWithText("Guide 6").performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Is premium content message") // the content screen of Guide 6, behind its lock
    }

    @Test fun theAnswersMenuCopiesItsText() {
        start("09120000012")
        ask("How do shared savings funds pay out loans?")
        waitForText("Tiny ai chat message copy button label sending text")
        rule.onNodeWithText("Tiny ai chat message copy button label sending text").performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Tiny ai chat message copy menu item title")
        rule.onNodeWithText("Tiny ai chat message copy menu item title").performClick()
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)
        awaitMainLooper { clipboard.primaryClip != null }
        // The clip holds exactly the stored answer text.
        assertEquals(requests[0].answer, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test fun theAnswersLinkOpensTheAiContentsScreenWithAllItsContents() {
        start("09120000013")
        ask("Is there a guide?") // every catalog title has the word "guide"
        waitForText("Ai contents see all")
        // All 24 catalog items match the question, so all are the answer's sources.
        assertEquals(24, requests[0].sources!!.size)
        rule.onNodeWithText("Ai contents see all").performSemanticsAction(SemanticsActions.OnClick)
        // The AI contents screen has no text input, so its disappearance marks the navigation.
        rule.waitUntil(10_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithContentDescription("Ai back to main").assertExists()
        // All 24 sources were handed to the screen as selectedSources.
        assertEquals(24, ai.state.selectedSources.size)
        waitForText("Guide 1")
    }

    @Test fun theHistoryOpensAndLoadsMore() {
        // Eleven questions, a to k, are posted straight to the server before launch.
        start("09120000014") { token ->
            ('a'..'k').forEach { post(token, "Earlier question $it") }
            now += 30_000 // all eleven answered
        }
        // The first page holds ten of the eleven.
        awaitMainLooper({ requests.map { it.prompt } to ai.state }) { requests.size == 10 }
        rule.onNodeWithContentDescription("Ai history").performSemanticsAction(SemanticsActions.OnClick)
        awaitMainLooper({ ai.state }) { ai.state.showHistory }
        waitForText("Loading more")
        // Loading more fetches the eleventh.
        rule.onNodeWithText("Loading more").performSemanticsAction(SemanticsActions.OnClick)
        awaitMainLooper { requests.size == 11 }
        // The oldest question comes last, so the history lists newest first.
        assertEquals("Earlier question a", requests.last().prompt)
    }

    @Test fun anEmptyQuestionIsRefusedByTheInput() {
        start("09120000015")
        // An input of only spaces counts as empty, so the send button is disabled.
        rule.onNode(hasSetTextAction()).performTextInput("   ")
        rule.onNode(sendButton).assertIsNotEnabled()
        // Clicking anyway must not send, and the requests list stays empty.
        rule.onNode(sendButton).performClick()
        rule.waitForIdle()
        assertEquals(emptyList<Any>(), requests) // nothing was asked
    }

    /**
     * Posts one AI request directly over HTTP with the user's token, bypassing the app; closing
     * the response releases its connection.
     */
    private fun post(token: String, prompt: String) {
        val body = Gson().toJson(mapOf("modelName" to "FAST_SEARCH", "prompt" to prompt)).toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "Vamino/api/v3/ai/requests").header("token", token).post(body).build())
            .execute().close()
    }

    companion object {
        /**
         * Server time for the class: the rule reads it through its lambda, so adding to it moves
         * the server's clock in every test.
         */
        var now = System.currentTimeMillis()
        /**
         * A class rule: one server for all tests here, so its data persists between them.
         */
        @ClassRule @JvmField val stub = StubServerRule { now }
        val server get() = stub.server
    }
}
