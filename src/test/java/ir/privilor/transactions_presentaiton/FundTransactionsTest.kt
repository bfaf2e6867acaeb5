package ir.privilor.transactions_presentaiton

import ir.priviLor.familybank.ScreenTest
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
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
import stubs.server.funds

/** A member's share paid and asked back from fund details (from the footer of that member's card), listed on its transactions tab, then deleted from its details there, and edited and deleted from the member's transactions page on the funds tab. */
@RunWith(RobolectricTestRunner::class)
class FundTransactionsTest : ScreenTest() {
    @get:Rule(order = 0) val reset = ir.priviLor.familybank.ComposeDispatcherReset()
    @get:Rule(order = 1) override val rule = createEmptyComposeRule()


    private fun post(path: String, body: Map<String, String>): Map<*, *> = StubSignIn.postV4(server, path, body)

    /** The footer of [member]'s card, which opens the admin's action dialog on the member (the admin's own card has none). */
    private fun footer(member: User) = hasText("More") and hasAnyAncestor(hasText(member.phone, substring = true))

    /** On [admin]'s fund's members tab, [member]'s card's footer opens the action dialog; its item [item] asks for [amount]. */
    private fun payFromMemberCard(member: User, item: String, amount: String) {
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(member.phone))
        rule.onNode(footer(member)).click()
        await(item)
        rule.onNodeWithText(item).click()
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput(amount)
        rule.onNodeWithText("Confirm").click()
    }

    private lateinit var scenario: ActivityScenario<MainActivity>

    /** [admin]'s new fund, with [member] (a second admin, who sees his own transactions on the funds tab), opened on its members tab. */
    private fun open(admin: User, member: User, name: String): String {
        StubSignIn.subscribe(server, admin.token)
        val id = post("lotteryFund/add.php", mapOf("token" to admin.token, "fundName" to name,
            "valuePerShare" to "100", "lotteryCount" to "10"))["id"] as String
        post("lotteryFund/addExistsMember.php", mapOf("token" to admin.token, "lotteryId" to id, "phone" to member.phone, "roleInLottery" to "admin"))
        runBlocking { ApplicationProvider.getApplicationContext<FamilyBankApp>().coreUseCases.saveUserUseCase(admin) }
        scenario = ActivityScenario.launch<MainActivity>(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("route", "app/v1/fund/$id?section=member_section"))
        await("Txt enter")
        rule.onNodeWithText("Txt enter").click()
        rule.waitUntil(10_000) { rule.onAllNodes(footer(member)).fetchSemanticsNodes().isNotEmpty() }
        return id
    }

    /** [member]'s share of 300 paid on [admin]'s new fund [name], then opened from the details' transactions tab. */
    private fun payShareAndOpenItOnTheTab(admin: User, member: User, name: String) =
        server.funds.getValue(open(admin, member, name).toInt()).also { fund ->
            payFromMemberCard(member, "Transaction share", "300")
            rule.waitUntil(10_000) { fund.members.getValue(member.phone).share == 300L }
            // the details' transactions tab lists it; a tap opens its details
            rule.onNode(hasScrollToIndexAction()).performTouchInput { swipeLeft() }
            rule.waitUntil(10_000) { rule.onAllNodes(hasText(name) and hasClickAction()).fetchSemanticsNodes().size == 1 }
            rule.onNode(hasText(name) and hasClickAction()).click()
            await("Edit")
        }

    /** The open details dialog's delete, confirmed by the confirmation's button over the dialog's own. */
    private fun deleteFromTheDetails() {
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Delete").fetchSemanticsNodes().size == 1 }
        rule.onNodeWithText("Delete").click()
        await("Cancel")
        rule.onAllNodes(hasText("Delete") and hasClickAction()).let { it[it.fetchSemanticsNodes().size - 1] }.click()
    }

    @Test fun aSharePaidFromFundDetailsIsListedEditedAndDeleted() {
        val admin = StubSignIn.signUp(server, "09170000001")
        val member = StubSignIn.signUp(server, "09170000011")
        val fund = payShareAndOpenItOnTheTab(admin, member, "Share fund")

        // the member's own transactions page on the funds tab
        scenario.close()
        runBlocking { ApplicationProvider.getApplicationContext<FamilyBankApp>().coreUseCases.run { deleteAllUsersUseCase(); saveUserUseCase(member) } }
        ActivityScenario.launch(MainActivity::class.java)
        await("Bottom nav funds")
        rule.onNodeWithText("Bottom nav funds").click()
        await("Transactions")
        rule.onNodeWithText("Transactions").click()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Share fund").fetchSemanticsNodes().size == 1 }
        rule.onNodeWithText("Share fund").click()
        await("Edit")
        rule.onNodeWithText("Edit").click()
        await("Edit transaction amount title")
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement("500")
        rule.onNodeWithText("Save").click()
        rule.waitUntil(10_000) { fund.members.getValue(member.phone).share == 500L }

        // the details load again after the edit; the buttons come back with them
        deleteFromTheDetails()
        rule.waitUntil(10_000) { fund.members.getValue(member.phone).share == 0L }
        rule.waitUntil(10_000) { !shown("Share fund") }
    }

    @Test fun aShareDeletedFromTheDetailsTransactionsTabLeavesItsList() {
        val admin = StubSignIn.signUp(server, "09170000003")
        val member = StubSignIn.signUp(server, "09170000013")
        val fund = payShareAndOpenItOnTheTab(admin, member, "Delete fund")
        deleteFromTheDetails()
        rule.waitUntil(10_000) { fund.members.getValue(member.phone).share == 0L }
        // the details load again, so the deleted share leaves the tab's list
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Delete fund") and hasClickAction()).fetchSemanticsNodes().isEmpty() }
    }

    @Test fun askingToReceiveMoreThanTheShareShowsTheReceiveShareErrorDialog() {
        val admin = StubSignIn.signUp(server, "09170000002")
        val member = StubSignIn.signUp(server, "09170000012")
        val id = open(admin, member, "Receive fund")
        payFromMemberCard(member, "Transaction share", "200")
        rule.waitUntil(10_000) { server.funds.getValue(id.toInt()).members.getValue(member.phone).share == 200L }
        // the server can hold the share before the share's dialog has closed
        rule.waitUntil(10_000) { rule.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
        payFromMemberCard(member, "Transaction receive", "500")
        await("Receive share error exceeds available share")
        rule.onNodeWithText("Receive share error confirm").click()
        rule.waitUntil(5_000) { !shown("Receive share error exceeds available share") }
        assertEquals(200L, server.funds.getValue(id.toInt()).members.getValue(member.phone).share)
    }

    companion object {
        @ClassRule @JvmField val stub = StubServerRule()
        val server get() = stub.server
    }
}
