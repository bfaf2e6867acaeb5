/*
 * Runs MainActivity under Robolectric against a stub server that a class rule holds, and uses a
 * Compose rule to find and click nodes by their text. Funds, members and transactions are seeded
 * through the stub's v4 endpoints as the admin. A user is then saved locally before launch, so the
 * app opens already signed in as that user. Two tests work through the funds tab's transactions
 * page. The third drives TransactionsViewModel directly and checks the fund's balances as the stub
 * holds them after each edit or delete.
 */
package ir.privilor.transactions_presentaiton

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import ir.privilor.core.domain.model.local_database.User
import ir.priviLor.familybank.FamilyBankApp
import ir.priviLor.familybank.MainActivity
import ir.priviLor.familybank.StubServerRule
import ir.priviLor.familybank.StubSignIn
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ir.priviLor.familybank.awaitMainLooper
import ir.privilor.core.di.NetworkModule
import ir.privilor.transactions_data.di.TransactionModule
import ir.privilor.transactions_presentaiton.models.TransactionsEvent
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.funds
import stubs.server.transactions

/** The funds tab's transactions page through MainActivity and the stub server. */
@RunWith(RobolectricTestRunner::class)
class TransactionsPageTest {
    /**
     * Order 0 makes this the outer rule, so it is set up before the Compose rule and torn down
     * after it.
     */
    @get:Rule(order = 0) val reset = ir.priviLor.familybank.ComposeDispatcherReset()
    /**
     * An empty rule hosts no activity of its own; the tests launch MainActivity through
     * ActivityScenario and the rule finds its content.
     */
    @get:Rule(order = 1) val rule = createEmptyComposeRule()

