package ir.privilor.lottery_fund_presentation

import ir.priviLor.familybank.ScreenTest
import android.content.Context
import android.os.Looper
import ir.privilor.core.di.NetworkModule
import ir.privilor.lottery_fund_domain.use_case.get_contacts.GetContactsUseCase
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsEvent
import ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.LotteryFundDetailsViewModel
import ir.privilor.lottety_fund_data.di.LotteryModule
import ir.privilor.transactions_data.di.TransactionModule
import ir.privilor.lottety_fund_data.repository.ContentProviderDataSourceImpl
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import ir.priviLor.familybank.FamilyBankApp
import ir.priviLor.familybank.MainActivity
import ir.priviLor.familybank.StubServerRule
import stubs.server.funds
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The phone book under Robolectric: one contact with an international number. */
class PhoneBook : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(arrayOf("_id", "display_name", "data1")).apply { addRow(arrayOf("7", "Nima Rahimi", "+98 912 000 0399")) }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/** A fund's details through MainActivity: opened from the funds tab, its members paged, searched and managed. */
@RunWith(RobolectricTestRunner::class)
class FundDetailsTest : ScreenTest() {
    @get:Rule(order = 0) val reset = ir.priviLor.familybank.ComposeDispatcherReset()
    @get:Rule(order = 1) override val rule = createEmptyComposeRule()


