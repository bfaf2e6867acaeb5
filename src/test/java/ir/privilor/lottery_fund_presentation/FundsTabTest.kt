/*
 * Drives the funds tab through MainActivity against one stub server that the whole class shares.
 * The tests cover the create-fund form and its service check, importing a fund from a backup, the
 * connection error card with its retry, and the profile dialog. Unlike the other fund tests, this
 * class does not extend ScreenTest; it waits with `rule.waitUntil` and its own `texts` lookups.
 * Each test signs users up on the server, saves one in the app and launches it, then acts through
 * the UI. It checks the server's in-memory funds or accounts, or reads view-model state from the
 * activity. Seeding goes through `post`, which sends JSON to the v4 API and returns a Gson
 * JsonObject.
 */
package ir.privilor.lottery_fund_presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.performTextReplacement
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen.LotteryFundsViewModel
import ir.priviLor.familybank.FamilyBankApp
import ir.priviLor.familybank.MainActivity
import ir.priviLor.familybank.StubServerRule
import ir.priviLor.familybank.StubSignIn
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.privilor.core.domain.model.local_database.User
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.funds

/**
 * The funds tab through MainActivity and the stub server: the create-fund button and screen with its
 * service check, a backup imported into a new fund, and the profile dialog.
 */
@RunWith(RobolectricTestRunner::class)
class FundsTabTest {
    /**
     * Order 0 makes the dispatcher reset the outer rule, wrapping the compose rule.
     */
    @get:Rule(order = 0) val reset = ir.priviLor.familybank.ComposeDispatcherReset()
    @get:Rule(order = 1) val rule = createEmptyComposeRule()

    /**
     * Returns the matched nodes without asserting on them, so a wait can test for emptiness
     * instead of throwing when nothing matches.
     */
    private fun texts(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes()
    /**
     * Text fields are indexed in tree order, so an index depends on the screen's layout. On the
     * create screen, 0 is the fund name and 1 the value per share, as the first test's stored
     * 250000 shows.
     */
    private fun field(index: Int): SemanticsNodeInteraction = rule.onAllNodes(hasSetTextAction())[index]
    /**
     * The submit button can sit below the fold, so it is scrolled into view before the click.
     */
    private fun submit() = rule.onNodeWithText("Description create lottery fund").performScrollTo().performClick()

    /** Starts the app for [user] and opens the create-fund screen from the funds tab's button. */
    private fun openCreateScreen(user: User): ActivityScenario<MainActivity> {
        // The user is saved before the launch, so the app starts with that user; `runBlocking`
        // waits for the suspending save.
        runBlocking { ApplicationProvider.getApplicationContext<FamilyBankApp>().coreUseCases.saveUserUseCase(user) }
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // The bottom bar's funds item only appears once the main screen has composed.
        rule.waitUntil(10_000) { texts("Bottom nav funds").isNotEmpty() }
        rule.onNodeWithText("Bottom nav funds").performClick()
        // The create button is found by its content description because it has no text.
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Title create lottery fund").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Title create lottery fund").performClick()
        // `openCreateScreen` returns only once the form's name field is showing.
        rule.waitUntil(10_000) { texts("Form field fund name").isNotEmpty() }
        return scenario
    }

    @Test fun aSubscribedUserCreatesAFundAndSeesItListedAfterAnEmptyNameIsRefused() {
        val user = StubSignIn.signUp(server, "09150000001")
        StubSignIn.subscribe(server, user)
        openCreateScreen(user)
        // The name field, 0, is left empty on purpose so that the first submit is refused.
        field(1).performTextInput("250000")
        field(2).performTextInput("Fridays 18:00")
        field(3).performTextInput("12")
        submit()
        rule.waitUntil(5_000) { texts("Add fund error name too short").isNotEmpty() }
        // No fund with an empty name reached the server, so the refusal happened before any
        // request was sent.
        assertEquals(0, server.funds.values.count { it.name.isEmpty() })
        field(0).performTextInput("Family savings")
        submit()
        // Both checks are needed: the new fund is listed and the form is gone, which means the app
        // went back to the tab.
        rule.waitUntil(10_000) { texts("Family savings").isNotEmpty() && texts("Form field fund name").isEmpty() }
        val fund = server.funds.values.single { it.name == "Family savings" }
        assertEquals(250000L, fund.valuePerShare)
        // The user who created the fund is stored as its admin.
        assertEquals(user.phone, fund.admin()?.phone)
    }