    /**
     * Returns the matching nodes as a list rather than asserting, so waitUntil conditions can
     * check counts, including zero, without throwing.
     */
    private fun texts(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes()

    private fun post(path: String, body: Map<String, String>): Map<*, *> = StubSignIn.postV4(server, path, body)

    /** [admin]'s new fund [name] with [member] in it; answers the fund's id. */
    private fun fundWithMember(admin: User, member: User, name: String): String {
        // The stub returns the new fund's id as a string, and later calls pass it back unchanged
        // as lotteryId.
        val fund = post("lotteryFund/add.php", mapOf("token" to admin.token, "fundName" to name, "valuePerShare" to "100", "lotteryCount" to "5"))["id"] as String
        post("lotteryFund/addExistsMember.php", mapOf("token" to admin.token, "lotteryId" to fund, "phone" to member.phone, "roleInLottery" to "member"))
        return fund
    }

    /** Stores [user], starts the app and opens the funds tab's transactions page. */
    private fun openTransactionsPage(user: User) {
        // saveUserUseCase suspends, hence runBlocking. The user must be stored before launch so
        // the activity starts signed in as that user.
        runBlocking { ApplicationProvider.getApplicationContext<FamilyBankApp>().coreUseCases.saveUserUseCase(user) }
        ActivityScenario.launch(MainActivity::class.java)
        rule.waitUntil(10_000) { texts("Bottom nav funds").isNotEmpty() }
        rule.onNodeWithText("Bottom nav funds").performClick()
        rule.waitUntil(10_000) { texts("Transactions").isNotEmpty() }
        // Invokes the node's OnClick semantics action directly instead of injecting a touch.
        rule.onNodeWithText("Transactions").performSemanticsAction(SemanticsActions.OnClick)
    }

    /** Adds a transaction of [fields] to [admin]'s [fund]; answers its id. */
    private fun add(admin: User, fund: String, fields: Map<String, String>) = ((post("transaction/add.php",
        mapOf("token" to admin.token, "lotteryId" to fund, "parentId" to "-1") + fields)["transaction"] as Map<*, *>)["id"] as String)

    @Test fun aMembersSharePaymentIsListedAndItsDetailsOpen() {
        val admin = StubSignIn.signUp(server, "09160000001")
        val member = StubSignIn.signUp(server, "09160000002")
        val fund = fundWithMember(admin, member, "Tx fund")
        // A share of 300 paid into the fund by the member; "-1" stands where the fund itself is
        // the other side.
        post("transaction/add.php", mapOf("token" to admin.token, "lotteryId" to fund, "originOfMoney" to member.phone,
            "destinationOfMoney" to "-1", "parentId" to "-1", "status" to "share", "transactionPrice" to "300"))
        openTransactionsPage(member)
        rule.waitUntil(10_000) { texts("Tx fund").size == 1 && texts("Show user profile").isEmpty() }
        rule.onNodeWithText("Tx fund").performClick()
        // The details show the payment title and the transaction's status text, "share".
        rule.waitUntil(10_000) { texts("Transaction payment").isNotEmpty() && texts("share").isNotEmpty() }
        rule.onNodeWithText("Done").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(5_000) { texts("Transaction payment").isEmpty() }
    }

    /**
     * The loan is the parent of a repayment through parentId, so deleting the loan alone is
     * refused. The loan must still be there afterwards.
     */
    @Test fun aLoansDeleteRefusedForItsRepaymentShowsItsDialogOnThePageAndTheLoanStays() {
        val admin = StubSignIn.signUp(server, "09160000005")
        val member = StubSignIn.signUp(server, "09160000006")
        val fund = fundWithMember(admin, member, "Link fund")
        add(admin, fund, mapOf("status" to "share", "originOfMoney" to member.phone, "destinationOfMoney" to "-1", "transactionPrice" to "300"))
        val loan = add(admin, fund, mapOf("status" to "loan", "originOfMoney" to "-1", "destinationOfMoney" to admin.phone, "transactionPrice" to "200"))
        add(admin, fund, mapOf("status" to "repayment", "originOfMoney" to admin.phone, "destinationOfMoney" to "-1", "transactionPrice" to "50", "parentId" to loan))
        openTransactionsPage(admin)
        rule.waitUntil(10_000) { texts("Link fund").size == 2 && texts("Show user profile").isEmpty() }
        rule.onAllNodesWithText("Link fund")[1].performSemanticsAction(SemanticsActions.OnClick) // the loan, under its repayment
        // Exactly one Delete means the details are open and the confirmation is not yet shown.
        rule.waitUntil(10_000) { texts("Transaction loan").isNotEmpty() && texts("Delete").size == 1 }
        rule.onNodeWithText("Delete").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(5_000) { texts("Cancel").isNotEmpty() }
        // Once the confirmation is open there are two Delete nodes; the last one fetched is taken
        // as the confirmation's button.
        rule.onAllNodesWithText("Delete").let { it[it.fetchSemanticsNodes().size - 1] }.performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(10_000) { texts("Delete error has linked transactions with details: 1, 1").isNotEmpty() }
        rule.onNodeWithText("Cancel").performSemanticsAction(SemanticsActions.OnClick)
        // After Cancel the error closes and both rows remain.
        rule.waitUntil(5_000) { texts("Delete error title").isEmpty() && texts("Link fund").size == 2 }
        // The loan's id is still in the stub's transactions, exactly once.
        assertEquals(listOf(loan), server.transactions.map { "${it.id}" }.filter { it == loan })
    }

    /** Edit and delete through the view model and the stub's balance rules: a loan with a repayment is deleted only with it. */
    @Test fun anAmountIsEditedAndALoanIsDeletedWithItsRepaymentOnlyOnceConfirmed() {
        val admin = StubSignIn.signUp(server, "09160000003")
        val member = StubSignIn.signUp(server, "09160000004")
        val fund = fundWithMember(admin, member, "Edit fund")
        val share = add(admin, fund, mapOf("status" to "share", "originOfMoney" to member.phone, "destinationOfMoney" to "-1", "transactionPrice" to "300"))
        val loan = add(admin, fund, mapOf("status" to "loan", "originOfMoney" to "-1", "destinationOfMoney" to member.phone, "transactionPrice" to "200"))
        add(admin, fund, mapOf("status" to "repayment", "originOfMoney" to member.phone, "destinationOfMoney" to "-1", "transactionPrice" to "50", "parentId" to loan))
        // The view model is built from the real transaction module over the network module, with
        // the app's core use cases and a new EventBus instance, not one shared with the app.
        val vm = TransactionsViewModel(TransactionModule().run { provideTransactionUseCases(provideRemoteTransactionDataSource(provideTransactionApi(
            NetworkModule.provideRetrofitInstance(NetworkModule.provideHttpClient())))) },
            ApplicationProvider.getApplicationContext<FamilyBankApp>().coreUseCases, EventBus())
        // A live fund object from the stub, so later reads see the changes made by the requests
        // below.
        val fundState = server.funds.getValue(fund.toInt())
        vm.onEvent(TransactionsEvent.OnUpdateTransaction(admin.token, share, "500"))
        awaitMainLooper { vm.state.updateTransactionResponse != null }
        // Cash before the edit: 300 share − 200 loan + 50 repayment = 150. Raising the share by
        // 200 to 500 gives cash 350.
        assertEquals(500L to 350L, fundState.members.getValue(member.phone).share to fundState.cash)

        vm.onEvent(TransactionsEvent.OnDeleteTransaction(loan, admin.token))
        // The first delete of the loan returns the error code through the error dialog model
        // instead of deleting anything.
        awaitMainLooper { vm.state.receiveShareErrorDialogModel != null }
        assertEquals("TRANSACTION_HAS_LINKED_TRANSACTIONS", vm.state.receiveShareErrorDialogModel!!.errorCode)
        // The retry action confirms the delete. Both the loan and its repayment are then removed,
        // giving two deleted ids.
        vm.state.receiveShareErrorDialogModel!!.retryAction!!()
        awaitMainLooper { vm.state.deleteTransactionResponse != null }
        assertEquals(2, vm.state.deleteTransactionResponse!!.deletedTransactionIds.size)
        // Undoing the loan and the repayment: cash 350 + 200 − 50 = 500. The member's loan goes to
        // 0 and the share stays at 500.
        assertEquals(listOf(500L, 0L, 500L), listOf(fundState.members.getValue(member.phone).share, fundState.members.getValue(member.phone).loan, fundState.cash))
    }

    /**
     * A class rule gives all the tests one stub server; server reads it through the rule on each
     * access.
     */
    companion object {
        @ClassRule @JvmField val stub = StubServerRule()
        val server get() = stub.server
    }
}
