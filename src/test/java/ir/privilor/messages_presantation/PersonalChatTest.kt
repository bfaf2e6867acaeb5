package ir.privilor.messages_presantation

import ir.priviLor.familybank.ScreenTest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import ir.priviLor.familybank.FamilyBankApp
import ir.priviLor.familybank.MainActivity
import ir.priviLor.familybank.StubServerRule
import ir.priviLor.familybank.StubSignIn
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat input's send button: a button with neither text nor description (GroupMessagesTest uses it too). */
internal val sendButton = SemanticsMatcher("the send button") {
    it.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
        it.config.getOrNull(SemanticsProperties.ContentDescription) == null && it.config.getOrNull(SemanticsProperties.Text) == null
}

/** The personal chat through MainActivity and the stub server: send, the messages page, delete a message and the chat. */
@RunWith(RobolectricTestRunner::class)
class PersonalChatTest : ScreenTest() {
    @get:Rule(order = 0) val reset = ir.priviLor.familybank.ComposeDispatcherReset()
    @get:Rule(order = 1) override val rule = createEmptyComposeRule()

    private fun texts(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes()

    /** The TextViews' texts of the activity's window (the chat's markdown bubbles). */
    private fun ActivityScenario<MainActivity>.viewTexts(): List<String> {
        val out = mutableListOf<String>()
        fun collect(view: View) {
            if (view is TextView) out += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        onActivity { collect(it.window.decorView) }
        return out
    }

    private fun post(path: String, body: Map<String, String>) = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl + "Vamino/api/v4/message/$path")
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType())).build()
    ).execute().use { Gson().fromJson(it.body!!.string(), JsonObject::class.java) }

    @Test fun aUserSendsAMessageFindsTheConversationAndDeletesTheMessageAndTheChat() {
        val user = StubSignIn.signUp(server, "09170000021")
        val other = StubSignIn.signUp(server, "09170000022")
        runBlocking { ApplicationProvider.getApplicationContext<FamilyBankApp>().coreUseCases.saveUserUseCase(user) }
        val scenario = ActivityScenario.launch<MainActivity>(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("route", "/app/v1/chat/personal?phone=${other.phone}&name=Reza"))
        rule.waitUntil(10_000) { texts("Reza").isNotEmpty() }
        // the input's own check: a blank message can't be sent
        rule.onNode(hasSetTextAction()).performTextInput("   ")
        rule.onNode(sendButton).assertIsNotEnabled()
        rule.onNode(hasSetTextAction()).performTextReplacement("hello Reza")
        rule.onNode(sendButton).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(10_000) {
            post("get.php", mapOf("token" to other.token, "destinationPhone" to user.phone))["messages"].asJsonArray.size() == 1
        }
        // back on the funds tab, the messages page lists the conversation; a tap opens it again
        rule.onNodeWithContentDescription("Back").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(10_000) { texts("All messages").isNotEmpty() }
        click("All messages")
        // the conversation's card shows the sender before the text
        rule.waitUntil(10_000) { rule.onAllNodesWithText("hello Reza", substring = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("hello Reza", substring = true).performSemanticsAction(SemanticsActions.OnClick)
        // the chat's bubble text is markdown (a TextView, no semantics text); a long press on the bubble opens its menu
        rule.waitUntil(10_000) { texts("Sara Ahmadi").isNotEmpty() && "hello Reza" in scenario.viewTexts() }
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))
            .performSemanticsAction(SemanticsActions.OnLongClick)
        // the menu is the first commit's body: its delete item (the user's own message) and the copy item under chat_delete_Everyone
        rule.waitUntil(5_000) { texts("Chat delete").isNotEmpty() && texts("Chat delete everyone").isNotEmpty() }
        click("Chat delete")
        rule.waitUntil(10_000) { "hello Reza" !in scenario.viewTexts() }
        assertEquals(0, post("get.php", mapOf("token" to other.token, "destinationPhone" to user.phone))["messages"].asJsonArray.size())
        rule.onNodeWithContentDescription("Options").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(5_000) { texts("Delete chat").isNotEmpty() }
        click("Delete chat")
        rule.waitUntil(5_000) { texts("Delete").isNotEmpty() }
        click("Delete")
        rule.waitUntil(10_000) { texts("All messages").isNotEmpty() }
        assertEquals(0, post("getAll.php", mapOf("token" to user.token))["messages"].asJsonArray.size())
    }

    companion object {
        @ClassRule @JvmField val stub = StubServerRule()
        val server get() = stub.server
    }
}
