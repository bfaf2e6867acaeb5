/*
 * Drives a content's comments and likes through a launched MainActivity, with the server rule
 * recording what the app sends. openContent signs a user up, launches straight onto content 12
 * through the "route" extra, and waits until the comment button and the like button both exist.
 * Each test then acts through Compose semantics and checks both the screen and the server's stored
 * comments or reaction counts. The rule orders place ComposeDispatcherReset outside the compose
 * rule.
 */
package ir.priviLor.universal_presentation

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import ir.priviLor.familybank.ComposeDispatcherReset
import ir.priviLor.familybank.MainActivity
import ir.priviLor.familybank.StubServerRule
import ir.priviLor.familybank.StubSignIn
import ir.priviLor.familybank.awaitMainLooper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.comments
import java.time.Duration

/** A content's comments, replies and likes through MainActivity (a free content opened by its link). */
@RunWith(RobolectricTestRunner::class)
class CommentsTest {
    /**
     * The lower order makes this the outer rule, so it sets up before the compose rule and tears
     * down after it.
     */
    @get:Rule(order = 0) val reset = ComposeDispatcherReset()
    /**
     * An empty compose rule hosts no activity of its own; it finds whatever ActivityScenario
     * launches.
     */
    @get:Rule(order = 1) val rule = createEmptyComposeRule()

    @get:Rule val stub = StubServerRule()
    /**
     * A getter, so each use reads the rule's current server rather than one captured when the test
     * object is built.
     */
    private val server get() = stub.server

    /**
     * Returns the matched nodes without asserting, so an empty list means absent; this serves both
     * as a wait condition and as an absence check.
     */
    private fun texts(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes()

    private fun openContent(): ActivityScenario<MainActivity> {
        StubSignIn.signUpAndStore(server)
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("route", "app/v1/content/12")
        return ActivityScenario.launch<MainActivity>(intent).also {
            // Both nodes must be present within 10 s, so each test starts with the content and its
            // comment area composed.
            rule.waitUntil(10_000) {
                texts("Comment submit").isNotEmpty() && rule.onAllNodesWithContentDescription("Like").fetchSemanticsNodes().isNotEmpty()
            }
        }
    }

    @Test fun anEmptyCommentIsRefusedByTheInputThenACommentAndAReplyAreAdded() {
        openContent()
        // With the input empty, the submit button is disabled.
        rule.onNodeWithText("Comment submit").assertIsNotEnabled()
        rule.onNode(hasSetTextAction()).performTextInput("First comment")
        // The button turns enabled only after the text change is processed on the main looper, so
        // the click waits for that.
        awaitMainLooper { rule.onAllNodes(hasText("Comment submit") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Comment submit").performSemanticsAction(SemanticsActions.OnClick)
        // the comments stand below the content's item: the list scrolls to the first once it is there
        awaitMainLooper { runCatching { rule.onNode(hasScrollAction()).performScrollToIndex(2) }.isSuccess }
        rule.waitUntil(10_000) { texts("Sara Ahmadi").isNotEmpty() }
        // single() fails on zero or on more than one stored comment, so a double send would
        // surface here.
        val comment = server.comments.comments.single()
        assertEquals("First comment", comment.text)
        // the input rests while the sent comment is shown as sent
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // Reply opens a second text input under the comment, hence the wait for two set-text
        // nodes.
        rule.onNodeWithText("Reply").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(10_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 2 }
        // Index 1 is the reply's input and its own submit button; index 0 stays the main input.
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("A reply")
        rule.onAllNodesWithText("Comment submit")[1].performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(10_000) { texts("A reply").isNotEmpty() && texts("Replies 1").isNotEmpty() }
        // The reply is the last stored comment, and its parentId links it to the first one.
        assertEquals(comment.id, server.comments.comments.last().parentId)
    }

    @Test fun aLikeRaisesTheContentsCountAndASecondTakesItBack() {
        openContent()
        // The first click turns the like on: the button shows 1 and the server holds one Like for
        // Content 12.
        rule.onNodeWithContentDescription("Like").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasContentDescription("Like") and hasText("1")).fetchSemanticsNodes().isNotEmpty() }
        // Screen and server are checked separately; each must reach its value within its own wait.
        rule.waitUntil(10_000) { server.comments.count("Content", 12, "Like") == 1 }
        // A second click removes the like, bringing both back to 0.
        rule.onNodeWithContentDescription("Like").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasContentDescription("Like") and hasText("0")).fetchSemanticsNodes().isNotEmpty() }
        rule.waitUntil(10_000) { server.comments.count("Content", 12, "Like") == 0 }
    }
}
