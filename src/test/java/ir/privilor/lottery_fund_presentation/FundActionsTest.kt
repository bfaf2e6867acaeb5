/*
 * Runs each fund action from the fund details screen in MainActivity against a stub server shared
 * by the class. One helper creates the fund on the server, adds a member if asked, stores the
 * chosen user locally and launches the activity on the fund's route. Another opens the
 * more-options menu and picks an item. Each test then drives the action's dialog and confirms the
 * outcome on the server side or on disk: fetching the fund or preferences again, reading the
 * server's stored violation reports, or reading the exported file. Waiting, clicking and
 * visibility helpers come from ScreenTest.
 */
package ir.privilor.lottery_fund_presentation

import ir.priviLor.familybank.ScreenTest
import android.content.Intent
import android.os.Environment
import androidx.compose.ui.test.isEnabled
import com.google.gson.JsonParser
import ir.priviLor.familybank.awaitMainLooper
import java.io.File
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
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
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.violationReports

/** A fund's actions from its details screen's more menu, through MainActivity against the stub server. */
@RunWith(RobolectricTestRunner::class)
class FundActionsTest : ScreenTest() {
    @get:Rule(order = 0) val reset = ir.priviLor.familybank.ComposeDispatcherReset()
    /**
     * Overrides ScreenTest's rule with an empty compose rule, because ActivityScenario launches
     * the activity.
     */
    @get:Rule(order = 1) override val rule = createEmptyComposeRule()


    /**
     * Posts a form body to a stub server path and returns the reply as a map.
     */
    private fun post(path: String, body: Map<String, String>): Map<*, *> = StubSignIn.postV4(server, path, body)

    /** [admin]'s fund (with [member] in it, and the [settings] given), opened by [user] from the funds tab's card. */
    private fun open(admin: User, name: String, member: User? = null, user: User = admin, settings: Map<String, String> = emptyMap()): String {
        // The admin is subscribed before the fund is created.
        StubSignIn.subscribe(server, admin.token)
        // Every fund gets a share value of 1000 and 10 lotteries. Settings is added last, so any
        // key in it replaces these defaults.
        val id = post("lotteryFund/add.php", mapOf("token" to admin.token, "fundName" to name,
            "valuePerShare" to "1000", "lotteryCount" to "10") + settings)["id"] as String
        // The member is added by phone with the member role.
        if (member != null) post("lotteryFund/addExistsMember.php", mapOf("token" to admin.token, "lotteryId" to id,
            "phone" to member.phone, "roleInLottery" to "member"))
        // Stores the user who will open the fund in the app's local store before launch; this can
        // be the member rather than the admin.
        runBlocking { ApplicationProvider.getApplicationContext<FamilyBankApp>().coreUseCases.saveUserUseCase(user) }
        // The route extra opens the fund's details on its member section.
        ActivityScenario.launch<MainActivity>(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("route", "app/v1/fund/$id?section=member_section"))
        // Waits for the entry prompt and taps it, then returns once the balance shows.
        await("Txt enter")
        rule.onNodeWithText("Txt enter").click()
        await("Balance")
        return id
    }

    /**
     * Opens the top bar's more-options menu and taps the named item once it appears.
     */
    private fun menu(item: String) {
        rule.onNodeWithContentDescription("More options description").click()
        await(item)
        rule.onNodeWithText(item).click()
    }

    @Test fun theTopBarsInfoButtonShowsTheFundsDescriptionAndPaymentMethod() {
        val admin = StubSignIn.signUp(server, "09120000506")
        val member = StubSignIn.signUp(server, "09120000507")
        // The member opens the fund, which has a description and a manager card but no payment
        // method of its own.
        open(admin, "Described fund", member, member, mapOf("description" to "Shares are paid on Fridays",
            "managerCredit" to "6037-9912-3456-7890"))
        rule.onNodeWithContentDescription("Lottery fund info").click()
        await("Shares are paid on Fridays")
        // with no method of its own, the manager's card is the fund's one card method (shown in groups of four)
        await("6037")
        // Tapping this text closes the info, and the wait checks that the description is gone.
        rule.onNodeWithText("Lottery fund rewarded for donation").click()
        awaitMainLooper { !shown("Shares are paid on Fridays") }
    }

    @Test fun theAdminDeletesTheFundAfterTheConfirmation() {
        val admin = StubSignIn.signUp(server, "09120000501")
        val id = open(admin, "Fund to delete")
        menu("Fund menu delete")
        await("Fund menu delete description")
        rule.onNodeWithText("Delete").click()
        // the screen closes and the funds tab no longer lists the fund
        rule.waitUntil(10_000) { !shown("Balance") && !shown("Fund to delete") }
        // The server's lookup for this id no longer has a lottery entry.
        assertEquals(false, post("lotteryFund/get.php", mapOf("token" to admin.token, "id" to id)).containsKey("lottery"))
    }

