/*
 * Launches MainActivity for a stored, signed-in user whose server account language is first set to
 * en. The test opens the drawer's Language item, picks the "Label per" option, waits for the saved
 * confirmation and then reads what the server stored. ComposeDispatcherReset runs at order 0,
 * before the compose rule at order 1, so the UI dispatcher is working again when the activity
 * starts.
 */
package ir.priviLor.familybank

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The drawer's change-language screen saves the chosen language for the user (through MainActivity). */
@RunWith(RobolectricTestRunner::class)
class ChangeLanguageTest {
    @get:Rule(order = 0) val reset = ComposeDispatcherReset()
    @get:Rule(order = 1) val rule = createEmptyComposeRule()

    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test fun theUserChangesTheLanguageFromTheDrawer() {
        val user = StubSignIn.signUpAndStore(server)
        val account = server.accounts.getValue(user.phone)
        // Set to en beforehand, so the final assertion sees a value the screen actually changed.
        account.language = "en"
        ActivityScenario.launch(MainActivity::class.java)
        rule.waitUntil(10_000) { shown("Bottom nav funds") }
        rule.onNodeWithText("Language").performSemanticsAction(SemanticsActions.OnClick) // the drawer's item
        awaitMainLooper { shown("Label per") }

        rule.onNodeWithText("Label per").performSemanticsAction(SemanticsActions.OnClick)
        awaitMainLooper({ account.language }) { shown("language saved") }
        assertEquals("", account.language) // the first commit's tags are blank
    }
}
