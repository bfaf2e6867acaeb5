package ir.priviLor.familybank

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import ir.priviLor.familybank.ui.model.MainScreenEvent
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen's top bar and the navigation drawer it opens, through MainActivity with a stored user. */
@RunWith(RobolectricTestRunner::class)
class TopBarAndDrawerTest {
    @get:Rule(order = 0) val reset = ComposeDispatcherReset()
    @get:Rule(order = 1) val rule = createEmptyComposeRule()

    private fun texts(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes()

    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server

    private fun startOnMainScreen(): ActivityScenario<MainActivity> {
        StubSignIn.signUpAndStore(server)
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitUntil(10_000) { texts("Bottom nav funds").isNotEmpty() }
        return scenario
    }

    @Test fun theTopBarsThemeButtonFlipsTheTheme() {
        val scenario = startOnMainScreen()
        fun isDarkTheme(): Boolean? {
            var dark: Boolean? = null
            scenario.onActivity { dark = ViewModelProvider(it)[MainScreenViewModel::class.java].state.isDarkTheme }
            return dark
        }
        // the theme's status-bar effect: dark icons on the light theme, light ones on the dark
        fun lightStatusBar(): Boolean {
            var light = false
            scenario.onActivity { light = WindowInsetsControllerCompat(it.window, it.window.decorView).isAppearanceLightStatusBars }
            return light
        }
        assertEquals(null, isDarkTheme()) // follows the system (light) until the button is used
        // the home tab's actions: the premium button, then the theme button (all labelled alike)
        val themeButton = { rule.onAllNodesWithContentDescription("Premium analysis title").fetchSemanticsNodes().size - 1 }
        assertEquals(1, themeButton())
        rule.onAllNodesWithContentDescription("Premium analysis title")[themeButton()].performClick()
        rule.waitForIdle()
        assertEquals(true, isDarkTheme())
        assertEquals(false, lightStatusBar())
        rule.onAllNodesWithContentDescription("Premium analysis title")[themeButton()].performClick()
        rule.waitForIdle()
        assertEquals(false, isDarkTheme())
        assertEquals(true, lightStatusBar())
    }

    @Test fun theNavigationIconOpensTheDrawerAndAnItemNavigates() {
        startOnMainScreen()
        rule.onNodeWithText("Sara Ahmadi").assertIsNotDisplayed() // the closed drawer's header
        // the top bar's navigation (menu) icon: the one button with no label
        rule.onNode(SemanticsMatcher("a button with no label") {
            it.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
                it.config.getOrNull(SemanticsProperties.ContentDescription) == null && it.config.getOrNull(SemanticsProperties.Text) == null
        } and !hasAnyAncestor(hasScrollAction())).performClick() // the home's general message has an unlabeled close button
        rule.waitForIdle()
        rule.onNodeWithText("Sara Ahmadi").assertIsDisplayed()
        // contact-us is on in the stub's base info (the drawer's item and the home's contact-us card), consultations too;
        // both show once the base info has come back
        val contactUs = { rule.onAllNodes(hasText("Contact us card title") and isEnabled()).fetchSemanticsNodes().size }
        rule.waitUntil(10_000) { contactUs() >= 2 && texts("Consultations").isNotEmpty() }
        assertEquals(2, contactUs())
        assertEquals(1, texts("Consultations").size)
        rule.onNodeWithText("About us").performClick()
        rule.waitUntil(5_000) { texts("Bottom nav funds").isEmpty() }
        assertEquals(emptyList<Any>(), texts("Sara Ahmadi"))
    }

    @Test fun theContactPageOffersTheBaseInfosWaysToReachSupport() {
        val scenario = startOnMainScreen()
        scenario.onActivity { ViewModelProvider(it)[MainScreenViewModel::class.java].onEvent(MainScreenEvent.HandleNotificationData("contact_us_screen")) }
        rule.waitUntil(20_000) { texts("Support contact first name Support contact last name").isNotEmpty() }
        rule.onNodeWithText("Support contact first name Support contact last name").performClick() // the support number, dialled
        scenario.onActivity { assertEquals("tel:02100000000", shadowOf(it).nextStartedActivity.dataString) }
        rule.onNodeWithText("family.example").performClick() // the web site opens in its app
        scenario.onActivity { assertEquals("https://family.example", shadowOf(it).nextStartedActivity.dataString) }
        rule.onNodeWithText("Contact us email label").performClick() // no address in the base info: nothing opens
        scenario.onActivity { assertEquals(null, shadowOf(it).nextStartedActivity) }
    }
}
