/*
 * Runs MainActivity under Robolectric against a stub server and takes one donor profile through
 * its whole life. The steps are an add refused for lacking a place, a successful add, a
 * contact-method update and a delete. Each step clicks by visible text, then checks both the
 * on-screen message and the account data the stub server recorded. ComposeDispatcherReset is
 * ordered outside the empty compose rule, and StubServerRule supplies the server that sign-up and
 * the assertions use.
 */
package ir.priviLor.familybank

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home tab's assistance card opens the donor/beneficiary profile dialog (through MainActivity). */
@RunWith(RobolectricTestRunner::class)
class AssistanceProfileTest {
    /**
     * Order 0 wraps order 1, so the reset runs before the compose rule is set up and after it is
     * torn down.
     */
    @get:Rule(order = 0) val reset = ComposeDispatcherReset()
    @get:Rule(order = 1) val rule = createEmptyComposeRule()

    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server

    /**
     * Fetching every match means zero or several matches never fail here, unlike a single-node
     * lookup.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    private fun waitFor(text: String) = awaitMainLooper({ text }) { shown(text) }
    /**
     * performSemanticsAction calls the node's OnClick directly, without a touch, and still needs
     * exactly one matching node.
     */
    private fun click(text: String) = rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)

    private fun openDialog() {
        val card = "Assistance profile card title"
        // Scrolls the list that holds the Housing item until the card's title is reached, since
        // the card may start off screen.
        rule.onNode(hasScrollAction() and hasAnyDescendant(hasContentDescription("Housing"))).performScrollToNode(hasText(card))
        rule.onAllNodesWithText(card).fetchSemanticsNodes()
        // The title can match several nodes, so the first one that is displayed is clicked.
        val cards = rule.onAllNodesWithText(card)
        (0 until cards.fetchSemanticsNodes().size).map { cards[it] }.first { it.isDisplayed() }.performClick()
    }

    @Test fun aUserCreatesChangesAndDeletesADonorProfileAndTheFormRefusesAMissingPlace() {
        server.assistanceProfileMessage = "Give or ask for help."
        val user = StubSignIn.signUpAndStore(server)
        ActivityScenario.launch(MainActivity::class.java)
        // Waits up to 10 seconds for the home content, marked by the Housing item, before any
        // click.
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Housing").fetchSemanticsNodes().isNotEmpty() }
        val account = server.accounts.getValue(user.phone)

        openDialog()
        waitFor("Assistance profile empty state message")
        click("Assistance profile accept terms")
        click("Assistance profile action add") // no province or city yet
        waitFor("Assistance profile required fields")
        // The refused add stores nothing under "donor".
        assertNull(account.assistanceProfiles["donor"])

        click("Assistance profile province")
        waitFor("تهران") // the provinces come from the server
        click("تهران")
        click("Assistance profile city")
        waitFor("ری")
        click("ری")
        click("Assistance profile action add")
        waitFor("Assistance profile success add message")
        // The stored donor profile holds cityId 12 for the city picked above.
        assertEquals(12, account.assistanceProfiles.getValue("donor")["cityId"])
        click("Assistance profile close")
        // Waits for the success dialog to close before reopening, so the next openDialog does not
        // find the old dialog.
        awaitMainLooper { !shown("Assistance profile success title") }

        openDialog()
        waitFor("Assistance profile edit subtitle")
        // Switches the contact method from app to phone, which the update then stores as
        // contactMethod.
        click("Contact method app")
        click("Contact method phone")
        click("Assistance profile action update")
        waitFor("Assistance profile success update message")
        assertEquals("phone", account.assistanceProfiles.getValue("donor")["contactMethod"])
        click("Assistance profile close")
        awaitMainLooper { !shown("Assistance profile success title") }

        openDialog()
        waitFor("Assistance profile action delete")
        click("Assistance profile action delete")
        waitFor("Assistance profile success delete message")
        // Delete keeps the donor entry and sets deletedAt on it instead of removing it.
        assertNotNull(account.assistanceProfiles.getValue("donor")["deletedAt"])
    }
}
