/*
 * Checks the review-rating flow for a signed-up user on their third start of MainActivity, against
 * a fresh stub server for each test. The test reads the server's account object directly (visits,
 * ratings, feedback), so each assertion sees what the app actually sent. The steps depend on
 * order: the question must show before a star can be tapped, the star's label must show before the
 * first send, and the feedback hint must show before the text is sent.
 */
package ir.priviLor.familybank

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main screen's visit ping; after enough visits the server asks for a rating (through MainActivity). */
@RunWith(RobolectricTestRunner::class)
class ReviewRatingTest {
    /**
     * Order 0 makes this rule wrap the compose rule, so it is set up before the compose rule and
     * torn down after it.
     */
    @get:Rule(order = 0) val reset = ComposeDispatcherReset()
    @get:Rule(order = 1) val rule = createEmptyComposeRule()

    /**
     * Without an order this rule gets a new stub server for every test, so the account's counters
     * start fresh each time.
     */
    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server

    /**
     * Counts the nodes whose text matches exactly, without asserting, so a missing node gives
     * false inside a wait condition instead of failing the test.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test fun afterEnoughVisitsTheUserRatesTheAppAndSendsAFeedbackText() {
        val user = StubSignIn.signUpAndStore(server)
        val account = server.accounts.getValue(user.phone)
        account.visits = 2 // two earlier visits; this start is the third
        ActivityScenario.launch(MainActivity::class.java)
        rule.waitUntil(10_000) { shown("Bottom nav funds") }
        // The count going from 2 to 3 shows that this start sent one visit to the server, and the
        // question appearing shows that the server asked for a rating.
        awaitMainLooper({ account.visits }) { shown("Review rating question") }
        assertEquals(3, account.visits)

        // The tap is made through the semantics click action, not a touch, so it works wherever
        // the star is laid out.
        rule.onNodeWithContentDescription("star 2").performSemanticsAction(SemanticsActions.OnClick)
        awaitMainLooper { shown("Review rating label: 2") }
        rule.onNodeWithText("Review rating send").performSemanticsAction(SemanticsActions.OnClick)
        // The first send carries only the rating; the server records [2], and the same dialog then
        // offers a feedback field.
        awaitMainLooper({ account.ratings }) { shown("Review rating feedback hint") }
        assertEquals(listOf(2), account.ratings)

        rule.onNodeWithText("Review rating feedback hint").performTextInput("More fund reports, please.")
        rule.onNodeWithText("Review rating send").performSemanticsAction(SemanticsActions.OnClick)
        // The second send carries the text, and the dialog closes once the server has it.
        awaitMainLooper({ account.feedback }) { !shown("Review rating question") }
        assertEquals(listOf("More fund reports, please."), account.feedback)
    }
}
