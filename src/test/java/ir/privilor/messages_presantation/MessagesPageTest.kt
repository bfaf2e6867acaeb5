/*
 * Runs the messages page through the whole app. One user sends another a message by posting
 * straight to the stub server. The receiver is saved through the app's core use cases.
 * MainActivity is launched and navigated to the funds tab and its all-messages page. The test
 * waits for the conversation's card, opens its long-press menu, deletes the conversation, and
 * waits for the card to disappear.
 */
package ir.privilor.messages_presantation

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import ir.priviLor.familybank.FamilyBankApp
import ir.priviLor.familybank.MainActivity
import ir.priviLor.familybank.StubServerRule
import ir.priviLor.familybank.StubSignIn
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The funds tab's messages page through MainActivity and the stub server. */
@RunWith(RobolectricTestRunner::class)
class MessagesPageTest {
    @get:Rule(order = 0) val reset = ir.priviLor.familybank.ComposeDispatcherReset()
    @get:Rule(order = 1) val rule = createEmptyComposeRule()

    /**
     * substring matching lets the card's text be found when the sender's name comes before it.
     */
    private fun texts(text: String, substring: Boolean = false) = rule.onAllNodesWithText(text, substring).fetchSemanticsNodes()

    @Test fun aReceivedMessageIsListedAndItsCardMenuDeletesTheConversation() {
        val user = StubSignIn.signUp(server, "09170000001")
        val sender = StubSignIn.signUp(server, "09170000002")
        // Sends the message straight to the server and closes the reply without reading it.
        OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl + "Vamino/api/v4/message/add.php").post(Gson().toJson(mapOf("token" to sender.token,
                "destinationUser" to user.phone, "description" to "hello there", "title" to "")).toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
        // The receiver is saved before launch, and it is this user's conversations that the page
        // lists.
        runBlocking { ApplicationProvider.getApplicationContext<FamilyBankApp>().coreUseCases.saveUserUseCase(user) }
        ActivityScenario.launch(MainActivity::class.java)
        rule.waitUntil(10_000) { texts("Bottom nav funds").isNotEmpty() }
        rule.onNodeWithText("Bottom nav funds").performClick()
        rule.waitUntil(10_000) { texts("All messages").isNotEmpty() }
        // Invokes the click handler directly rather than injecting a touch.
        rule.onNodeWithText("All messages").performSemanticsAction(SemanticsActions.OnClick)
        // The card shows the sender before the text ("First Last: hello there").
        rule.waitUntil(10_000) { texts("hello there", substring = true).isNotEmpty() }
        // A long press opens the card's menu; its delete removes the conversation.
        // (pressed again while the page's reload of the conversations replaces the card under the press)
        rule.waitUntil(10_000) {
            // Each poll presses the card again while no Delete label exists. A press lost to a
            // replaced card is therefore retried until the menu shows.
            if (texts("Delete").isEmpty()) rule.onNodeWithText("hello there", substring = true).performTouchInput { longClick() }
            texts("Delete").isNotEmpty()
        }
        rule.onNodeWithText("Delete").performClick()
        // The card's text disappearing from every node confirms the list no longer holds the
        // conversation.
        rule.waitUntil(10_000) { texts("hello there", substring = true).isEmpty() }
    }

    /**
     * As a ClassRule, StubServerRule wraps every test in the class. The server getter reads
     * through it each time.
     */
    companion object {
        @ClassRule @JvmField val stub = StubServerRule()
        val server get() = stub.server
    }
}
