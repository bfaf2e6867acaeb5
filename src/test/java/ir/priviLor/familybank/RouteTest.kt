/*
 * Launches MainActivity with an intent that carries either a "route" extra or an ACTION_VIEW link,
 * then checks where the app lands. It looks at which bottom tab MainScreenViewModel selects, which
 * screen stands over the main screen, and what the notifications, AI and subscription view models
 * hold. One stub server serves the whole class, so every test signs up a new phone through newUser
 * to keep accounts apart. The launch helper stores that user in the app's database before
 * starting, so the splash leads to the main screen. Some tests also call the stub server directly
 * with post, to create announcements and payments before the app asks for them.
 */
package ir.priviLor.familybank

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.Gson
import com.google.gson.JsonObject
import ir.priviLor.familybank.notification.ActiveNotificationDestinationStore
import ir.priviLor.familybank.notification.AppDestination
import ir.priviLor.familybank.notification.handleRoute
import ir.priviLor.familybank.ui.model.plans.PurchasedSubscriptionResultAlertState
import ir.priviLor.familybank.ui.screen.FundDetailsRouter
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.priviLor.familybank.ui.screen.plans.SubscriptionPlanViewModel
import ir.privilor.ai_presentation.ui.AiViewModel
import ir.privilor.core.domain.model.local_database.User
import ir.privilor.core_ui.AppViewModel
import ir.privilor.notifications_presentation.models.NotificationsEvent
import ir.privilor.notifications_presentation.screens.NotificationsViewModel
import ir.privilor.universal_presentation.screens.UniversalViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Opening the app at a route (a notification's "route" extra, a deep link) through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class RouteTest {
    @get:Rule(order = 0) val reset = ir.priviLor.familybank.ComposeDispatcherReset()
    @get:Rule(order = 1) val rule = createEmptyComposeRule()

    /**
     * Returns the matching nodes, an empty list when there are none, so callers can compare the
     * result against emptyList or check its size.
     */
    private fun texts(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes()

    /**
     * A route becomes the "route" extra, and a link becomes a VIEW action with the link as its
     * data. Both may be set; with neither, the intent is a plain launch.
     */
    private fun intent(route: String? = null, link: String? = null) =
        Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).apply {
            route?.let { putExtra("route", it) }
            link?.let { action = Intent.ACTION_VIEW; data = Uri.parse(it) }
        }

    /**
     * The phone counter grows with each call, giving 09120000100, then 09120000101, and so on, so
     * every user is new to the class's shared server.
     */
    private fun newUser() = StubSignIn.signUp(server, "09120000${phones++}")

    /** Launches MainActivity with [intent] for the stored [user] and waits until the splash has led on. */
    private fun launch(intent: Intent, user: User = newUser()): ActivityScenario<MainActivity> {
        // runBlocking waits for the save to finish before the activity starts, so the splash finds
        // the user.
        runBlocking { ApplicationProvider.getApplicationContext<FamilyBankApp>().coreUseCases.saveUserUseCase(user) }
        return ActivityScenario.launch<MainActivity>(intent).also {
            // The splash's "Example Studio" text being gone is taken as the sign that start-up has
            // moved on.
            rule.waitUntil(10_000) { texts("Example Studio").isEmpty() }
        }
    }

    /**
     * onActivity runs the block on the main thread and returns when it is done, so value is set by
     * the time it is returned. The unchecked cast lets T itself be nullable.
     */
    private fun <T> ActivityScenario<MainActivity>.read(what: (MainActivity) -> T): T {
        var value: T? = null
        onActivity { value = what(it) }
        @Suppress("UNCHECKED_CAST") return value as T
    }

    /**
     * Maps the selected index back to its route string, for example "funds_screen".
     */
    private fun ActivityScenario<MainActivity>.selectedRoute() = read {
        val state = ViewModelProvider(it)[MainScreenViewModel::class.java].state
        state.items[state.selectedItem].route
    }

    @Test fun routeExtraOpensItsTab() {
        // The leading slash in this route still leads to the funds tab.
        val scenario = launch(intent(route = "/app/v1/funds"))
        rule.waitUntil(10_000) { scenario.selectedRoute() == "funds_screen" }
    }

    @Test fun routeExtraOfAScreenLeavesTheMainScreenForIt() {
        // A screen route, unlike a tab route, opens over the main screen, so the bottom nav is
        // absent here.
        val scenario = launch(intent(route = "app/v1/content/7"))
        rule.waitForIdle()
        assertEquals(emptyList<Any>(), texts("Bottom nav funds"))
        // the content screen stands over the main screen
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitUntil(10_000) { texts("Bottom nav funds").isNotEmpty() }
    }

    @Test fun aConsultationRouteMakesItsRequestTheActiveDestinationUntilLeft() {
        val scenario = launch(intent(route = "app/v1/consultation/5"))
        // Waits for the consultation with id 5 to become the destination that notification
        // handling treats as active.
        rule.waitUntil(10_000) { ActiveNotificationDestinationStore.currentDestination == AppDestination.Consultation(5) }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitUntil(10_000) { texts("Bottom nav funds").isNotEmpty() }
        // Only checks that the destination is no longer consultation 5, not what it became.
        assertTrue(ActiveNotificationDestinationStore.currentDestination != AppDestination.Consultation(5))
    }

    @Test fun deepLinkOpensTheAiTabWithItsHistory() {
        // The host does not matter to this test; the path picks the AI tab, and the history=true
        // query must set showHistory.
        val scenario = launch(intent(link = "https://app.example/app/v1/ai?history=true"))
        rule.waitUntil(10_000) { scenario.selectedRoute() == "ai_screen" }
        assertTrue(scenario.read { ViewModelProvider(it)[AiViewModel::class.java].state.showHistory })
    }

    @Test fun routesReachingTheRunningActivityOpenTheirTabsAndMalformedOnesTheNotificationsTab() {
        // The "|x" suffix makes this route malformed, so the app falls back to the notifications
        // tab.
        val scenario = launch(intent(route = "app/v1/funds|x"))
        rule.waitUntil(10_000) { scenario.selectedRoute() == "notifications_screen" }
        // Each pair is an intent and the tab it must select. A route on another host and a
        // non-numeric fund id both fall back to notifications, while fund/7 opens the funds tab.
        val routes = listOf(
            intent(route = "app/v1/lucky-draw") to "lucky_draw_screen",
            intent(route = "https://other.example/app/v1/funds") to "notifications_screen",
            intent(link = "https://app.example/app/v1/fund/7?section=loans") to "funds_screen",
            intent(route = "app/v1/fund/seven") to "notifications_screen",
        )
        // No two neighbouring entries share a tab, so each wait can only pass once its own intent
        // has been handled. Two neighbours with the same tab would let the wait pass early.
        for ((intent, tab) in routes) {
            // as a notification's CLEAR_TOP|SINGLE_TOP intent reaches the running activity
            scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, intent) }
            rule.waitUntil(10_000) { scenario.selectedRoute() == tab }
        }
        // Besides selecting the funds tab, the fund link leaves its section query waiting for fund
        // 7.
        assertEquals("loans", FundDetailsRouter.pendingSections[7])
    }

    @Test fun tappedAnnouncementOpensItsScreenAndItsAction() {
        val user = newUser()
        // Creates an announcement on the server before launch, with a route action naming
        // about_us_screen, so the notifications list loads it at start.
        post("stub/announcements?titleEn=Rates&descriptionEn=New%20rates&actionTitleEn=About&actionType=route&actionValue=about_us_screen", null)
        val scenario = launch(intent(route = "app/v1/notifications"), user)
        fun notifications() = scenario.read { ViewModelProvider(it)[NotificationsViewModel::class.java] }
        // The new user's list holds two items once loaded, and one of them is the announcement.
        rule.waitUntil(10_000) { notifications().state.response?.items.orEmpty().size == 2 }
        // The announcement's route uses id 1, since it is the first announcement posted to this
        // class's server.
        val announcement = notifications().state.response!!.items.first { it.notification.route == "app/v1/announcement/1" }
        // The tap is sent as a view-model event carrying the user's token, not as a UI click on
        // the list item.
        scenario.onActivity { notifications().onEvent(NotificationsEvent.OnNotificationItemClick(user.token, announcement)) }
        // The announcement screen stands over the main screen, so the bottom nav is gone and the
        // action's title "About" shows.
        rule.waitUntil(10_000) { texts("Bottom nav funds").isEmpty() && texts("About").isNotEmpty() }
        rule.onNodeWithText("New rates").assertIsDisplayed()
        rule.onNodeWithText("About").performClick() // the action opens the route it names
        // The action's route replaces the announcement's text on screen.
        rule.waitUntil(10_000) { texts("New rates").isEmpty() }
        // Two backs retrace the stack: from about-us to the announcement, then from the
        // announcement to the main screen.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitUntil(10_000) { texts("New rates").isNotEmpty() }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitUntil(10_000) { texts("Bottom nav funds").isNotEmpty() }
    }

    @Test fun paymentResultLinkShowsWhatThePaymentBought() {
        val user = newUser()
        // Plan 2's payment is confirmed by the stub gateway below, so the result link reports a
        // completed purchase.
        val paid = addSubscription(2, user)
        post("stub/gateway/pay?authority=$paid", null)
        val scenario = launch(intent(link = "https://app.example/app/v1/payment/result?status=OK&authority=$paid"), user)
        fun result() = scenario.read { ViewModelProvider(it)[SubscriptionPlanViewModel::class.java].state.purchasedResult }
        // The state passes through other values before it reaches Success, so the test waits
        // rather than reading it once.
        rule.waitUntil(10_000) { result() is PurchasedSubscriptionResultAlertState.Success }
        val details = (result() as PurchasedSubscriptionResultAlertState.Success).details
        assertEquals(2, details.planId)
        // Plan 2 must report exactly these four service types, in this order.
        assertEquals(listOf("AI_CONTENT", "LUCKY_DRAW", "CONTENT_PREMIUM", "CONTENT_LIMITED"), details.services.map { it.type })
        // a payment the gateway did not confirm, and one of another user, bought nothing
        for (authority in listOf(addSubscription(1, user), addSubscription(1, newUser()))) {
            scenario.onActivity {
                val vm = ViewModelProvider(it)
                // Calls handleRoute directly with the activity's own view models, so the same
                // SubscriptionPlanViewModel state is checked for each authority.
                handleRoute("app/v1/payment/result?status=OK&authority=$authority", vm[MainScreenViewModel::class.java],
                    vm[NotificationsViewModel::class.java], vm[AiViewModel::class.java], vm[SubscriptionPlanViewModel::class.java],
                    vm[AppViewModel::class.java], vm[UniversalViewModel::class.java])
            }
            rule.waitUntil(10_000) { result() !is PurchasedSubscriptionResultAlertState.Loading }
            assertTrue(result() is PurchasedSubscriptionResultAlertState.ActivationFailed)
        }
    }

    /**
     * The server's payUrl carries the payment's authority as a query parameter; the !! makes the
     * test fail if it is absent.
     */
    private fun addSubscription(planId: Int, owner: User): String {
        val payUrl = post("Vamino/api/v3/plans/subscription/add/$planId", owner.token)["payUrl"].asString
        return Uri.parse(payUrl).getQueryParameter("authority")!!
    }

    /**
     * Sends an empty JSON object as the body, with a token header only when one is given, and
     * parses the reply as a JsonObject.
     */
    private fun post(path: String, token: String?): JsonObject {
        val request = Request.Builder().url(server.baseUrl + path).post("{}".toRequestBody("application/json".toMediaType()))
            .apply { token?.let { header("token", it) } }.build()
        return OkHttpClient().newCall(request).execute().use { Gson().fromJson(it.body!!.string(), JsonObject::class.java) }
    }

    companion object {
        @ClassRule @JvmField val stub = StubServerRule()
        val server get() = stub.server
        /**
         * JUnit makes a new test instance for each test, so the counter lives in the companion to
         * keep phones unique across the whole class.
         */
        private var phones = 100
    }
}
