/*
 * Covers two paths through MainActivity and the stub server. A paid user joins the lucky draw and
 * gets an answer from the AI tab; a user without a subscription cannot send a question. All tests
 * share one class server whose clock reads the companion's now. To let the AI answer arrive, a
 * test moves that clock forward by hand and idles Robolectric's main looper for the same span.
 */
package ir.priviLor.familybank

import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.privilor.ai_presentation.ui.AiViewModel
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The user's services, loaded when a tab misses the one it needs, through MainActivity and the stub server. */
@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    @get:Rule(order = 0) val reset = ComposeDispatcherReset()
    @get:Rule(order = 1) val rule = createEmptyComposeRule()

    private fun texts(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes()
    /**
     * Matches a button that has a text-input sibling, which is the send button beside the question
     * field.
     */
    private val sendButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnySibling(hasSetTextAction())
    private val question = "How do shared savings funds pay out loans?"

    /**
     * The paid and unpaid users use different phones because the server is shared across the
     * class. Only the paid user buys a plan, through the stub's gateway.
     */
    private fun start(paid: Boolean): ActivityScenario<MainActivity> {
        val user = StubSignIn.signUpAndStore(server, if (paid) "09120000001" else "09120000002")
        if (paid) StubSignIn.subscribe(server, user.token)
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitUntil(10_000) { texts("Bottom nav ai").isNotEmpty() }
        return scenario
    }

    private fun askTheAiTab() {
        rule.onNodeWithText("Bottom nav ai").performSemanticsAction(SemanticsActions.OnClick)
        // onNode below needs exactly one text-input node, so the wait is for the field to exist
        // first.
        rule.waitUntil(5_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasSetTextAction()).performTextInput(question)
        rule.onNode(sendButton).performClick()
    }

    /**
     * Runs the block on the activity's main thread and returns its value once the block has
     * finished.
     */
    private fun <T> ActivityScenario<MainActivity>.read(what: (MainActivity) -> T): T {
        var value: T? = null
        onActivity { value = what(it) }
        @Suppress("UNCHECKED_CAST") return value as T
    }

    @Test fun aPaidUserJoinsTheLuckyDrawAndAsksTheAiTab() {
        val scenario = start(paid = true)
        rule.onNodeWithText("Bottom nav lucky draw").performClick()
        rule.waitUntil(10_000) { texts("Participate now").isNotEmpty() }
        // the card's button is below the small screen's fold
        rule.onNodeWithText("Participate now").performSemanticsAction(SemanticsActions.OnClick)
        // Confirm depends on the lucky groups that MainScreenViewModel loads, so the wait is for
        // them before the tap.
        rule.waitUntil(5_000) { scenario.read { ViewModelProvider(it)[MainScreenViewModel::class.java].state.luckyGroups }.isNotEmpty() }
        rule.onNodeWithText("Confirm").performClick() // the services the main screen loaded let the user join
        rule.waitUntil(5_000) { texts("You are registered").isNotEmpty() }

        askTheAiTab()
        val ai = scenario.read { ViewModelProvider(it)[AiViewModel::class.java] }
        // Exactly one request is recorded on the server, but its answer is not ready yet.
        awaitMainLooper { ai.state.getUserAiRequestsResponse?.aiRequests?.size == 1 }
        // Moves the server's clock 3 s ahead, and idleFor moves Robolectric's main looper by the
        // same 3 s, so whatever the app scheduled for that span runs.
        now += 3_000 // the fast model takes 2 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        awaitMainLooper { ai.state.getUserAiRequestsResponse?.aiRequests?.firstOrNull()?.answer != null }
        // Only the prefix is checked, so the rest of the answer's text may change.
        assertEquals(true, ai.state.getUserAiRequestsResponse!!.aiRequests[0].answer!!.startsWith("Stand-in answer"))
    }

    @Test fun aUserWithNoSubscriptionIsNotLetThrough() {
        val scenario = start(paid = false)
        askTheAiTab()
        // A second tap on top of the one in askTheAiTab still adds no request.
        rule.onNode(sendButton).performClick()
        rule.waitForIdle()
        val ai = scenario.read { ViewModelProvider(it)[AiViewModel::class.java] }
        assertEquals(emptyList<Any>(), ai.state.getUserAiRequestsResponse?.aiRequests.orEmpty())
        // Exactly one node shows the question, since its text is kept in the input field after the
        // refused send.
        assertEquals(1, texts(question).size) // the question stays in the box
    }

    companion object {
        /**
         * Starts at wall time and is a var, so tests can move the server's clock forward.
         */
        var now = System.currentTimeMillis()
        /**
         * The lambda reads now on every call, so later changes to it reach the server.
         */
        @ClassRule @JvmField val stub = StubServerRule { now }
        val server get() = stub.server
    }
}
