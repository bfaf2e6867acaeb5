/*
 * Tests the messages and transactions view models without their screens. Each is wired through its
 * data module's API, data source and use cases to a stub server shared by the class. Each test
 * seeds data by posting to the server, sends events to a view model, and idles the main looper
 * until the expected state appears. Two tests then compose only the receive-share error dialog
 * from that state. Clicking through it must change the same view model's state.
 */
package ir.privilor.messages_presantation

import ir.priviLor.familybank.awaitMainLooper
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import ir.priviLor.familybank.FamilyBankApp
import ir.priviLor.familybank.StubSignIn
import ir.privilor.core.di.NetworkModule
import ir.privilor.messages_data.di.MessagesModule
import ir.privilor.messages_presantation.model.messages.MessagesEvent
import ir.privilor.messages_presantation.screens.messages_screen.MessagesViewModel
import ir.privilor.transactions_data.di.TransactionModule
import ir.privilor.transactions_presentaiton.models.TransactionsEvent
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import ir.privilor.transactions_presentaiton.components.showReceiveShareErrorAlertDialog
import org.junit.After
import org.junit.AfterClass
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The funds tab's messages and transactions pages' view models, their real use cases and data sources, and the stub server. */
@RunWith(RobolectricTestRunner::class)
class MessagesAndTransactionsViewModelTest {
    /**
     * One server for the class, stopped once after the last test.
     */
    companion object {
        val server = StubServer().start()
        @JvmStatic @AfterClass fun stop() = server.stop()
    }

    /** An activity with a composition is up during each test, as in the funds test. */
    @get:Rule(order = 0) val reset = ir.priviLor.familybank.ComposeDispatcherReset()
    @get:Rule(order = 1) val rule = createComposeRule()

    /** View-model state written off the main thread is applied before the next test composes. */
    @After fun applyStateWrites() = Snapshot.sendApplyNotifications()

    /**
     * Built on first use within each test instance, right after app.base_url is set, and shared by
     * every view model in that test.
     */
    private val retrofit by lazy {
        System.setProperty("app.base_url", server.baseUrl)
        NetworkModule.provideRetrofitInstance(NetworkModule.provideHttpClient())
    }

    /**
     * Posts through StubSignIn.postV4 and returns the reply as a Map.
     */
    private fun post(path: String, body: Map<String, String>): Map<*, *> = StubSignIn.postV4(server, path, body)

    /**
     * Passes the condition to awaitMainLooper and leaves its other parameters at their defaults.
     */
    private fun await(what: () -> Boolean) = awaitMainLooper(what = what)

    /**
     * Twenty-one senders each send the user one message. The first page holds 20 with hasMore
     * true. After loadMore the list holds all 21, newest first.
     */
    @Test fun conversationsLoadAPageAtATimeNewestFirst() {
        val user = StubSignIn.signUp(server, "09130000000")
        // Zero-padded two-digit suffixes give each sender a distinct phone.
        val senders = (1..21).map { StubSignIn.signUp(server, "091300000%02d".format(it)) }
        senders.forEach { post("message/add.php", mapOf("token" to it.token, "destinationUser" to user.phone, "description" to "hi from ${it.phone}", "title" to "")) }
        val vm = MessagesViewModel(MessagesModule().run { provideMessagesUseCases(provideRemoteMessagesDataSource(provideMessagesApi(retrofit))) }, EventBus())
        vm.onEvent(MessagesEvent.OnGetAllMessages(user.token))
        await { vm.state.getAllMessagesResponse != null }
        assertEquals(listOf(20, true), listOf(vm.state.getAllMessagesResponse!!.messages.size, vm.state.getAllMessagesResponse!!.hasMore))
        vm.loadMore()
        // Waits until loadMore has finished and the list has grown past the first page of 20.
        await { !vm.state.isLoadingMore && vm.state.getAllMessagesResponse!!.messages.size > 20 }
        val phones = vm.state.getAllMessagesResponse!!.messages.map { it.phone }
        // Newest first means the last sender comes first, which is the signing order reversed.
        assertEquals(senders.map { it.phone }.reversed(), phones)
    }

