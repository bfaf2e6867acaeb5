/*
 * Tests three starts of MainActivity against a stub server shared by the class. The first start,
 * with no stored user, goes through the splash and onboarding and records on_boarding_done in
 * shared preferences. A start with a stored user reaches the main screen with its five tabs, and
 * tapping a tab switches to it. A newer version reported by the server brings up an update prompt,
 * whose button order is checked. Since the server is shared, a test that changes its lastVersion
 * restores it in a finally block.
 */
package ir.priviLor.familybank

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.privilor.core_ui.AppViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The program's start through MainActivity against the stub server. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule(order = 0) val reset = ir.priviLor.familybank.ComposeDispatcherReset()
    @get:Rule(order = 1) val rule = createEmptyComposeRule()

    private fun texts(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes()

    @Test fun firstStartGoesFromSplashThroughOnboardingToLogin() {
        // Freezing the compose clock keeps the splash on screen long enough to assert it;
        // autoAdvance is turned back on right after.
        rule.mainClock.autoAdvance = false
        ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithText("Example Studio").assertIsDisplayed()
        rule.mainClock.autoAdvance = true
        rule.waitUntil(10_000) { texts("On boarding title 1").isNotEmpty() }
        rule.onNodeWithText("On boarding title 1").assertIsDisplayed()
        rule.onNodeWithText("Action skip").performClick()
        rule.waitUntil(5_000) { texts("Next pager").size == 2 } // the last page's start button is shown
        // Of the two "Next pager" nodes, the first is taken as the start button.
        rule.onAllNodesWithText("Next pager")[0].performClick()
        // Onboarding is taken as finished once its skip action is gone.
        rule.waitUntil(5_000) { texts("Action skip").isEmpty() }
        // Mode 0 is MODE_PRIVATE; the flag defaults to false, so the assertion fails if it was
        // never written.
        val preferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("family_bank_preferences", 0)
        assertTrue(preferences.getBoolean("on_boarding_done", false))
    }

    @Test fun startWithAStoredUserGoesFromSplashToMainScreenAndSwitchesTabs() {
        val user = StubSignIn.signUpAndStore(server)
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitUntil(10_000) { texts("Example Studio").isEmpty() }
        scenario.onActivity { activity ->
            val accounts = ViewModelProvider(activity)[AppViewModel::class.java].state.accounts
            // The account list must hold only the stored user's token; a null list fails the
            // comparison too.
            assertEquals(listOf(user.token), accounts?.map { it.token })
        }
        assertEquals(emptyList<Any>(), texts("On boarding title 1"))
        // the main screen's bottom bar shows the five tabs, the home (universal) tab selected
        rule.waitUntil(5_000) { texts("Bottom nav funds").isNotEmpty() }
        for (tab in listOf("ai", "lucky draw", "universal", "funds", "notifications")) {
            rule.onNodeWithText("Bottom nav $tab").assertIsDisplayed()
        }
        // Index 2 is the selected item at start.
        scenario.onActivity { assertEquals(2, ViewModelProvider(it)[MainScreenViewModel::class.java].state.selectedItem) }
        // a click on a tab selects it and shows its screen: the user's welcome notification
        rule.onNodeWithText("Bottom nav notifications").performClick()
        // substring is used because the welcome line holds more than the greeting.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Welcome, Sara", substring = true).fetchSemanticsNodes().isNotEmpty() }
        scenario.onActivity {
            val state = ViewModelProvider(it)[MainScreenViewModel::class.java].state
            assertEquals("notifications_screen", state.items[state.selectedItem].route)
        }
    }

    @Test fun anOfferedUpdateIsLaidOutInTheAppLanguagesDirection() {
        // Set high enough that the server reports a newer version than the app's, which brings up
        // the update prompt.
        server.lastVersion = 1_000_000
        try {
            ActivityScenario.launch(MainActivity::class.java)
            rule.waitUntil(10_000) { texts("Update now").isNotEmpty() }
            // English reads left to right, so the update button comes first from the left
            assertTrue(texts("Update now").single().boundsInRoot.left < texts("Update cancel btn text").single().boundsInRoot.left)
        } finally {
            // Restored in finally so the other tests on this shared server are not offered an
            // update.
            server.lastVersion = 1
        }
    }

    companion object {
        /**
         * One server serves every test in the class, so a user stored by one test stays on the
         * server for the rest.
         */
        @ClassRule @JvmField val stub = StubServerRule()
        val server get() = stub.server
    }
}
