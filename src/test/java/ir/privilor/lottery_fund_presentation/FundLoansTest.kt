/*
 * Drives a fund's loan and payment flows end to end under Robolectric. Each test signs users up on
 * the stub server and builds a fund through its HTTP endpoints. It then launches MainActivity on
 * the fund's route, acts through Compose semantics, and checks both the screen and the server's
 * fund record (cash and members' loans). One test skips the UI and drives
 * LotteryFundDetailsViewModel directly, pumping the main looper until its draw leaves SUBMITTING.
 * Because the server lives in a class rule, it is shared by every test, so each test signs up its
 * own phone numbers.
 */
package ir.privilor.lottery_fund_presentation

import ir.priviLor.familybank.ScreenTest
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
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
import android.content.Context
import android.os.Looper
import ir.privilor.core.di.NetworkModule
import ir.privilor.lottery_fund_domain.use_case.get_contacts.GetContactsUseCase
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryDrawStatus
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsEvent
import ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.LotteryFundDetailsViewModel
import ir.privilor.lottety_fund_data.di.LotteryModule
import ir.privilor.lottety_fund_data.repository.ContentProviderDataSourceImpl
import ir.privilor.transactions_data.di.TransactionModule
import org.greenrobot.eventbus.EventBus
import org.robolectric.Shadows.shadowOf
import stubs.server.funds

/** A fund's loans and members' payments from its details screen, through MainActivity against the stub server. */
@RunWith(RobolectricTestRunner::class)
class FundLoansTest : ScreenTest() {
    /**
     * The lower order makes this the outer rule, so it wraps the compose rule below.
     */
    @get:Rule(order = 0) val reset = ir.priviLor.familybank.ComposeDispatcherReset()
    /**
     * An empty compose rule starts no activity itself; each test launches MainActivity through
     * ActivityScenario, and this rule finds its Compose hierarchy.
     */
    @get:Rule(order = 1) override val rule = createEmptyComposeRule()

    /**
     * onNode needs exactly one match, so this only works while the open dialog holds a single text
     * field.
     */
    private fun typeInDialog(text: String) = rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput(text)

    /**
     * Returns the server's JSON reply as a map; callers read "id" from it.
     */
    private fun post(path: String, body: Map<String, String>): Map<*, *> = StubSignIn.postV4(server, path, body)

    /** [admin]'s subscribed fund with [member] in it (who paid [share] in), opened from its route. */
    private fun open(admin: User, member: User, share: String, loan: String? = null): String {
        // The admin is subscribed before the fund is created, since creating a fund uses a
        // subscription service.
        StubSignIn.subscribe(server, admin.token)
        // The id comes back as a string; it goes into the route as it is and into server.funds
        // after toInt.
        val id = post("lotteryFund/add.php", mapOf("token" to admin.token, "fundName" to "Loans fund",
            "valuePerShare" to "1000", "lotteryCount" to "10"))["id"] as String
        // Adds the already signed-up account by phone alone, with no names to send.
        post("lotteryFund/addExistsMember.php", mapOf("token" to admin.token, "lotteryId" to id,
            "phone" to member.phone, "roleInLottery" to "member"))
        // The member's share raises the fund's cash by its amount: a share of 50000 is what a
        // 20000 draw or loan later comes out of.
        post("transaction/add.php", mapOf("token" to admin.token, "lotteryId" to id, "status" to "share",
            "originOfMoney" to member.phone, "destinationOfMoney" to "-1", "transactionPrice" to share))
        // With a loan the fund's cash drops by it: 50000 share minus 20000 loan leaves the 30000
        // that the repayment test raises to 35,000.
        if (loan != null) post("transaction/add.php", mapOf("token" to admin.token, "lotteryId" to id, "status" to "loan",
            "originOfMoney" to "-1", "destinationOfMoney" to member.phone, "transactionPrice" to loan))
        // The admin is saved in the app's local store before launch, so the activity starts with
        // that account.
        runBlocking { ApplicationProvider.getApplicationContext<FamilyBankApp>().coreUseCases.saveUserUseCase(admin) }
        // The route names the fund and its members section, the same shape a notification's route
        // takes.
        ActivityScenario.launch<MainActivity>(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("route", "app/v1/fund/$id?section=member_section"))
        // The route first lands on the funds list, and the fund's card with its enter button has
        // to appear before the details can open.
        await("Txt enter")
        rule.onNodeWithText("Txt enter").click()
        // The wait is on the member's card footer rather than on a fixed text, because the details
        // and the members' page load over the network after the screen opens. The timeout is a
        // longer 15 seconds.
        rule.waitUntil(15_000) { rule.onAllNodes(memberFooter(member)).fetchSemanticsNodes().isNotEmpty() }
        return id
    }