    @Test fun withoutAFundCreationServiceNothingIsSentAndTheSubscriptionAlertOpens() {
        val user = StubSignIn.signUp(server, "09150000002")
        // This user has no subscription, unlike the first test's user.
        val scenario = openCreateScreen(user)
        field(0).performTextInput("Office fund")
        submit()
        rule.waitUntil(10_000) {
            var visible = false
            // ViewModelProvider on the activity returns the activity's own MainScreenViewModel,
            // and `onActivity` runs on the main thread, so the flag is read there and then
            // returned.
            scenario.onActivity { visible = ViewModelProvider(it)[MainScreenViewModel::class.java].state.isSubscriptionDialogVisible }
            visible
        }
        // The subscription alert opened and no fund named "Office fund" exists on the server.
        assertEquals(0, server.funds.values.count { it.name == "Office fund" })
    }

    @Test fun aBackupOfAFundIsPreviewedAndImportedIntoANewFund() {
        val admin = StubSignIn.signUp(server, "09150000003")
        val member = StubSignIn.signUp(server, "09150000004")
        StubSignIn.subscribe(server, admin)
        val id = post("lotteryFund/add.php", mapOf("token" to admin.token, "fundName" to "Old fund", "valuePerShare" to "5000",
            "lotteryCount" to "6", "currencyCode" to "IRT"))["id"].asString
        post("lotteryFund/addExistsMember.php", mapOf("token" to admin.token, "lotteryId" to id, "phone" to member.phone, "roleInLottery" to "member"))
        // A 300 share from the member gives the backup a transaction to carry over.
        post("transaction/add.php", mapOf("token" to admin.token, "lotteryId" to id, "originOfMoney" to member.phone,
            "destinationOfMoney" to "-1", "parentId" to "-1", "status" to "share", "transactionPrice" to "300"))
        val backup = File.createTempFile("fund", ".json").apply {
            // The exported backup JSON is written to a temp file so that the picker can answer
            // with its file Uri.
            writeText(post("lotteryFund/backup/export.php", mapOf("token" to admin.token, "lotteryId" to id))["backupJson"].asString)
        }
        val scenario = openCreateScreen(admin)
        rule.onNodeWithText("Add fund pick backup").performScrollTo().performClick()
        scenario.onActivity {
            // Takes the picker that the "pick backup" click started and answers it with the backup
            // file.
            val picker = shadowOf(it).nextStartedActivityForResult
            shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(backup)))
        }
        // The preview summary only appears once the file has been read and previewed.
        rule.waitUntil(10_000) { texts("Backup preview summary: Old fund, 2, 1, 0, 0").isNotEmpty() }
        // Renaming the fund lets the import be told apart from "Old fund", which still exists.
        field(0).performTextReplacement("Restored fund")
        rule.onNodeWithText("Add fund backup import").performScrollTo().performClick()
        // back on the funds tab, whose list (longer than the screen) now holds the new fund
        rule.waitUntil(10_000) {
            // Waits until the tab is back and its view model's list holds the new fund, rather
            // than looking for its text, because the list is longer than the screen.
            texts("Bottom nav funds").isNotEmpty() && scenario.read { ViewModelProvider(it)[LotteryFundsViewModel::class.java].state }
                .getAllLotteryFundsResponse?.lotteries.orEmpty().any { it.fundName == "Restored fund" }
        }
        val fund = server.funds.values.single { it.name == "Restored fund" }
        // Both the admin and the member were carried into the new fund.
        assertEquals(setOf(admin.phone, member.phone), fund.members.keys)
        // The member's 300 share was carried over as well.
        assertEquals(300L, fund.members.getValue(member.phone).share)
        // an altered backup is refused at the preview
        val altered = backup.readText().replace("Old fund", "New fund")
        // Changing one name in the exported JSON is enough for the server's preview to reply with
        // BACKUP_INVALID.
        assertEquals("BACKUP_INVALID", post("lotteryFund/backup/preview.php", mapOf("token" to admin.token, "backupJson" to altered))["errorCode"].asString)
    }

    @Test fun aFailedFundsLoadShowsTheConnectionErrorWhoseRetryListsTheFunds() {
        val user = StubSignIn.signUp(server, "09150000006")
        StubSignIn.subscribe(server, user)
        post("lotteryFund/add.php", mapOf("token" to user.token, "fundName" to "Family savings", "valuePerShare" to "1000", "lotteryCount" to "10"))
        runBlocking { ApplicationProvider.getApplicationContext<FamilyBankApp>().coreUseCases.saveUserUseCase(user) }
        ActivityScenario.launch(MainActivity::class.java)
        rule.waitUntil(10_000) { texts("Bottom nav funds").isNotEmpty() }
        // the server no longer knows the session: the funds page shows the connection error card
        val phone = server.sessions.remove(user.token)!!
        rule.onNodeWithText("Bottom nav funds").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Pleas check your internet", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        // The session is restored before the retry, so the retry's load can succeed.
        server.sessions[user.token] = phone
        // its retry (below the fold) loads the funds again
        rule.onNodeWithText("View details refresh").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(10_000) { texts("Family savings").isNotEmpty() }
        // After the retry the error card is gone and the fund is listed.
        assertEquals(0, rule.onAllNodesWithText("Pleas check your internet", useUnmergedTree = true).fetchSemanticsNodes().size)
    }

    @Test fun theProfileDialogShowsTheServersFieldErrorThenSavesTheProfile() {
        val user = StubSignIn.signUp(server, "09150000005")
        runBlocking { ApplicationProvider.getApplicationContext<FamilyBankApp>().coreUseCases.saveUserUseCase(user) }
        ActivityScenario.launch(MainActivity::class.java)
        rule.waitUntil(10_000) { texts("Bottom nav funds").isNotEmpty() }
        rule.onNodeWithText("Bottom nav funds").performClick()
        rule.waitUntil(10_000) { texts("Show user profile").isNotEmpty() }
        rule.onNodeWithText("Show user profile").performClick()
        rule.waitUntil(5_000) { texts("Identification code label").isNotEmpty() }
        // the form's fields come with the loaded profile
        rule.waitUntil(5_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size > 3 }
        // Field 1 holds the last name and field 3 the national code, as the final assertion shows.
        field(1).performTextReplacement("Karimi")
        field(3).performTextReplacement("1234567890")
        rule.onNodeWithText("Save").performClick()
        // The server's field error is shown under the code field.
        rule.waitUntil(10_000) { texts("Identification code not valid").isNotEmpty() }
        // The refused save left the account's last name as it was at sign-up.
        assertEquals("Ahmadi", server.accounts.getValue(user.phone).lastName)
        field(3).performTextReplacement("0499370899")
        // a new code clears the server's error under the field
        rule.waitUntil(5_000) { texts("Identification code not valid").isEmpty() }
        rule.onNodeWithText("Save").performClick()
        // The dialog closing is the sign that the save was accepted.
        rule.waitUntil(10_000) { texts("Identification code label").isEmpty() }
        val account = server.accounts.getValue(user.phone)
        assertEquals("Karimi" to "0499370899", account.lastName to account.nationalCode)
    }

    /**
     * Sends the body as JSON to the stub server's v4 path; `use` closes the response, and `body!!`
     * fails the test if the response has no body.
     */
    private fun post(path: String, body: Map<String, String>): JsonObject = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl + "Vamino/api/v4/" + path)
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType())).build()
    ).execute().use { Gson().fromJson(it.body!!.string(), JsonObject::class.java) }

    /**
     * `onActivity` runs the block on the main thread before it returns, so `value` is already set
     * when it is cast and returned.
     */
    private fun <T> ActivityScenario<MainActivity>.read(what: (MainActivity) -> T): T {
        var value: T? = null
        onActivity { value = what(it) }
        @Suppress("UNCHECKED_CAST") return value as T
    }

    companion object {
        /**
         * One stub server serves the whole class, and each test signs up its own phone numbers.
         */
        @ClassRule @JvmField val stub = StubServerRule()
        val server get() = stub.server
    }
}
