/*
 * Exercises a fund's transaction requests and its audit log through MainActivity, against one stub
 * server that the whole class shares. Each test signs up an admin and a member. `open` then seeds
 * a fund through the server's v4 endpoints, saves the viewing user in the app, launches
 * MainActivity on the fund's route and passes the entry step. The UI steps drive the menus and
 * dialogs, and the results are checked by reading requests or fund details back from the server.
 * The fund and any seeded requests must exist before the launch, so the details load them on their
 * first fetch.
 */
package ir.privilor.lottery_fund_presentation

import ir.priviLor.familybank.ScreenTest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performTextInput
import java.io.File
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import ir.priviLor.familybank.FamilyBankApp
import ir.priviLor.familybank.MainActivity
import ir.priviLor.familybank.StubServerRule
import ir.priviLor.familybank.StubSignIn
import ir.privilor.core.domain.model.local_database.User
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

/** A fund's transaction requests and its audit log, from its details screen through MainActivity against the stub server. */
@RunWith(RobolectricTestRunner::class)
class FundRequestsTest : ScreenTest() {
    /**
     * Order 0 makes the dispatcher reset the outer rule, so it wraps the compose rule at order 1.
     */
    @get:Rule(order = 0) val reset = ir.priviLor.familybank.ComposeDispatcherReset()
    /**
     * An empty compose rule starts no activity of its own, so nodes can only be found after a test
     * has launched MainActivity through `open`.
     */
    @get:Rule(order = 1) override val rule = createEmptyComposeRule()


    /**
     * Callers cast the fields they need from the returned map, such as "id" or "requests", so a
     * missing field fails at that cast.
     */
    private fun post(path: String, body: Map<String, String>): Map<*, *> = StubSignIn.postV4(server, path, body)

    /** [admin]'s fund with [member] in it, opened by [user] from the funds tab's card. */
    private fun open(admin: User, name: String, member: User, user: User, before: (String) -> Unit = {}): String {
        StubSignIn.subscribe(server, admin.token)
        val id = post("lotteryFund/add.php", mapOf("token" to admin.token, "fundName" to name,
            "valuePerShare" to "1000", "lotteryCount" to "10"))["id"] as String
        post("lotteryFund/addExistsMember.php", mapOf("token" to admin.token, "lotteryId" to id,
            "phone" to member.phone, "roleInLottery" to "member"))
        // Runs after the member is added and before the launch, so anything it posts is already on
        // the server when the details first load.
        before(id)
        // The viewing user may be the admin or the member, and that choice decides which side of
        // the fund the test sees; `runBlocking` waits for the suspending save before the launch.
        runBlocking { ApplicationProvider.getApplicationContext<FamilyBankApp>().coreUseCases.saveUserUseCase(user) }
        // The route extra opens the fund's details directly in its member section, skipping the
        // funds list.
        scenario = ActivityScenario.launch<MainActivity>(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("route", "app/v1/fund/$id?section=member_section"))
        // `open` returns only once "Balance" shows, so callers start from the loaded details.
        await("Txt enter")
        rule.onNodeWithText("Txt enter").click()
        await("Balance")
        return id
    }

    /**
     * Only `open` sets this, so a test must call `open` before anything reads the scenario.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    /**
     * Reads the requests as the admin sees them; the list is cast without checking its element
     * types.
     */
    private fun requests(admin: User, id: String) =
        post("lotteryFund/transactionRequest/get.php", mapOf("token" to admin.token, "lotteryId" to id))["requests"] as List<Map<*, *>>

    /**
     * The menu item is awaited before the click because it only appears once the overflow menu has
     * opened.
     */
    private fun menu(item: String) {
        rule.onNodeWithContentDescription("More options description").click()
        await(item)
        rule.onNodeWithText(item).click()
    }

    @Test fun theAuditLogOpensWithTheFundsHistory() {
        val admin = StubSignIn.signUp(server, "09120000601")
        val member = StubSignIn.signUp(server, "09120000602")
        // The admin views the fund, and the two log entries checked below come from the fund
        // creation and the member addition inside `open`.
        open(admin, "Audited fund", member, admin)
        menu("Fund menu card info")
        await("Audit action member added")
        await("Audit action fund created")
    }

    @Test fun aMemberSendsAShareReceiptWithItsImage() {
        val admin = StubSignIn.signUp(server, "09120000603")
        val member = StubSignIn.signUp(server, "09120000604")
        // The member is the viewer here, because the payment request is sent from the member's
        // side.
        val id = open(admin, "Receipt fund", member, member)
        rule.onNodeWithContentDescription("Label payment request").click()
        await("Receipt image title")
        rule.onNodeWithText("Receipt image title").click()
        // the gallery (Robolectric's intents stand in for it) answers with an image file
        val file = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "receipt.png")
        // A real 40×60 PNG is written so that the returned Uri can be read as an image.
        file.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        scenario.onActivity { activity ->
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        // The picker's title going away shows that the dialog has taken the image and moved on to
        // the amount.
        rule.waitUntil(10_000) { !shown("Receipt image title") }
        // Inside the dialog the amount box is the only node that accepts text.
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput("2500")
        rule.onNodeWithText("Label confirm and send").click()
        await("Label successful")
        val sent = requests(admin, id).single()
        // `single()` also proves that exactly one request reached the server.
        assertEquals(listOf("share", "2500", "pending"), listOf(sent["type"], sent["price"], sent["status"]))
    }

    @Test fun theAdminAcceptsRejectsAndDeletesRequests() {
        val admin = StubSignIn.signUp(server, "09120000605")
        val member = StubSignIn.signUp(server, "09120000606")
        // The member's two share requests, of 3000 and 700, are posted before the launch, so the
        // list shows both.
        val id = open(admin, "Reviewed fund", member, admin) { id ->
            for (price in listOf("3000", "700")) post("lotteryFund/transactionRequest/add.php", mapOf("token" to member.token,
                "lotteryId" to id, "parentId" to "", "price" to price, "type" to "share", "image" to "data:image/png;base64,AA=="))
        }
        menu("Fund menu first item")
        await("Accept")
        // newest first: 700 is rejected, then 3000 accepted (its share recorded)
        rule.onAllNodesWithText("Reject")[0].click()
        // One "Reject" button left means the first decision has been applied and its card has
        // updated.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Reject").fetchSemanticsNodes().size == 1 }
        rule.onNodeWithText("Accept").click()
        rule.waitUntil(10_000) { !shown("Accept") }
        // The server returns the requests newest first: the 700 request is rejected and the 3000
        // request approved.
        assertEquals(listOf("rejected", "approved"), requests(admin, id).map { it["status"] })
        val details = post("lotteryFund/get.php", mapOf("token" to admin.token, "id" to id))
        // Only the approved 3000 counts towards the cash balance, and the rejected 700 adds
        // nothing.
        assertEquals("3000", details["fundCashBalance"])
        // a decided request's delete (the card's text-less button)
        val noText = SemanticsMatcher("no text") { it.config.getOrElseNullable(SemanticsProperties.Text) { null }.isNullOrEmpty() }
        rule.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()) and noText)[0].click()
        // Polls the server until the delete has removed one of the two requests.
        rule.waitUntil(10_000) { requests(admin, id).size == 1 }
    }

    companion object {
        /**
         * One stub server serves the whole class, and each test signs up its own phone numbers so
         * their accounts stay apart.
         */
        @ClassRule @JvmField val stub = StubServerRule()
        val server get() = stub.server
    }
}