    /** The footer of [member]'s card, which opens the admin's action dialog on the member. */
    private fun memberFooter(member: User) = hasText("More") and hasAnyAncestor(hasText(member.phone, substring = true))

    /** The borrower's card: the name beside the loan's status chip. */
    private val borrowerCard = hasText("Sara Ahmadi", substring = true) and (hasText("Inc paid") or hasText("Incomplete payment"))

    /** The borrowers tab's card of the fund's borrower, tapped: its loan's details open and the card shows its buttons. */
    private fun openBorrowerCard() {
        // The chip in the borrower matcher tells the borrowers tab's card apart from other nodes
        // that show the same name.
        rule.onNodeWithText("Borrowers").click()
        rule.waitUntil(15_000) { rule.onAllNodes(borrowerCard).fetchSemanticsNodes().isNotEmpty() }
        // Tapping the card both loads the loan's details dialog and shows the card's buttons.
        rule.onNode(borrowerCard).click()
    }

    /** The open borrower card's [fromEnd]th button from its end (the icons carry no description). */
    private fun cardButton(fromEnd: Int): SemanticsNodeInteraction {
        // Only nodes with the Button role under an ancestor showing the borrower's name count, so
        // buttons elsewhere on screen are left out.
        val buttons = rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
            and hasAnyAncestor(hasText("Sara Ahmadi", substring = true)))
        // Counting from the end: with five buttons, fromEnd 0 picks index 4 and fromEnd 2 picks
        // index 2.
        return buttons[buttons.fetchSemanticsNodes().size - 1 - fromEnd]
    }

    /**
     * The draw takes 20000 of the member's 50000 share, so the server keeps 30000 cash and exactly
     * one member owes a loan, of 20000.
     */
    @Test fun theAdminRunsALotteryDrawAndSeesItsResult() {
        val admin = StubSignIn.signUp(server, "09120000601")
        val member = StubSignIn.signUp(server, "09120000602")
        val id = open(admin, member, "50000")
        rule.onNodeWithText("Lottery draw button").click()
        await("Lottery draw title")
        typeInDialog("20000")
        await("Lottery draw start") // the start button stands in for the subscription one once the services usage is in
        rule.onNodeWithText("Lottery draw start").click()
        // the animation's five seconds, then the winner the server drew
        await("Lottery draw winner")
        val fund = server.funds.getValue(id.toInt())
        // Cash and loans are Longs on the server record, hence the L literals.
        assertEquals(30000L, fund.cash)
        assertEquals(listOf(20000L), fund.members.values.map { it.loan }.filter { it > 0 })
    }

    /**
     * The member paid 5000 in, and a 2500 share from the card's action dialog brings the balance
     * shown to 7,500, grouped with a comma.
     */
    @Test fun aSharePaidFromTheMemberCardChangesTheBalance() {
        val admin = StubSignIn.signUp(server, "09120000603")
        val member = StubSignIn.signUp(server, "09120000604")
        open(admin, member, "5000")
        await("5,000")
        rule.onNode(memberFooter(member)).click()
        await("Transaction share")
        rule.onNodeWithText("Transaction share").click()
        typeInDialog("2500")
        rule.onNodeWithText("Confirm").click()
        await("7,500")
    }

    /**
     * Deleting the 20000 loan returns it to the fund: cash goes back to the 50000 share and the
     * member's loan to zero.
     */
    @Test fun aLoansDetailsOpenFromItsBorrowerAndTheAdminDeletesIt() {
        val admin = StubSignIn.signUp(server, "09120000605")
        val member = StubSignIn.signUp(server, "09120000606")
        val id = open(admin, member, "50000", "20000")
        openBorrowerCard()
        // the loan's rows, loaded from getLoanDetails.php
        await("Loan details second amount")
        // shown gives a Boolean, and comparing it to true makes a missing amount fail with an
        // assertion message.
        assertEquals(true, shown("20,000"))
        rule.onNodeWithText("Confirm").click()
        rule.waitUntil(10_000) { !shown("Loan details second amount") }
        // The last button on the open card is delete.
        cardButton(0).click()
        await("Loan delete")
        rule.onNodeWithText("Delete").click()
        // the borrower's card leaves the list
        rule.waitUntil(10_000) { rule.onAllNodes(borrowerCard).fetchSemanticsNodes().isEmpty() }
        val fund = server.funds.getValue(id.toInt())
        assertEquals(listOf(50000L, 0L), listOf(fund.cash, fund.members.getValue(member.phone).loan))
    }

    /**
     * The failure is produced on the server side by removing the admin from the fund's members and
     * putting them back before the retry.
     */
    @Test fun aLoansDetailsThatFailedToLoadAreLoadedAgainByTheRetry() {
        val admin = StubSignIn.signUp(server, "09120000615")
        val member = StubSignIn.signUp(server, "09120000616")
        val id = open(admin, member, "50000", "20000")
        rule.onNodeWithText("Borrowers").click()
        rule.waitUntil(15_000) { rule.onAllNodes(borrowerCard).fetchSemanticsNodes().isNotEmpty() }
        // the server refuses the loan's details while the admin is off the fund's members
        val fund = server.funds.getValue(id.toInt())
        // The removed member record is kept, so the same object goes back in at the retry step;
        // the !! fails the test if the admin was not a member.
        val admins = fund.members.remove(admin.phone)!!
        rule.onNode(borrowerCard).click()
        await("Generic error message")
        fund.members[admin.phone] = admins
        // the retry (FundDetailsActionHandler) asks again with the user's token
        rule.onNodeWithText("Try again").performSemanticsAction(SemanticsActions.OnClick)
        await("Loan details second amount")
    }

    /**
     * A repayment of 5000 on the 20000 loan lifts the balance from 30000 to 35,000 and leaves
     * 15000 owed on the server.
     */
    @Test fun aBorrowersRepaymentFromItsCardChangesTheBalance() {
        val admin = StubSignIn.signUp(server, "09120000609")
        val member = StubSignIn.signUp(server, "09120000610")
        val id = open(admin, member, "50000", "20000")
        openBorrowerCard()
        await("Loan details second amount")
        rule.onNodeWithText("Confirm").click()
        rule.waitUntil(10_000) { !shown("Loan details second amount") }
        // the card's buttons end with repay, message, delete
        cardButton(2).click()
        await("Transaction payment")
        typeInDialog("5000")
        rule.onNodeWithText("Confirm").click()
        await("35,000")
        assertEquals(15000L, server.funds.getValue(id.toInt()).members.getValue(member.phone).loan)
    }

    /**
     * No share is paid into this fund, so its cash is zero and any draw, here 20000, exceeds it.
     */
    @Test fun aDrawBeyondTheFundsCashIsRefusedWithItsReasonAndRecordsNoLoan() {
        val admin = StubSignIn.signUp(server, "09120000607")
        val member = StubSignIn.signUp(server, "09120000608")
        StubSignIn.subscribe(server, admin.token)
        val id = post("lotteryFund/add.php", mapOf("token" to admin.token, "fundName" to "Small fund",
            "valuePerShare" to "1000", "lotteryCount" to "10"))["id"] as String
        post("lotteryFund/addExistsMember.php", mapOf("token" to admin.token, "lotteryId" to id,
            "phone" to member.phone, "roleInLottery" to "member"))
        // The ViewModel is wired by hand from the same modules the app uses, pointed at the stub
        // server through the real network module.
        val retrofit = NetworkModule.provideRetrofitInstance(NetworkModule.provideHttpClient())
        val dataSource = LotteryModule().run { provideRemoteLotteryDataSource(provideLotteryApi(retrofit)) }
        val vm = LotteryFundDetailsViewModel(LotteryModule().provideLotteryUseCases(dataSource), EventBus(),
            GetContactsUseCase(ContentProviderDataSourceImpl(ApplicationProvider.getApplicationContext<Context>().contentResolver)), dataSource,
            TransactionModule().run { provideTransactionUseCases(provideRemoteTransactionDataSource(provideTransactionApi(retrofit))) })
        vm.onEvent(LotteryFundDetailsEvent.StartLoanLottery(admin.token, "20000", id, true, false, false))
        val end = System.currentTimeMillis() + 10_000
        // The main looper is idled repeatedly, so the ViewModel's posted work runs. The loop stops
        // once the draw leaves SUBMITTING or after 10 seconds.
        while (vm.state.lotteryDrawState.status == LotteryDrawStatus.SUBMITTING && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        // Status and error code are compared as a pair, so one assertion fails on either.
        assertEquals(LotteryDrawStatus.ERROR to "LOAN_EXCEEDS_AVAILABLE_FUND_CASH",
            vm.state.lotteryDrawState.let { it.status to it.errorCode })
        // The refused draw must leave every member's loan at zero.
        assertEquals(0L, server.funds.getValue(id.toInt()).members.values.sumOf { it.loan })
    }

    /**
     * A class rule starts one stub server for all tests in the class, and server reads it through
     * the rule on each access.
     */
    companion object {
        @ClassRule @JvmField val stub = StubServerRule()
        val server get() = stub.server
    }
}