    @Test fun aTooShortOrTooLongViolationReportIsHeldByTheFormsOwnCheck() {
        val admin = StubSignIn.signUp(server, "09120000502")
        val member = StubSignIn.signUp(server, "09120000503")
        open(admin, "Reported fund", member, member)
        menu("Violation report menu item")
        await("Fund violation report dialog title")
        // the form's Confirm button is enabled by a description of ten characters
        val button = hasAnyAncestor(isDialog()) and hasText("Confirm")
        val held = button and isNotEnabled()
        // " too short " is 11 characters but only 9 once trimmed, under the ten needed, so Confirm
        // stays disabled. The appended text then lifts it past the limit.
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput(" too short ")
        rule.waitUntil(5_000) { rule.onAllNodes(held).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput("- the manager took a share")
        rule.waitUntil(5_000) { rule.onAllNodes(held).fetchSemanticsNodes().isEmpty() }
        // and held again above 2000 characters (the domain's FundViolationReportRules)
        val field = hasSetTextAction() and hasAnyAncestor(isDialog())
        // 2001 characters is one over the limit.
        rule.onNode(field).performTextReplacement("x".repeat(2001))
        rule.waitUntil(5_000) { rule.onAllNodes(held).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(field).performTextReplacement(" too short - the manager took a share")
        rule.waitUntil(5_000) { rule.onAllNodes(held).fetchSemanticsNodes().isEmpty() }
        // the header's close icon closes the form and sends nothing
        rule.onNode(hasAnyAncestor(isDialog()) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
            and !hasText("Confirm")).click()
        rule.waitUntil(5_000) { !shown("Fund violation report dialog title") }
        // Nothing reached the server.
        assertEquals(0, server.violationReports.size)
        menu("Violation report menu item")
        await("Fund violation report dialog title")
        // The reopened form is filled once with a valid description.
        rule.onNode(field).performTextInput(" too short - the manager took a share")
        rule.onNode(button).click()
        rule.waitUntil(5_000) { !shown("Fund violation report dialog title") }
        // the report is sent (ViolationReportSubmitter): the server holds it
        assertEquals(listOf("other" to "too short - the manager took a share"),
            server.violationReports.values.map { it.type to it.description })
    }

    @Test fun aMembersNotificationPreferencesSave() {
        val admin = StubSignIn.signUp(server, "09120000504")
        val id = open(admin, "Quiet fund")
        menu("Fund notification menu item")
        await("Fund notification messages title")
        val inDialog = hasAnyAncestor(isDialog())
        // the first kind (messages) off by its switch (the master switch comes first), then the header's save
        rule.onAllNodes(inDialog and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch))[1].click()
        // The save button is the dialog's button that doesn't carry the confirm text.
        rule.onNode(inDialog and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
            and !hasText("Notification preferences confirm button")).click()
        rule.waitUntil(10_000) { !shown("Fund notification messages title") }
        val saved = post("lotteryFund/notifications/preferences/get.php", mapOf("token" to admin.token, "lotteryId" to id))
        // Read back from the server: everything and lottery results stay on, and messages are off.
        assertEquals(listOf(true, false, true), (saved["preferences"] as Map<*, *>).let {
            listOf(it["allEnabled"], it["messagesEnabled"], it["lotteryResultsEnabled"]) })
    }

    @Test fun theAdminExportsTheFundsBackupFile() {
        val admin = StubSignIn.signUp(server, "09120000505")
        open(admin, "Exported fund")
        menu("Fund menu share")
        await("Export fund title")
        // the backup (backup/export.php) loads before the export's button is enabled
        val export = hasText("Export fund confirm") and isEnabled()
        awaitMainLooper { rule.onAllNodes(export).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(export).click()
        // The file is named after the fund and sits in the app's external downloads folder.
        val file = File(ApplicationProvider.getApplicationContext<FamilyBankApp>()
            .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Exported fund.json")
        awaitMainLooper { !shown("Export fund title") }
        // the written file is the fund's backup: its content holds the fund and its admin
        val content = JsonParser.parseString(JsonParser.parseString(file.readText()).asJsonObject["content"].asString).asJsonObject
        assertEquals("Exported fund", content["fund"].asJsonObject["name"].asString)
        // The admin is the fund's only member.
        assertEquals(listOf(admin.phone), content["members"].asJsonArray.map { it.asJsonObject["phone"].asString })
    }

    companion object {
        /**
         * One stub server for the whole class, started before the first test and stopped after the
         * last.
         */
        @ClassRule @JvmField val stub = StubServerRule()
        val server get() = stub.server
    }
}
