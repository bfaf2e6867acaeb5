/*
 * Tests subscription plans end to end: MainActivity against a stub server shared by the class, the
 * SubscriptionPlanViewModel taken from the activity, MarketBillingStandIn for the market's billing
 * answers, and ShadowLog for the ad-tracking events. start signs up a user with a fresh phone,
 * subscribes them if asked, lets the test change the server account before launch, and waits for
 * the bottom bar. Tests then drive the UI by text and semantics or send SubscriptionPlanEvents
 * directly. They wait with await, which idles Compose and the main looper until a condition holds.
 * Server-side actions, such as paying the gateway or the market, go through the companion's post
 * helper.
 */
package ir.priviLor.familybank

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.Gson
import com.google.gson.JsonObject
import ir.priviLor.familybank.domain.model.response.services.get.plans.Plan
import ir.priviLor.familybank.ui.model.plans.MarketPurchaseResult
import ir.priviLor.familybank.ui.model.plans.PurchasedSubscriptionResultAlertState
import ir.priviLor.familybank.ui.model.plans.SubscriptionPlanEvent
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.priviLor.familybank.ui.screen.plans.SubscriptionPlanViewModel
import ir.priviLor.familybank.util.payment.PaymentEnvironmentProvider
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.billing.MarketBillingStandIn

/** Subscription plans through MainActivity and the stub server: the alert, the plans screens, buying a plan. */
@RunWith(RobolectricTestRunner::class)
class PlansTest {
    @get:Rule(order = 0) val reset = ComposeDispatcherReset()
    @get:Rule(order = 1) val rule = createEmptyComposeRule()