    /** Waits until the members list holds [text], scrolling to it. */
    private fun listed(text: String) = rule.waitUntil(10_000) {
        runCatching { rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text, substring = true)) }.isSuccess
    }

    /** Opens the admin's action dialog on the member with [phone] from the footer of its card. */
    private fun memberActions(phone: String) =
        rule.onNode(hasText("More") and hasAnyAncestor(hasText(phone, substring = true))).performSemanticsAction(SemanticsActions.OnClick)

    private fun post(path: String, body: Map<String, String>): Map<*, *> = StubSignIn.postV4(server, path, body)

    /** A fund of [admin]'s with [count] more members, "Member 01" ... (phones 0913<fund>000<nn>). */
    private fun fund(admin: User, count: Int): String {
        StubSignIn.subscribe(server, admin.token) // creating a fund uses an ADD_FUND service
        val id = post("lotteryFund/add.php", mapOf("token" to admin.token, "fundName" to "Family savings",
            "valuePerShare" to "1000", "lotteryCount" to "10"))["id"] as String
        for (n in 1..count) post("lotteryFund/addMember.php", mapOf("token" to admin.token, "lotteryId" to id,
            "phone" to phone(id, n), "firstName" to "Member", "lastName" to "%02d".format(n), "roleInLottery" to "member"))
        return id
    }

    private fun phone(fund: String, n: Int) = "0913%s000%02d".format(fund.padStart(2, '0'), n)

    /** Opens the fund as a notification's route does: its section is kept, then the funds tab's card opens it. */
    private fun open(admin: User, id: String, section: String) {
        runBlocking { ApplicationProvider.getApplicationContext<FamilyBankApp>().coreUseCases.saveUserUseCase(admin) }
        ActivityScenario.launch<MainActivity>(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("route", "app/v1/fund/$id?section=$section"))
        await("Txt enter")
        rule.onNodeWithText("Txt enter").click()
        await("Balance")
    }

    @Test fun theMembersTabOpensFromTheFundsCardPagesAndSearches() {
        val admin = StubSignIn.signUp(server, "09120000301")
        val id = fund(admin, 24)
        open(admin, id, "member_section")
        // the section the route named is open: the first page of members, the admin first
        await("Member 01")
        listed("Member 19")
        // the list's end asks for the next page
        listed("Member 24")
        rule.onNode(hasSetTextAction()).performTextInput("Member 07")
        rule.onNodeWithContentDescription("Fund members search hint").click()
        rule.waitUntil(10_000) { !shown("Member 01") && shown("Member 07") }
        rule.onNodeWithContentDescription("Cancel").click()
        listed("Member 01")
        // a leftward swipe over the list leads to the next tab: the fund's transactions list, with none
        // only its header and empty-state rows (the first commit's FundTransactionsListContent)
        rule.onNode(hasScrollToIndexAction()).performTouchInput { swipeLeft() }
        rule.waitUntil(10_000) { !shown("Member 01") && rule.onAllNodesWithText("XXXXXX").fetchSemanticsNodes().size == 2 }
    }

    @Test fun aFailedMembersSearchShowsItsErrorAndRetries() {
        val admin = StubSignIn.signUp(server, "09120000309")
        val id = fund(admin, 3)
        open(admin, id, "member_section")
        await("Member 01")
        // the server fails the search: its error card (RetryCard's FundDetailsActionContent) offers a retry
        server.funds.getValue(id.toInt()).status = "deleted"
        rule.onNode(hasSetTextAction()).performTextInput("Member 02")
        rule.onNodeWithContentDescription("Fund members search hint").click()
        await("Something went wrong")
        server.funds.getValue(id.toInt()).status = "active"
        rule.onNodeWithText("Try again").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(10_000) { !shown("Something went wrong") && !shown("Member 01") && shown("Member 02") }
    }

    @Test fun aFailedDetailsLoadShowsTheConnectionErrorAndRetries() {
        val admin = StubSignIn.signUp(server, "09120000310")
        val id = fund(admin, 0)
        runBlocking { ApplicationProvider.getApplicationContext<FamilyBankApp>().coreUseCases.saveUserUseCase(admin) }
        ActivityScenario.launch<MainActivity>(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("route", "app/v1/fund/$id?section=member_section"))
        await("Txt enter")
        // the server no longer finds the fund: the details show the connection error card, whose retry loads them
        server.funds.getValue(id.toInt()).status = "deleted"
        rule.onNodeWithText("Txt enter").click()
        await("Something went wrong title")
        server.funds.getValue(id.toInt()).status = "active"
        rule.onNodeWithText("Try again").performSemanticsAction(SemanticsActions.OnClick)
        await("Balance")
    }

    @Test fun theBorrowersListsEndAsksForTheNextPage() {
        val admin = StubSignIn.signUp(server, "09120000308")
        val id = fund(admin, 22)
        post("transaction/add.php", mapOf("token" to admin.token, "lotteryId" to id, "status" to "share",
            "originOfMoney" to admin.phone, "destinationOfMoney" to "-1", "transactionPrice" to "100000"))
        for (n in 1..22) post("transaction/add.php", mapOf("token" to admin.token, "lotteryId" to id, "status" to "loan",
            "originOfMoney" to "-1", "destinationOfMoney" to phone(id, n), "transactionPrice" to "1000"))
        open(admin, id, "borrowers_section")
        // the first page holds twenty of the twenty-two borrowers
        listed("Member 01")
        listed("Member 22")
    }

    @Test fun aDragOverTheHeaderFoldsAndUnfoldsItsDetails() {
        val admin = StubSignIn.signUp(server, "09120000307")
        val id = fund(admin, 0)
        open(admin, id, "member_section")
        // an upward drag over the header folds its balance away, a downward one brings it back
        rule.onAllNodesWithText("Balance", substring = true).onLast().performTouchInput { swipeUp() }
        rule.waitUntil(10_000) { !shown("Balance") }
        // the name stands in the top bar too: the drag goes over each
        val names = rule.onAllNodesWithText("Family savings")
        names.fetchSemanticsNodes().indices.forEach { names[it].performTouchInput { swipeDown() } }
        await("Balance")
    }

    @Test fun theAdminAddsEditsAndDeletesMembersAndSeesWhyADeleteIsRefused() {
        val admin = StubSignIn.signUp(server, "09120000302")
        val existing = StubSignIn.signUp(server, "09120000303")
        val id = fund(admin, 3)
        // Member 03 owes a loan paid out of the admin's share
        post("transaction/add.php", mapOf("token" to admin.token, "lotteryId" to id, "status" to "share",
            "originOfMoney" to admin.phone, "destinationOfMoney" to "-1", "transactionPrice" to "5000"))
        post("transaction/add.php", mapOf("token" to admin.token, "lotteryId" to id, "status" to "loan",
            "originOfMoney" to "-1", "destinationOfMoney" to phone(id, 3), "transactionPrice" to "2000"))
        open(admin, id, "member_section")
        await("Members: 4")

        // an account's phone joins at once; an unknown phone goes on to the new member's names
        for (phone in listOf(existing.phone, "09135550000")) {
            rule.onNodeWithContentDescription("Add member").click()
            rule.onAllNodes(hasSetTextAction()).onLast().performTextInput(phone)
            rule.onNodeWithText("Register").click()
            rule.onNodeWithText("Confirm").click()
            if (phone == existing.phone) await("Members: 5") // the dialog has closed on the join
        }
        await("First name")
        val names = rule.onAllNodes(hasSetTextAction())
        names[names.fetchSemanticsNodes().size - 2].performTextInput("Reza")
        names.onLast().performTextInput("Karimi")
        // the keyboard's action saves the form too
        names.onLast().performImeAction()
        await("Members: 6")
        listed("Reza Karimi")

        listed(phone(id, 1))
        memberActions(phone(id, 1))
        rule.onNodeWithText("Edit").click()
        rule.onAllNodes(hasSetTextAction()).onLast().performTextClearance()
        rule.onAllNodes(hasSetTextAction()).onLast().performTextInput("Renamed")
        rule.onAllNodesWithText("Register").onLast().click()
        listed("Member Renamed")

        listed(phone(id, 2))
        memberActions(phone(id, 2))
        rule.onNodeWithText("Delete").click()
        // the scrolled list has folded the header (its members count) away: the card leaves the list
        rule.waitUntil(10_000) { !shown(phone(id, 2)) }

        listed(phone(id, 3))
        memberActions(phone(id, 3))
        rule.onNodeWithText("Delete").click()
        await("Msg fund error delete member has loan")
        rule.onNodeWithText("Title ok").click()
        rule.waitUntil(10_000) { !shown("Msg fund error delete member has loan") }

        // the borrowers tab lists Member 03 and searches its borrowers
        rule.onNodeWithText("Borrowers").click()
        listed("Member 03")
        rule.onNode(hasSetTextAction()).performTextInput("Reza")
        rule.onNodeWithContentDescription("Fund borrowers search hint").click()
        rule.waitUntil(10_000) { !shown("Member 03") }
    }

    @Test fun aTappedMemberShowsTheirDetails() {
        val admin = StubSignIn.signUp(server, "09120000304")
        val id = fund(admin, 1)
        open(admin, id, "member_section")
        listed("Member 01")
        rule.onNodeWithText("Member 01", substring = true).click()
        await("Lottery detail member sheet section")
    }

    @Test fun aMemberIsAddedFromThePhonesContacts() {
        val admin = StubSignIn.signUp(server, "09120000305")
        StubSignIn.signUp(server, "09120000399")
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        // the form's contacts button (beside the phone field, no label) opens the picker once the permission is granted
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        val id = fund(admin, 0)
        open(admin, id, "member_section")
        await("Members: 1")
        rule.onNodeWithContentDescription("Add member").click()
        rule.onNode(hasClickAction() and hasAnySibling(hasSetTextAction()) and !hasText("", substring = true)
            and hasAnyAncestor(isDialog())).click()
        await("Nima Rahimi")
        rule.onNodeWithText("Nima Rahimi", substring = true).click()
        // the contact's +98 number stands in the phone field in its local form
        await("09120000399")
        rule.onNodeWithText("Register").click()
        rule.onNodeWithText("Confirm").click()
        await("Members: 2")
    }

    @Test fun aRefusedDeleteCarriesTheServersReasonAndAmounts() {
        val admin = StubSignIn.signUp(server, "09120000306")
        val id = fund(admin, 1)
        post("transaction/add.php", mapOf("token" to admin.token, "lotteryId" to id, "status" to "share",
            "originOfMoney" to phone(id, 1), "destinationOfMoney" to "-1", "transactionPrice" to "5000"))
        val retrofit = NetworkModule.provideRetrofitInstance(NetworkModule.provideHttpClient())
        val dataSource = LotteryModule().run { provideRemoteLotteryDataSource(provideLotteryApi(retrofit)) }
        val vm = LotteryFundDetailsViewModel(LotteryModule().provideLotteryUseCases(dataSource), EventBus(),
            GetContactsUseCase(ContentProviderDataSourceImpl(ApplicationProvider.getApplicationContext<Context>().contentResolver)), dataSource,
            TransactionModule().run { provideTransactionUseCases(provideRemoteTransactionDataSource(provideTransactionApi(retrofit))) })
        fun settle(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        }
        vm.onEvent(LotteryFundDetailsEvent.OnGetDetails(admin.token, id, admin.phone))
        settle { vm.state.lotteryFundDetailsResponse != null }
        val members = vm.state.lotteryFundDetailsResponse!!.members
        // a member whose share is still in the fund; the fund's only admin
        for ((member, code) in listOf(members[1] to "MEMBER_HAS_REMAINING_SHARE", members[0] to "LAST_FUND_ADMIN")) {
            vm.onEvent(LotteryFundDetailsEvent.OnDeleteLotteryFundMember(member.id, id, admin.token))
            settle { vm.state.fundOperationErrorDialogModel != null }
            val dialog = vm.state.fundOperationErrorDialogModel!!
            assertEquals(listOf("delete_member", code, false), listOf(dialog.operation, dialog.errorCode, dialog.isNetworkError))
            if (code == "MEMBER_HAS_REMAINING_SHARE") assertEquals("5000", dialog.loanAmount)
            vm.onEvent(LotteryFundDetailsEvent.DismissFundOperationErrorDialog)
        }
        assertEquals(2, vm.state.lotteryFundDetailsResponse!!.members.size)
    }

    companion object {
        @ClassRule @JvmField val stub = StubServerRule()
        val server get() = stub.server
    }
}
