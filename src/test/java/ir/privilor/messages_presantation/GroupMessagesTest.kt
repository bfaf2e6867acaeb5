/*
 * Exercises a fund's group messages end to end. The test seeds an admin, a member, a subscription
 * and a fund that holds the member, all by posting to the stub server. It saves the member through
 * the app's core use cases, then opens MainActivity by a route extra at the fund's messages
 * section. It sends a message through the chat input and checks both the screen and the server's
 * fund record. It then copies the message from its long-press menu and deletes it, and the fund
 * record must end with no messages.
 */
package ir.privilor.messages_presantation

import ir.priviLor.familybank.ScreenTest
import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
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

/** A fund's group messages in its details' messages tab, through MainActivity against the stub server. */
@RunWith(RobolectricTestRunner::class)
class GroupMessagesTest : ScreenTest() {
    @get:Rule(order = 0) val reset = ir.priviLor.familybank.ComposeDispatcherReset()
    /**
     * Overrides ScreenTest's rule, so ScreenTest's click helper acts on this composition.
     */
    @get:Rule(order = 1) override val rule = createEmptyComposeRule()

    /**
     * Nodes whose text equals the string exactly at this moment. An empty list means none.
     */
    private fun texts(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes()

    /**
     * Parses the reply into a JsonObject, so each field is read with an explicit type, such as
     * asString or asJsonArray.
     */
    private fun post(path: String, body: Map<String, String>) = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl + "Vamino/api/v4/$path")
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType())).build()
    ).execute().use { Gson().fromJson(it.body!!.string(), JsonObject::class.java) }

    @Test fun aMemberPostsInTheFundsGroupMessagesAndAnotherMemberSeesIt() {
        val admin = StubSignIn.signUp(server, "09120000601")
        val member = StubSignIn.signUp(server, "09120000602")
        StubSignIn.subscribe(server, admin.token)
        // The admin creates the fund, and the id is read as a string for the later bodies and the
        // route.
        val id = post("lotteryFund/add.php", mapOf("token" to admin.token, "fundName" to "Talking fund",
            "valuePerShare" to "1000", "lotteryCount" to "10"))["id"].asString
        post("lotteryFund/addExistsMember.php", mapOf("token" to admin.token, "lotteryId" to id,
            "phone" to member.phone, "roleInLottery" to "member"))
        // The member is saved before launch. The admin's token is then used only for direct server
        // reads.
        runBlocking { ApplicationProvider.getApplicationContext<FamilyBankApp>().coreUseCases.saveUserUseCase(member) }
        // The route extra opens the fund's details straight at the messages section.
        ActivityScenario.launch<MainActivity>(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("route", "app/v1/fund/$id?section=messages_section"))
        // The empty-messages label is awaited only after Txt enter has been clicked.
        rule.waitUntil(10_000) { texts("Txt enter").isNotEmpty() }
        click("Txt enter")
        rule.waitUntil(10_000) { texts("Fund no messages").isNotEmpty() }
        rule.onNode(hasSetTextAction()).performTextInput("hello fund")
        rule.onNode(sendButton).performSemanticsAction(SemanticsActions.OnClick)
        // the details reload with the message, and the other member's details hold it as received
        rule.waitUntil(10_000) { texts("hello fund").isNotEmpty() && texts("Fund no messages").isEmpty() }
        // Seen from the admin's side, the fund holds exactly one message, with the sent text and
        // status received.
        val seen = post("lotteryFund/get.php", mapOf("token" to admin.token, "id" to id))["messages"].asJsonArray
        assertEquals(listOf("hello fund", "received"), seen.map { it.asJsonObject }.flatMap { listOf(it["description"].asString, it["status"].asString) })
        // its menu copies it (CopyMessageAction)
        rule.onNodeWithText("hello fund").performTouchInput { longClick() }
        rule.waitUntil(5_000) { texts("Copy").isNotEmpty() }
        click("Copy")
        val clipboard = ApplicationProvider.getApplicationContext<FamilyBankApp>().getSystemService(ClipboardManager::class.java)
        // The copy may land after the click returns, so the test polls the clipboard's first item
        // rather than reading it once.
        rule.waitUntil(5_000) { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == "hello fund" }
        // the sender deletes it from its menu
        rule.waitUntil(5_000) { texts("Copy").isEmpty() }
        // The copy menu must have closed before this second long press, so the Delete found
        // belongs to the new menu.
        rule.onNodeWithText("hello fund").performTouchInput { longClick() }
        rule.waitUntil(5_000) { texts("Delete").isNotEmpty() }
        click("Delete")
        rule.waitUntil(10_000) { texts("hello fund").isEmpty() }
        // Zero messages left on the server confirms the delete reached it, not only the screen.
        assertEquals(0, post("lotteryFund/get.php", mapOf("token" to admin.token, "id" to id))["messages"].asJsonArray.size())
    }

    /**
     * As a ClassRule, StubServerRule wraps every test in the class. The server getter reads
     * through the rule each time.
     */
    companion object {
        @ClassRule @JvmField val stub = StubServerRule()
        val server get() = stub.server
    }
}
