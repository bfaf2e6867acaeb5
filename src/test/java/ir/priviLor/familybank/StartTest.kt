package ir.priviLor.familybank

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The program's start through MainActivity against the stub server. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun waitForText(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test fun firstStartGoesFromSplashToOnboarding() {
        rule.mainClock.autoAdvance = false
        rule.onNodeWithText("Example Studio").assertIsDisplayed()
        rule.mainClock.autoAdvance = true
        waitForText("On boarding title 1")
        rule.onNodeWithText("On boarding title 1").assertIsDisplayed()
    }

    companion object {
        lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer().start()
            System.setProperty("app.base_url", server.baseUrl)
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
