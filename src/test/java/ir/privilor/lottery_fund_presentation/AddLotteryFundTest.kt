package ir.privilor.lottery_fund_presentation

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import ir.priviLor.familybank.FamilyBankApp
import ir.priviLor.familybank.MainActivity
import ir.priviLor.familybank.StubSignIn
import ir.privilor.core.domain.model.local_database.User
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import stubs.server.funds

/** The funds tab's create-fund button, the create-fund screen and its service check, through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class AddLotteryFundTest {
    @get:Rule(order = 0) val reset = ir.priviLor.familybank.ComposeDispatcherReset()
    @get:Rule(order = 1) val rule = createEmptyComposeRule()

    private fun texts(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes()
    private fun field(index: Int): SemanticsNodeInteraction = rule.onAllNodes(hasSetTextAction())[index]
    private fun submit() = rule.onNodeWithText("Description create lottery fund").performScrollTo().performClick()

    /** Starts the app for [user] and opens the create-fund screen from the funds tab's button. */
    private fun openCreateScreen(user: User): ActivityScenario<MainActivity> {
        runBlocking { ApplicationProvider.getApplicationContext<FamilyBankApp>().coreUseCases.saveUserUseCase(user) }
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitUntil(10_000) { texts("Bottom nav funds").isNotEmpty() }
        rule.onNodeWithText("Bottom nav funds").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Title create lottery fund").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Title create lottery fund").performClick()
        rule.waitUntil(10_000) { texts("Form field fund name").isNotEmpty() }
        return scenario
    }

    @Test fun aSubscribedUserCreatesAFundAndSeesItListedAfterAnEmptyNameIsRefused() {
        val user = StubSignIn.signUp(server, "09150000001")
        StubSignIn.subscribe(server, user)
        openCreateScreen(user)
        field(1).performTextInput("250000")
        field(2).performTextInput("Fridays 18:00")
        field(3).performTextInput("12")
        submit()
        rule.waitUntil(5_000) { texts("Add fund error name too short").isNotEmpty() }
        assertEquals(0, server.funds.values.count { it.name.isEmpty() })
        field(0).performTextInput("Family savings")
        submit()
        rule.waitUntil(10_000) { texts("Family savings").isNotEmpty() && texts("Form field fund name").isEmpty() }
        val fund = server.funds.values.single { it.name == "Family savings" }
        assertEquals(250000L, fund.valuePerShare)
        assertEquals(user.phone, fund.admin()?.phone)
    }

    @Test fun withoutAFundCreationServiceNothingIsSentAndThePlansOpen() {
        val user = StubSignIn.signUp(server, "09150000002")
        openCreateScreen(user)
        field(0).performTextInput("Office fund")
        submit()
        rule.waitUntil(10_000) { texts("Form field fund name").isEmpty() }
        assertEquals(0, server.funds.values.count { it.name == "Office fund" })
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
