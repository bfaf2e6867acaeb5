package ir.privilor.lottery_fund_presentation

import ir.priviLor.familybank.ScreenTest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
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
import org.robolectric.Shadows.shadowOf
import stubs.server.FundHelp
import stubs.server.FundTransaction
import stubs.server.fundHelp
import stubs.server.funds
import stubs.server.transactions
import java.io.File

/** A fund's settings, report and help through MainActivity: the admin saves and restores the fund through the edit screen of the details' more menu and opens the report from its members tab (a share payer's detail dialog); the funds tab opens the help. */
@RunWith(RobolectricTestRunner::class)
class FundSettingsTest : ScreenTest() {
    @get:Rule(order = 0) val reset = ir.priviLor.familybank.ComposeDispatcherReset()
    @get:Rule(order = 1) override val rule = createEmptyComposeRule()

    /** Waits for [done], running the main looper's queued work too (the view models' results land there). */
    private fun until(done: () -> Boolean) = runCatching { rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); done() } }
        .onFailure { throw AssertionError("shown: " + rule.onAllNodes(hasText("", substring = true)).fetchSemanticsNodes()
            .map { it.config.getOrNull(SemanticsProperties.Text) }, it) }
    override fun await(text: String) { until { shown(text) } }
    private fun field(index: Int): SemanticsNodeInteraction = rule.onAllNodes(hasSetTextAction())[index]

    private fun post(path: String, body: Map<String, String>): Map<*, *> = StubSignIn.postV4(server, path, body)

    /** [admin]'s fund, opened in the details from the funds tab's card (as a notification's route does). */
    private fun openFund(admin: User, fundName: String = "Family savings", lotteryTime: String = "Fridays"): Pair<String, ActivityScenario<MainActivity>> {
        StubSignIn.subscribe(server, admin.token)
        val id = post("lotteryFund/add.php", mapOf("token" to admin.token, "fundName" to fundName,
            "valuePerShare" to "1000", "lotteryCount" to "9", "lotteryTime" to lotteryTime))["id"] as String
        runBlocking { ApplicationProvider.getApplicationContext<FamilyBankApp>().coreUseCases.saveUserUseCase(admin) }
        val scenario = ActivityScenario.launch<MainActivity>(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("route", "app/v1/fund/$id?section=member_section"))
        await("Txt enter")
        rule.onNodeWithText("Txt enter").click()
        await("Balance")
        return id to scenario
    }

    private fun openEditScreen(fundName: String = "Family savings") {
        rule.onNodeWithContentDescription("More options description").click()
        rule.onNodeWithText("Fund menu edit").click()
        await("Update fund subtitle")
        // the fund's settings have come from the server
        until { field(0).fetchSemanticsNode().config.toString().contains(fundName) }
    }

    @Test fun aFundNameAndLotteryTimeWithSlashesOpenTheEditFormWithThem() {
        openFund(StubSignIn.signUp(server, "09160000005"), "Savings/A", "1403/05/10")
        openEditScreen("Savings/A")
        until { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().any { it.config.toString().contains("1403/05/10") } }
    }

    @Test fun theAdminChangesTheValuePerShareAfterTheFormRefusesAnOutOfRangeAmount() {
        val (id, scenario) = openFund(StubSignIn.signUp(server, "09160000001"))
        openEditScreen()
        field(1).performTextReplacement("500")
        await("Err fund per lump sum deposit amount invalid")
        rule.onNode(hasText("Update fund action") and hasClickAction()).click()
        assertEquals(1000L, server.funds.getValue(id.toInt()).valuePerShare)
        field(1).performTextReplacement("2500")
        until { !shown("Err fund per lump sum deposit amount invalid") }
        rule.onNode(hasText("Update fund action") and hasClickAction()).click()
        // back in the details, which reloaded the fund: its edit form starts from the new value
        until { !shown("Update fund subtitle") }
        await("Balance")
        // the menu opens the form from the details' copy of the fund, which the details reload after the update:
        // under load the first reopening may come before the reload lands, so the form is closed and opened again
        for (attempt in 1..3) {
            openEditScreen()
            if (runCatching { rule.waitUntil(5_000) { field(1).fetchSemanticsNode().config.toString().contains("2500") } }.isSuccess) break
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            await("Balance")
        }
        assertEquals(true, field(1).fetchSemanticsNode().config.toString().contains("2500"))
        assertEquals(2500L, server.funds.getValue(id.toInt()).valuePerShare)
    }

    @Test fun theTopBarsHelpButtonOpensTheFundHelp() {
        server.fundHelp += FundHelp("shares", "-", "Paying a share", "-", "Each member pays a share", sortOrder = 2)
        server.fundHelp += FundHelp("loans", "-", "Getting a loan", "-", "A lottery gives the loan", sortOrder = 1)
        val user = StubSignIn.signUp(server, "09160000003")
        runBlocking { ApplicationProvider.getApplicationContext<FamilyBankApp>().coreUseCases.saveUserUseCase(user) }
        ActivityScenario.launch(MainActivity::class.java)
        await("Bottom nav funds")
        if (shown("No thanks")) rule.onNodeWithText("No thanks").click()
        rule.onAllNodesWithText("Bottom nav funds").onLast().click()
        until { rule.onAllNodesWithContentDescription("Premium analysis title").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithContentDescription("Premium analysis title").onFirst().click()
        await("Getting a loan")
        rule.onNodeWithText("Paying a share").click()
        await("Each member pays a share")
    }

    @Test fun theAdminRestoresTheFundFromItsBackup() {
        val admin = StubSignIn.signUp(server, "09160000002")
        val (id, scenario) = openFund(admin)
        val backup = File.createTempFile("fund", ".json").apply {
            writeText(post("lotteryFund/backup/export.php", mapOf("token" to admin.token, "lotteryId" to id))["backupJson"] as String)
        }
        server.funds.getValue(id.toInt()).valuePerShare = 9000
        openEditScreen()
        rule.onNodeWithText("Signup backup select file prompt").click()
        scenario.onActivity {
            val picker = shadowOf(it).nextStartedActivityForResult
            shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(backup)))
        }
        await("Backup preview summary: Family savings, 1, 0, 0, 0")
        field(0).performTextReplacement("Restored savings")
        rule.onNodeWithText("Signup restore confirm").click()
        // the details reloaded with the restored fund
        until { !shown("Signup backup selected file") }
        await("Restored savings")
        assertEquals(1000L, server.funds.getValue(id.toInt()).valuePerShare)
    }

    @Test fun theAdminOpensTheReportFromTheMembersTabAndSwitchesItsPeriod() {
        val admin = StubSignIn.signUp(server, "09160000004")
        val (id, _) = openFund(admin)
        val fund = server.funds.getValue(id.toInt())
        // a share, the first lottery's loan (which closes period 1), then a larger share in period 2
        for ((kind, amount) in listOf("share" to 1000L, "loan" to 500L, "share" to 2000L)) server.transactions +=
            FundTransaction(server.transactions.size + 1, fund, fund.members.getValue(admin.phone), kind, amount, -1, fund.date, "")
        rule.onNodeWithText("Fund report menu").click()
        await("Plan period number: 1")
        await("Fund report row shares: 2,000")
        await("Subscription period latest") // the chosen period 2 is the newest
        rule.onNodeWithText("Plan period number: 1").click()
        await("Fund report row shares: 1,000")
        await("Subscription period current") // the badge follows the choice to the older period
        // the period's share payer (one share) opens in the detail dialog with its amount and count rows
        // (its detail list loads after the summary)
        until { runCatching { rule.onAllNodes(hasScrollToNodeAction()).onLast().performScrollToNode(hasText("(1)", substring = true)) }.isSuccess }
        rule.onNodeWithText("(1)", substring = true).click()
        await("Fund report count value: 1")
        await("Fund report detail last event")
    }

    companion object {
        @ClassRule @JvmField val stub = StubServerRule()
        val server get() = stub.server
    }
}
