/*
 * Exercises the home feed's screens inside a launched MainActivity against the server rule. start
 * signs a user up, can pass a route extra, and waits until no node shows "Example Studio". Tests
 * act through Compose semantics. They also reach the activity's UniversalViewModel and
 * MainScreenViewModel through ViewModelProvider, to send events or poll state. Markdown text, info
 * pages and web pages live in classic Views, so those are found by walking the window's view tree
 * instead of the semantics tree.
 */
package ir.priviLor.universal_presentation

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.test.espresso.Espresso
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import ir.priviLor.familybank.ComposeDispatcherReset
import ir.priviLor.familybank.MainActivity
import ir.priviLor.familybank.StubServerRule
import ir.priviLor.familybank.StubSignIn
import ir.priviLor.familybank.ui.model.MainScreenEvent
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.privilor.universal_presentation.models.universal.UniversalEvent
import ir.privilor.universal_presentation.screens.UniversalViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.universal

/** The home feed's screens (categories, contents, content, web and info pages) through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class HomeContentTest {
    /**
     * The lower order makes the reset wrap the compose rule.
     */
    @get:Rule(order = 0) val reset = ComposeDispatcherReset()
    @get:Rule(order = 1) val rule = createEmptyComposeRule()

    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server

    private fun texts(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes()

    private fun start(route: String? = null): ActivityScenario<MainActivity> {
        StubSignIn.signUpAndStore(server)
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        // Only a non-null route becomes an extra, so start() alone launches onto the default home.
        route?.let { intent.putExtra("route", it) }
        return ActivityScenario.launch<MainActivity>(intent).also {
            rule.waitUntil(10_000) { texts("Example Studio").isEmpty() }
        }
    }

    /**
     * ViewModelProvider on the activity returns the activity's stored instance, so the event
     * reaches the same view model the screens observe.
     */
    private fun ActivityScenario<MainActivity>.home(event: UniversalEvent) =
        onActivity { ViewModelProvider(it)[UniversalViewModel::class.java].onEvent(event) }

    /**
     * Depth-first walk from the decor view that collects every View of the class at any depth. It
     * runs inside onActivity and builds a fresh list each call, so polling it inside waitUntil
     * sees current views.
     */
    private fun <T : View> ActivityScenario<MainActivity>.views(type: Class<T>): List<T> {
        val found = mutableListOf<T>()
        fun walk(v: View) {
            // The !! holds because isInstance was just true.
            if (type.isInstance(v)) found += type.cast(v)!!
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        onActivity { walk(it.window.decorView) }
        return found
    }

    private fun <T> ActivityScenario<MainActivity>.read(what: (MainActivity) -> T): T {
        var value: T? = null
        // onActivity runs the block before returning, so value is set by the time it is read.
        onActivity { value = what(it) }
        // The unchecked cast lets T be nullable, as when reading sheetSlide, which may be null.
        @Suppress("UNCHECKED_CAST") return value as T
    }

    private fun waitForText(text: String) = rule.waitUntil(10_000) { texts(text).isNotEmpty() }

    @Test fun theHomeTabsUsageRowsOpenACategorysContentsAndTheirMoreTileTheSectionsCategories() {
        start()
        // seven of the section's eight usages, then the tile of the rest
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Housing").fetchSemanticsNodes().isNotEmpty() }
        // "Repairs" is the usage beyond the seven shown, so it is absent until the "+1" tile opens
        // the section's categories.
        assertEquals(emptyList<Any>(), texts("Repairs"))
        rule.onNodeWithText("+1").performScrollTo().performClick()
        waitForText("Repairs")
        rule.onNodeWithContentDescription("Back").performClick() // the top bar's back arrow, through the view model's NavigateUp
        waitForText("Bottom nav funds")
        // Index 0, because the label can match more than one node; this opens Housing's contents,
        // Guide 3 among them.
        rule.onAllNodesWithContentDescription("Housing")[0].performScrollTo().performClick()
        waitForText("Guide 3")
    }

    @Test fun theHomeTabsBannerTapRunsTheSlideActionAnImageBannerOpensTheSlideSheet() {
        val scenario = start()
        rule.waitUntil(10_000) { texts("Loans in brief").isNotEmpty() }
        rule.onNodeWithText("Loans in brief").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(10_000) { texts("Loans in brief").size == 2 } // the banner and the slide sheet
        // The sheet shown is slide 4's, read from the view model's state.
        assertEquals("4", scenario.read { ViewModelProvider(it)[UniversalViewModel::class.java].getState().sheetSlide?.id })
        Espresso.pressBack() // the sheet hides, then clears its slide
        // The state's slide returns to null once the sheet is gone.
        rule.waitUntil(10_000) { scenario.read { ViewModelProvider(it)[UniversalViewModel::class.java].getState().sheetSlide } == null }
    }

    @Test fun aPremiumContentOpensOnTheFirstTryForASubscriberWhosePlanHoldsPremiumContents() {
        // Subscribing to plan 2 before launch means the first load already sees the subscription;
        // the launch has no route.
        StubSignIn.subscribe(server, StubSignIn.signUpAndStore(server).token, plan = 2)
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        waitForText("Savings fund guides")
        rule.onNodeWithText("Savings fund guides").performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Guide 6") // premium
        rule.onAllNodesWithText("Guide 6")[0].performClick()
        // Guide 6's full text in a TextView shows it loaded on the first tap.
        rule.waitUntil(10_000) { scenario.views(TextView::class.java).any { it.text.toString() == "Guide 6, in full" } }
        assertEquals(emptyList<Any>(), texts("Is premium content message"))
    }

    @Test fun theHomeTabsRowTitleOpensItsCategorysContents() {
        val scenario = start()
        waitForText("Savings fund guides")
        rule.onNodeWithText("Savings fund guides").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(10_000) {
            // State is polled through read, since the contents list lives in the view model rather
            // than in a UI node.
            scenario.read { ViewModelProvider(it)[UniversalViewModel::class.java].getState() }.getContentsResponse?.contents
                ?.map { it.id } == listOf("3", "6", "9", "12", "15") // category 1's newest page
        }
    }

    @Test fun theHomeTabsRowCardOpensItsContent() {
        val scenario = start()
        waitForText("Guide 12") // a free content in both rows
        // Index 0 picks the first of its copies.
        rule.onAllNodesWithText("Guide 12")[0].performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(10_000) { scenario.views(TextView::class.java).any { it.text.toString() == "Guide 12, in full" } }
    }

    @Test fun theHomeTabsAppUsageCardOpensTheAppUsagePage() {
        val scenario = start()
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Housing").fetchSemanticsNodes().isNotEmpty() }
        // Scrolls the list holding the Housing row until the App usage card is composed; items
        // outside the viewport are not in the tree before that.
        rule.onNode(hasScrollAction() and hasAnyDescendant(hasContentDescription("Housing"))).performScrollToNode(hasText("App usage"))
        val cards = rule.onAllNodesWithText("App usage") // the closed drawer has one too
        (0 until cards.fetchSemanticsNodes().size).map { cards[it] }.first { it.isDisplayed() }.performClick()
        rule.waitUntil(10_000) {
            // The page's body is a TextView, so the view walk finds it.
            scenario.views(TextView::class.java).any { it.text.toString() == "Open a fund, add its members, record their shares." }
        }
    }

    @Test fun theHomeTabsLoanCardChecksTheLoanRequestAndSendsItsForm() {
        start()
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Housing").fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasScrollAction() and hasAnyDescendant(hasContentDescription("Housing"))).performScrollToNode(hasText("Loan request"))
        rule.onNodeWithText("Loan request").performClick()
        waitForText("Add request dialog title") // the server found no earlier request
        // the form holds the user's names; the send files the request once
        waitForText("Confirm")
        rule.onNodeWithText("Confirm").performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Add request dialog success title")
        // One entry, holding the user's first and last names, shows the form filed exactly once.
        assertEquals(listOf("Sara" to "Ahmadi"), server.universal.loanRequests.values.toList())
        // This Confirm closes the success dialog; the wait below sees it gone.
        rule.onNodeWithText("Confirm").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(10_000) { texts("Confirm").isEmpty() }
        // A second tap now reports an earlier request, since the server holds one.
        rule.onNodeWithText("Loan request").performClick()
        waitForText("Add request dialog already submitted title")
    }

    @Test fun aCategoryOpensItsPagedContentsAndAContentOpensUnlessItIsPremium() {
        val scenario = start()
        // The event goes straight to the view model, skipping the taps that would open the
        // providers list.
        scenario.home(UniversalEvent.NavigateToCategoriesScreen("provider", "-1", "other", "Funds"))
        waitForText("Charity fund")
        // Waiting for idle lets the list settle, so the absence check cannot pass before every
        // item is composed.
        rule.waitForIdle()
        assertEquals(emptyList<Any>(), texts("Savings fund")) // only the providers with the tag
        rule.onAllNodesWithContentDescription("Charity fund")[0].performClick()
        // the provider's contents, newest first, five a page: the last row loads the next page, until an empty one
        waitForText("Guide 2")
        // Reads fresh state on each call.
        fun state() = scenario.read { ViewModelProvider(it)[UniversalViewModel::class.java].getState() }
        // Index 4 is the last row of the first page of five; reaching it loads the next page, and
        // 8 items means that page brought three.
        rule.onNode(hasScrollAction()).performScrollToIndex(4)
        rule.waitUntil(10_000) { state().getContentsResponse!!.contents.size == 8 }
        // Index 7 is the last of eight; the next load comes back empty, after which
        // contentsLastPage is 0.
        rule.onNode(hasScrollAction()).performScrollToIndex(7)
        waitForText("Guide 23")
        rule.waitUntil(10_000) { state().contentsLastPage == 0 }
        // Eight ids from both pages, in the order the list holds them.
        assertEquals(listOf(2, 5, 8, 11, 14, 17, 20, 23).map { "$it" }, state().getContentsResponse!!.contents.map { it.id })
        // a free content opens with its text
        rule.onNode(hasScrollAction()).performScrollToIndex(6)
        rule.onAllNodesWithText("Guide 20")[0].performClick()
        // its text is markdown (a TextView)
        rule.waitUntil(10_000) { scenario.views(TextView::class.java).any { it.text.toString() == "Guide 20, in full" } }
        // its consultation button opens the consultation sheet over it, and back closes the sheet
        rule.onNodeWithText("Add consultation request").performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Consultations")
        // The first back closes only the sheet; the second, below, leaves the content for the
        // list.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitUntil(10_000) { texts("Consultations").isEmpty() }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitForText("Guide 2")
        // a premium content meets the lock, and its text is not loaded
        rule.onAllNodesWithText("Guide 2")[0].performClick()
        waitForText("Is premium content message")
        // The premium text never reached the screen.
        assertEquals(emptyList<Any>(), texts("Guide 2, in full"))
        // its subscribe button opens the subscription alert, with the user's services loaded
        rule.onNodeWithText("Buy subscription").performClick()
        rule.waitUntil(5_000) {
            // Both must hold within 5 s: the dialog flag is set and luckyGroups is loaded.
            scenario.read { ViewModelProvider(it)[MainScreenViewModel::class.java].state }.run { isSubscriptionDialogVisible && luckyGroups.isNotEmpty() }
        }
    }

    @Test fun aContentByIdOpensAndTheServerRefusesAPremiumOneWithoutASubscription() {
        val scenario = start("app/v1/content/3")
        waitForText("Content list empty") // ContentScreenBody's text for a refused content
        // No TextView holds Guide 3's text, so the refused content's body was never shown.
        assertEquals(emptyList<Any>(), scenario.views(TextView::class.java).filter { it.text.toString() == "Guide 3, in full" })
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitForText("Bottom nav funds")
        scenario.onActivity {
            // A notification route in another form, handled by the main screen view model rather
            // than by the launch intent.
            ViewModelProvider(it)[MainScreenViewModel::class.java].onEvent(MainScreenEvent.HandleNotificationData("content_by_id_screen/12"))
        }
        rule.waitUntil(10_000) { scenario.views(TextView::class.java).any { it.text.toString() == "Guide 12, in full" } }
        // its consultation sheet opens over it, and back closes the sheet
        rule.onNodeWithText("Add consultation request").performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Consultations")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitUntil(10_000) { texts("Consultations").isEmpty() }
    }

    @Test fun aContentByIdThatFoundNoAnswerOffersARetry() {
        val scenario = start()
        waitForText("Bottom nav funds")
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Housing").fetchSemanticsNodes().isNotEmpty() } // the home's own load is back
        // The sessions are copied before clearing, so the same token can be restored for the
        // retry.
        val sessions = server.sessions.toMap()
        server.sessions.clear() // the server no longer knows the token: the load fails
        scenario.onActivity {
            ViewModelProvider(it)[MainScreenViewModel::class.java].onEvent(MainScreenEvent.HandleNotificationData("content_by_id_screen/12"))
        }
        waitForText("Connection error retry")
        // Restored before the retry, so the second load succeeds with the same token.
        server.sessions.putAll(sessions)
        rule.onNodeWithText("Connection error retry").performClick()
        rule.waitUntil(10_000) { scenario.views(TextView::class.java).any { it.text.toString() == "Guide 12, in full" } }
    }

    @Test fun aLimitedContentWithoutItsServiceShowsTheLockedCardWhoseButtonOffersTheSubscription() {
        val scenario = start("app/v1/content/5")
        // the first commit's LimitedContentCardContent: the faded preview, the lock row, the button
        waitForText("Locked content description")
        rule.onNodeWithText("Show more").performSemanticsAction(SemanticsActions.OnClick)
        // The card's button raises the main screen's subscription dialog flag.
        rule.waitUntil(5_000) { scenario.read { ViewModelProvider(it)[MainScreenViewModel::class.java].state }.isSubscriptionDialogVisible }
    }

    @Test fun aWebPageAndAnInfoPageOpen() {
        val scenario = start()
        scenario.home(UniversalEvent.NavigateToWebPageScreen("https://example.org/funds"))
        rule.waitUntil(10_000) { scenario.views(WebView::class.java).isNotEmpty() }
        // The shadow records the URL that was asked for, so the check does not depend on the page
        // loading.
        assertEquals("https://example.org/funds", shadowOf(scenario.views(WebView::class.java)[0]).lastLoadedUrl)
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // the privacy page from the drawer (the menu icon, the one button with no label, opens it) shows the base info's text
        waitForText("Bottom nav funds")
        // A Button-role node with neither content description nor text, outside any scrollable,
        // which leaves the menu icon.
        rule.onNode(SemanticsMatcher("a button with no label") {
            it.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
                it.config.getOrNull(SemanticsProperties.ContentDescription) == null && it.config.getOrNull(SemanticsProperties.Text) == null
        } and !hasAnyAncestor(hasScrollAction())).performClick() // the home's general message has an unlabeled close button
        rule.onNodeWithText("Privacy policy").performClick()
        rule.waitUntil(10_000) {
            scenario.views(TextView::class.java).any { it.text.toString() == "Your data stays with your funds." }
        }
        // No node shows the bottom nav label once the privacy page is open.
        assertEquals(emptyList<Any>(), texts("Bottom nav funds"))
    }
}
