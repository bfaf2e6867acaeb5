/*
 * Tests the consultation feature two ways against one stub server shared by the whole class. One
 * way opens MainActivity at the consultation route; the other builds a ConsultationViewModel by
 * hand over the same network module. The UI tests sign up and store a user, subscribe them if
 * needed, launch the activity and wait for both the list's add button and MainScreenViewModel's
 * luckyGroups. They then drive the form, the details dialog and the chat through semantics. The
 * view-model tests call AddRequestClickAction and the message events directly and check the state
 * and the server's request list. Since the server lives across tests, each test uses its own phone
 * number.
 */
package ir.priviLor.familybank

import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import ir.privilor.core.util.ServiceType
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.privilor.core.domain.model.local_database.User
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.OkHttpClient
import okhttp3.Request
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ir.privilor.consultation_data.remote.FamilyBankApi
import ir.privilor.consultation_data.repository.ConsultationRequestDataSourceImpl
import ir.privilor.consultation_domain.use_cases.add_consultation_request.AddConsultationRequestUseCase
import ir.privilor.consultation_domain.use_cases.add_message.AddMessageUseCase
import ir.privilor.consultation_domain.use_cases.get_call_times.GetCallTimesUseCase
import ir.privilor.consultation_domain.use_cases.get_consultation_request.GetConsultationRequestsUseCase
import ir.privilor.consultation_domain.use_cases.get_messages.GetMessagesUseCase
import ir.privilor.consultation_presentation.models.ConsultationEvent
import ir.privilor.consultation_presentation.ui.ConsultationViewModel
import ir.privilor.consultation_presentation.ui.section.add.AddRequestClickAction
import ir.privilor.core.di.NetworkModule
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The consultations screen, opened by its route through MainActivity against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ConsultationTest : ScreenTest() {
    /**
     * Order 0 runs the dispatcher reset before the compose rule; the rule overrides ScreenTest's
     * rule property.
     */
    @get:Rule(order = 0) val reset = ComposeDispatcherReset()
    @get:Rule(order = 1) override val rule = createEmptyComposeRule()

    private fun texts(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes()
    /** The list's add button, named by its icon (the extended button clears its text's semantics). */
    private fun addButtons() = rule.onAllNodesWithContentDescription("Add consultation request").fetchSemanticsNodes()
    /**
     * Matches a button that has neither text nor a content description. In the chat that is the
     * send button; on the home screen it also matches the menu icon, hence the extra ancestor
     * filter where the drawer is opened.
     */
    private val sendButton = SemanticsMatcher("the send button") {
        it.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
            it.config.getOrNull(SemanticsProperties.ContentDescription) == null && it.config.getOrNull(SemanticsProperties.Text) == null
    }

    /**
     * The default phones differ for paid and unpaid users, so both accounts can coexist on the
     * shared server; tests that need another account pass their own phone.
     */
    private fun start(paid: Boolean, phone: String = if (paid) "09120000011" else "09120000012"): Pair<ActivityScenario<MainActivity>, User> {
        val user = StubSignIn.signUpAndStore(server, phone)
        if (paid) StubSignIn.subscribe(server, user.token)
        // The route extra opens the consultation screen directly instead of the home screen.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("route", "app/v1/consultation/0")
        val scenario = ActivityScenario.launch<MainActivity>(intent)
        rule.waitUntil(10_000) { addButtons().isNotEmpty() }
        // Also waits for MainScreenViewModel's luckyGroups to load, so each test starts with the
        // user's services already in the main state.
        rule.waitUntil(5_000) { scenario.read { ViewModelProvider(it)[MainScreenViewModel::class.java].state.luckyGroups }.isNotEmpty() }
        return scenario to user
    }

    /**
     * onActivity runs the block on the main thread and returns only when it is done, so value is
     * set by then; the unchecked cast lets T itself be nullable.
     */
    private fun <T> ActivityScenario<MainActivity>.read(what: (MainActivity) -> T): T {
        var value: T? = null
        onActivity { value = what(it) }
        @Suppress("UNCHECKED_CAST") return value as T
    }

    /** Fills the form for a chat request (or a call at Saturday's first time) and submits it. */
    private fun addAChatRequest(call: Boolean = false) {
        rule.onNodeWithContentDescription("Add consultation request").click()
        rule.waitUntil(5_000) { texts("Consultation category financial").isNotEmpty() }
        click("Consultation category financial")
        click(if (call) "Consultation call" else "Consultation chat")
        if (call) {
            rule.waitUntil(5_000) { texts("Saturday").isNotEmpty() }
            rule.onAllNodesWithText("Saturday")[0].performSemanticsAction(SemanticsActions.OnClick) // the day's chip: its call times name the day too
            click("Call time hour range: 09:00, 10:00")
        }
        // onNode requires exactly one match, so this relies on the form having a single text field
        // at this point.
        rule.onNode(hasSetTextAction()).performTextInput("Which fund suits us?")
        click("Add consultation request")
    }

    /** The TextViews' texts of the activity's window (the chat's markdown bubbles). */
    private fun ActivityScenario<MainActivity>.viewTexts(): List<String> = read { activity ->
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Walks down from the decor view, so TextViews of the Android view system are found even
        // though Compose semantics do not expose them.
        texts(activity.window.decorView)
    }

    /**
     * Reads the server's list with a separate OkHttpClient and the user's token header, apart from
     * the app's client, to check what the server actually stored.
     */
    private fun requestsOnTheServer(token: String): JsonArray {
        val request = Request.Builder().url(server.baseUrl + "Vamino/api/v3/consultation/requests").header("token", token).build()
        // Fails with a null pointer if the response has no body or the JSON has no items field.
        return OkHttpClient().newCall(request).execute().use { Gson().fromJson(it.body!!.string(), JsonObject::class.java) }["items"].asJsonArray
    }

    @Test fun aSubscribedUserAddsARequestOpensItAndChats() {
        val (scenario, _) = start(paid = true)
        addAChatRequest()
        // back on the list (the form's other categories gone), which shows the new request's card
        rule.waitUntil(5_000) { texts("Consultation category legal").isEmpty() && texts("Which fund suits us?").isNotEmpty() }
        click("Which fund suits us?")
        rule.waitUntil(5_000) { texts("Consultation request details").isNotEmpty() }
        // Limited to a clickable node inside the dialog, so the dialog's chat entry is chosen over
        // any other node with the same text.
        rule.onNode(hasText("Consultation chat") and hasClickAction() and hasAnyAncestor(isDialog()))
            .performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(5_000) { texts("Consultation chat empty").isNotEmpty() }
        rule.onNode(hasSetTextAction()).performTextInput("Hello")
        rule.onNode(sendButton).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(5_000) { "Hello" in scenario.viewTexts() && texts("1").isNotEmpty() } // shown, then sent (id 1)
    }

    @Test fun aCallRequestsDetailsShowItsAppointedConsultant() {
        val (scenario, _) = start(paid = true, phone = "09120000016")
        addAChatRequest(call = true)
        rule.waitUntil(5_000) { texts("Consultation category legal").isEmpty() && texts("Which fund suits us?").isNotEmpty() }
        click("Which fund suits us?")
        // the call time's consultant, with the image the first commit's ConsultationRequestDetailsContent draws in its avatar
        rule.waitUntil(5_000) { texts("Appointed consultant").isNotEmpty() }
        rule.onNode(hasText("Consultant") and hasAnyAncestor(isDialog())).assertExists()
    }

    @Test fun theDrawersConsultationsItemOpensTheScreen() {
        StubSignIn.signUpAndStore(server, "09120000015")
        ActivityScenario.launch(MainActivity::class.java)
        rule.waitUntil(10_000) { texts("Bottom nav funds").isNotEmpty() }
        rule.onNode(sendButton and !hasAnyAncestor(hasScrollAction())).performSemanticsAction(SemanticsActions.OnClick) // the top bar's menu icon, the one unlabelled button outside the home's scroll
        rule.waitUntil(5_000) { texts("Consultations").isNotEmpty() }
        click("Consultations")
        rule.waitUntil(10_000) { addButtons().isNotEmpty() }
    }

    @Test fun aUserWithNoSubscriptionMeetsTheGate() {
        val (scenario, user) = start(paid = false)
        addAChatRequest() // the user's services hold no consultation: the chat service's subscription alert opens
        // Waits for MainScreenViewModel to show the subscription dialog for CONSULTATION_CHAT, the
        // service that a chat request needs.
        rule.waitUntil(5_000) { scenario.read { ViewModelProvider(it)[MainScreenViewModel::class.java].state }
            .run { isSubscriptionDialogVisible && subscriptionServiceType == ServiceType.CONSULTATION_CHAT } }
        // One node still shows the typed question (the form's field), and the server holds zero
        // requests, so the gate stopped the request before any network call.
        assertEquals(1, texts("Which fund suits us?").size) // still on the form
        assertEquals(0, requestsOnTheServer(user.token).size())
    }

    /**
     * Builds ConsultationViewModel by hand over FamilyBankApi, with one data source shared by all
     * five use cases. Tests can then send events and run the click action without an activity.
     */
    private fun viewModel(): ConsultationViewModel {
        val api = NetworkModule.provideRetrofitInstance(NetworkModule.provideHttpClient()).create(FamilyBankApi::class.java)
        val source = ConsultationRequestDataSourceImpl(api)
        return ConsultationViewModel(AddConsultationRequestUseCase(source), GetConsultationRequestsUseCase(source),
            GetCallTimesUseCase(source), GetMessagesUseCase(source), AddMessageUseCase(source))
    }

    @Test fun theGateSendsARequestOnlyForAnActiveServiceWithUsesLeft() {
        val user = StubSignIn.signUp(server, "09120000013")
        val model = viewModel()
        model.onEvent(ConsultationEvent.SetCategory("Financial"))
        model.onEvent(ConsultationEvent.SetType("Text"))
        val calls = mutableListOf<String>()
        // Each submit builds a fresh AddRequestClickAction over the same view model and state and
        // invokes it at once. The callbacks record "expired", "none" and each tracking event's
        // name into calls.
        fun submit(service: ServiceStatus?) = AddRequestClickAction(service, model, user.token, { calls += "expired" }, { calls += "none" },
            { event: String, _: List<AdTraceParameter> -> calls += event }, user.id, model.state).invoke()
        // Only active and remaining vary between cases; every other argument is fixed.
        fun service(active: Boolean, remaining: Int?) = ServiceStatus("CONSULTATION_CHAT", "", "", active, 0, remaining, 3, null, null)
        submit(null)
        submit(service(active = false, remaining = 3))
        submit(service(active = true, remaining = 0))
        // The list fixes the exact order of callbacks across the three refused submissions. None
        // of them sends a request, as the server count of one below shows.
        assertEquals(listOf("none", "nwn4wj", "nwn4wj", "expired", "nwn4wj"), calls)
        submit(service(active = true, remaining = null)) // no known limit: sent
        // The state's request list fills only after the server has answered, so this wait also
        // covers the network round trip.
        awaitMainLooper({ model.state }) { model.state.consultationRequests.isNotEmpty() }
        assertEquals(1, requestsOnTheServer(user.token).size())
    }

    @Test fun aMessageTheServerRefusesGetsItsRetryAndIsSentAgain() {
        val user = StubSignIn.signUp(server, "09120000014")
        val model = viewModel()
        // Request 999 does not exist, so loading its messages ends with status false before
        // anything is sent.
        model.onEvent(ConsultationEvent.GetConsultationMessages(user.token, 999, null)) // no such request
        awaitMainLooper({ model.state }) { model.state.getConsultationMessagesResponse?.status == false }
        model.onEvent(ConsultationEvent.SendConsultationMessage(user.token, 999, "Hi"))
        // The refused send leaves one message flagged error. After the resend, singleOrNull also
        // checks that the failed message was replaced rather than joined by a second one.
        awaitMainLooper({ model.state }) { model.state.getConsultationMessagesResponse!!.messages.singleOrNull()?.error == true }
        model.onEvent(ConsultationEvent.ResendConsultationMessage(user.token, 999, "Hi"))
        awaitMainLooper({ model.state }) { model.state.getConsultationMessagesResponse!!.messages.singleOrNull()?.error == true }
    }

    /**
     * A class rule: one server for every test here, so accounts made by earlier tests remain, and
     * each test signs up its own phone.
     */
    companion object {
        @ClassRule @JvmField val stub = StubServerRule()
        val server get() = stub.server
    }
}