    private fun texts(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes()

    /**
     * before gets the token after the account exists but before the activity launches, so the
     * first screens load the changed account.
     */
    private fun start(phone: String, paid: Boolean, before: (String) -> Unit = {}): Pair<ActivityScenario<MainActivity>, String> {
        val user = StubSignIn.signUpAndStore(server, phone)
        if (paid) StubSignIn.subscribe(server, user.token)
        before(user.token)
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitUntil(10_000) { texts("Bottom nav ai").isNotEmpty() }
        return scenario to user.token
    }

    /** Waits for the view model's answer and the activity content's recomposition. */
    private fun await(what: () -> Boolean) = awaitMainLooper { rule.waitForIdle(); what() }

    /** The purchase status events (ia7czn) the ad-tracking stand-in logged, with the user's id. */
    private fun statusEvents() = ShadowLog.getLogsForTag("AdTrace").map { it.msg }
        .filter { Regex("ia7czn UserId=[^,]+, Status=.*").matches(it) }.map { it.substringAfter("Status=") }

    /**
     * ViewModelProvider on the activity returns one instance per class for that activity, so
     * repeated calls give the same view model; onActivity runs synchronously, so vm is set before
     * the !!.
     */
    private fun ActivityScenario<MainActivity>.plans(): SubscriptionPlanViewModel {
        var vm: SubscriptionPlanViewModel? = null
        onActivity { vm = ViewModelProvider(it)[SubscriptionPlanViewModel::class.java] }
        return vm!!
    }

    @Test fun anUsedUpAiServiceOpensTheSubscriptionAlertWhichLeadsToTheActivePlans() {
        val (scenario, _) = start("09120000011", paid = true) { server.account(it).serviceUse["AI_CONTENT"] = 20 } // Basic's 20 questions are used
        rule.onNodeWithText("Bottom nav ai").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(5_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasSetTextAction()).performTextInput("A question")
        // The send button is the button that shares a parent with the text field.
        val send = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnySibling(hasSetTextAction())
        var main: MainScreenViewModel? = null
        scenario.onActivity { main = ViewModelProvider(it)[MainScreenViewModel::class.java] }
        // Sends only after MainScreenViewModel has loaded the user's services.
        awaitMainLooper { main!!.state.luckyGroups.isNotEmpty() }
        rule.onNode(send).performClick()
        rule.waitUntil(5_000) { texts("Active plans").isNotEmpty() }
        assertEquals(1, texts("A question").size) // nothing was asked
        rule.onNodeWithText("Active plans").performClick()
        rule.waitUntil(10_000) { texts("Basic").isNotEmpty() }
    }

    @Test fun aMarketPurchaseIsUnpaidUnlessTheMarketAnswersPaidThenVerifiedAndActive() {
        val (scenario, token) = start("09120000012", paid = false)
        val plans = scenario.plans()
        awaitMainLooper { plans.state.plansResponse?.plans?.isNotEmpty() == true }
        // The unpaid user starts with no active plan, so any active plan later must come from this
        // purchase.
        assertTrue(plans.state.plansResponse!!.plans.none { it.isActive })
        val basic: Plan = plans.state.plansResponse!!.plans.first { it.nameEn == "Basic" }
        var context: MainActivity? = null
        scenario.onActivity { context = it }
        // the request of a build for the bazaar market, where its billing is available
        val request = PaymentEnvironmentProvider.createSubscriptionRequest(context!!)
            .copy(appMarket = "bazaar", marketBillingAvailable = true, marketBillingReason = "MARKET_AVAILABLE")

        // No market answer is queued yet, so this first attempt ends as PaymentCancelled and logs
        // Canceled.
        plans.onEvent(SubscriptionPlanEvent.AddSubscription(token, basic, request))
        await { plans.state.purchasedResult == PurchasedSubscriptionResultAlertState.PaymentCancelled }
        await { statusEvents() == listOf("Canceled") }
        rule.onNodeWithText("Plans result alert dismiss label").performClick() // the result dialog
        // Waits for the dismiss to clear the result, so the second attempt starts from no result.
        await { plans.state.purchasedResult == null }

        // the test pays the app's market payment: the stand-in answers it paid with the market's token
        MarketBillingStandIn.answerPaidOnce { MarketPurchaseResult(marketPay(it.paymentId), "order-1", null, 1L) }
        plans.onEvent(SubscriptionPlanEvent.AddSubscription(token, basic, request))
        await { plans.state.purchasedResult is PurchasedSubscriptionResultAlertState.MarketActivationSuccess }
        // The log still holds the earlier Canceled, so the whole list is compared.
        await { statusEvents() == listOf("Canceled", "Success") }
        // After activation the plans list reloads with the plan active.
        await { plans.state.plansResponse!!.plans.any { it.isActive } }
        rule.onNodeWithText("Plans result alert active plans label").performClick()
        rule.waitUntil(10_000) { texts("Basic").isNotEmpty() }
    }

    @Test fun aPurchaseTokenTheMarketDidNotGiveIsNotVerified() {
        val (scenario, token) = start("09120000014", paid = false)
        val plans = scenario.plans()
        await { plans.state.plansResponse?.plans?.isNotEmpty() == true }
        var context: MainActivity? = null
        scenario.onActivity { context = it }
        val request = PaymentEnvironmentProvider.createSubscriptionRequest(context!!)
            .copy(appMarket = "bazaar", marketBillingAvailable = true, marketBillingReason = "MARKET_AVAILABLE")
        // A token the server never issued: verifying it fails, and the result is ActivationFailed.
        MarketBillingStandIn.answerPaidOnce { MarketPurchaseResult("made-up-token", "order-2", null, 1L) }
        plans.onEvent(SubscriptionPlanEvent.AddSubscription(token, plans.state.plansResponse!!.plans[0], request))
        await { plans.state.purchasedResult is PurchasedSubscriptionResultAlertState.ActivationFailed }
        // Reloads the plans and waits for loading to finish, so the check reads the server's
        // current answer rather than the list loaded before the purchase.
        plans.onEvent(SubscriptionPlanEvent.GetPlans(token))
        await { !plans.state.isLoading }
        assertTrue(plans.state.plansResponse!!.plans.none { it.isActive })
    }

    @Test fun aPlanBoughtOnThePlansScreenAfterTheTermsOpensTheGatewaysLinkAndItsResultShowsThere() {
        val (scenario, _) = start("09120000013", paid = false)
        rule.onAllNodesWithContentDescription("Premium analysis title")[0].performClick() // the active plans
        rule.waitUntil(10_000) { texts("Pass expired message").isNotEmpty() }
        rule.onNodeWithText("Pass expired message").performClick() // the action card: the plans to buy
        rule.waitUntil(10_000) { texts("Basic").isNotEmpty() }
        rule.onNodeWithText("Add subscription").performSemanticsAction(SemanticsActions.OnClick) // Basic's card
        rule.waitUntil(5_000) { texts("I agree to the terms and conditions").isNotEmpty() }
        rule.onNodeWithText("I agree to the terms and conditions").performClick()
        rule.onAllNodes(hasText("Basic") and hasClickAction()).onLast().performClick() // purchase
        val plans = scenario.plans()
        // A set payUrl means the app received a gateway link. The activity then started an
        // ACTION_VIEW for it, which is read below from the shadow's queue of started activities.
        await { plans.state.payUrl != null }
        var activity: MainActivity? = null
        scenario.onActivity { activity = it }
        val opened = shadowOf(activity!!).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.startsWith(server.baseUrl + "stub/gateway/pay?authority="))
        // the gateway is paid and returns to the running app: the result shows on the plans screen
        val authority = opened.data!!.getQueryParameter("authority")
        post("stub/gateway/pay?authority=$authority", null, "{}")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/app/v1/payment/result?status=OK&authority=$authority"))
        // callActivityOnNewIntent delivers the link to the running activity instead of starting a
        // new one.
        scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, link) }
        rule.waitUntil(10_000) { texts("Plans result alert active plans label").isNotEmpty() }
        scenario.onActivity { activity = it }
        val main = ViewModelProvider(activity!!)[MainScreenViewModel::class.java]
        awaitMainLooper { main.state.luckyGroups.any { it.type == "AI_CONTENT" && it.remaining == 20 } } // the services are loaded again
        rule.onNodeWithText("Plans result alert active plans label").performClick()
        rule.waitUntil(10_000) { texts("Basic").isNotEmpty() }
        // The bought plan is listed, and the empty state is not shown.
        assertTrue(texts("Empty plans").isEmpty())
    }

    @Test fun thePlanCardsPeriodTagSwitchesThePlansListedAndItsRowOpensTheServices() {
        start("09120000015", paid = false)
        rule.onAllNodesWithContentDescription("Premium analysis title")[0].performClick() // the active plans
        rule.waitUntil(10_000) { texts("Pass expired message").isNotEmpty() }
        rule.onNodeWithText("Pass expired message").performClick() // the action card: the plans to buy
        rule.waitUntil(10_000) { texts("Basic").isNotEmpty() }
        assertTrue(texts("Premium").isEmpty()) // Basic is the 30 days' plan, Premium the 90 days'
        // The row counts the plan's services; tapping it lists them by type, including
        // CONSULTATION_CALL.
        rule.onNodeWithText("Plan services count: 5").performClick()
        rule.waitUntil(5_000) { texts("CONSULTATION_CALL").isNotEmpty() }
        // The 90 period tag replaces the listed plans: Premium appears and Basic goes.
        rule.onNodeWithText("90").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(5_000) { texts("Premium").isNotEmpty() }
        assertTrue(texts("Basic").isEmpty())
    }

    companion object {
        /**
         * One server for the class, so each test signs up a different phone to keep its account
         * apart.
         */
        @ClassRule @JvmField val stub = StubServerRule()
        val server get() = stub.server
        private val http = OkHttpClient()

        /**
         * Posts with the token header only when a token is given, and parses the JSON reply; the
         * !! fails the test if the response has no body.
         */
        private fun post(path: String, token: String?, body: String): JsonObject {
            val request = Request.Builder().url(server.baseUrl + path).post(body.toRequestBody())
                .apply { token?.let { header("token", it) } }.build()
            return http.newCall(request).execute().use { Gson().fromJson(it.body!!.string(), JsonObject::class.java) }
        }

        /**
         * Marks the market payment as paid on the server and returns the purchaseToken the server
         * issues, which MarketBillingStandIn then hands back to the app.
         */
        private fun marketPay(paymentId: String) = post("stub/market/pay?paymentId=$paymentId", null, "{}")["purchaseToken"].asString
    }
}