    /**
     * The member holds one share of 300. The admin then asks to pay out 500, which exceeds it.
     */
    @Test fun theUsersTransactionsLoadAndAnOverdrawnWithdrawalShowsItsError() {
        val admin = StubSignIn.signUp(server, "09140000001")
        val member = StubSignIn.signUp(server, "09140000002")
        val fund = post("lotteryFund/add.php", mapOf("token" to admin.token, "fundName" to "Fund", "valuePerShare" to "100", "lotteryCount" to "5"))["id"] as String
        post("lotteryFund/addExistsMember.php", mapOf("token" to admin.token, "lotteryId" to fund, "phone" to member.phone, "roleInLottery" to "member"))
        // Fields common to the member's share payment. The status and price are added per call.
        val share = mapOf("token" to admin.token, "lotteryId" to fund, "originOfMoney" to member.phone, "destinationOfMoney" to "-1", "parentId" to "-1")
        post("transaction/add.php", share + mapOf("status" to "share", "transactionPrice" to "300"))
        val useCases = TransactionModule().run { provideTransactionUseCases(provideRemoteTransactionDataSource(provideTransactionApi(retrofit))) }
        val core = ApplicationProvider.getApplicationContext<FamilyBankApp>().coreUseCases
        val vm = TransactionsViewModel(useCases, core, EventBus())
        vm.onEvent(TransactionsEvent.OnGetTransactions(member.token))
        // The assertion below needs transactionsResponse to be set once isSubmitting reads false.
        await { !vm.state.isSubmitting }
        assertEquals(listOf("share" to "300"), vm.state.transactionsResponse!!.transactions!!.map { it.status to it.transactionPrice })

        val adminVm = TransactionsViewModel(useCases, core, EventBus())
        // Asks to receive 500 for the member against the 300 held. The server's refusal must come
        // back as a dialog model with the exceeds code and 300 available.
        adminVm.onEvent(TransactionsEvent.OnReceiveShareRequestSet(member.phone, fund, 0, admin.token, "500"))
        adminVm.onEvent(TransactionsEvent.OnReceiveShare)
        await { adminVm.state.receiveShareErrorDialogModel != null }
        val error = adminVm.state.receiveShareErrorDialogModel!!
        assertEquals(listOf("receive", "RECEIVE_SHARE_EXCEEDS_AVAILABLE_SHARE", "300"),
            listOf(error.operation, error.errorCode, error.availableShare))
        // Composes the dialog alone from the current model. Its dismiss callback sends
        // OnDismissReceiveShareError back to the same view model.
        rule.setContent { showReceiveShareErrorAlertDialog(adminVm.state.receiveShareErrorDialogModel, { adminVm.onEvent(TransactionsEvent.OnDismissReceiveShareError) }, null) }
        rule.onNodeWithText("Receive share error title").assertExists()
        rule.onNodeWithText("Receive share error confirm").performSemanticsAction(SemanticsActions.OnClick)
        // Confirming dismisses the error, which clears the model to null.
        await { adminVm.state.receiveShareErrorDialogModel == null }
    }

    /**
     * The member pays in 500, takes a loan of 400, and repays 100 of it. Deleting the loan must
     * first raise the dialog with Delete disabled. After the box is ticked, Delete removes two
     * ids, with the loan's id first.
     */
    @Test fun aLoanWithRepaymentsIsDeletedOnlyWithItsRepaymentsOnceTheDialogsBoxIsTicked() {
        val admin = StubSignIn.signUp(server, "09140000011")
        val member = StubSignIn.signUp(server, "09140000012")
        val fund = post("lotteryFund/add.php", mapOf("token" to admin.token, "fundName" to "Fund", "valuePerShare" to "100", "lotteryCount" to "5"))["id"] as String
        post("lotteryFund/addExistsMember.php", mapOf("token" to admin.token, "lotteryId" to fund, "phone" to member.phone, "roleInLottery" to "member"))
        val add = mapOf("token" to admin.token, "lotteryId" to fund, "parentId" to "-1")
        post("transaction/add.php", add + mapOf("status" to "share", "originOfMoney" to member.phone, "destinationOfMoney" to "-1", "transactionPrice" to "500"))
        // The loan's id sits inside the reply's nested transaction object.
        val loan = (post("transaction/add.php", add + mapOf("status" to "loan", "originOfMoney" to "-1", "destinationOfMoney" to member.phone,
            "transactionPrice" to "400"))["transaction"] as Map<*, *>)["id"] as String
        // In Map plus, the right-hand map wins on equal keys. This parentId therefore replaces the
        // one in add, tying the repayment to the loan.
        post("transaction/add.php", add + mapOf("status" to "repayment", "originOfMoney" to member.phone, "destinationOfMoney" to "-1",
            "transactionPrice" to "100", "parentId" to loan))
        val useCases = TransactionModule().run { provideTransactionUseCases(provideRemoteTransactionDataSource(provideTransactionApi(retrofit))) }
        val vm = TransactionsViewModel(useCases, ApplicationProvider.getApplicationContext<FamilyBankApp>().coreUseCases, EventBus())
        vm.onEvent(TransactionsEvent.OnDeleteTransaction(loan, admin.token))
        // Deleting a loan that has repayments yields the dialog model rather than a deletion.
        await { vm.state.receiveShareErrorDialogModel != null }
        rule.setContent { showReceiveShareErrorAlertDialog(vm.state.receiveShareErrorDialogModel, { vm.onEvent(TransactionsEvent.OnDismissReceiveShareError) }, null) }
        // Delete stays disabled until the checkbox is ticked.
        rule.onNodeWithText("Delete").assertIsNotEnabled()
        rule.onNodeWithText("Receive share error delete transactions checkbox").performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("Delete").performSemanticsAction(SemanticsActions.OnClick)
        await { vm.state.deleteTransactionResponse != null }
        // Exactly two ids come back, the loan and its one repayment, with the loan listed first.
        assertEquals(listOf(loan, "2"), vm.state.deleteTransactionResponse!!.let { listOf(it.deletedTransactionIds.first(), "${it.deletedTransactionIds.size}") })
    }
}
