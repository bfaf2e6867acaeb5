/*
 * Drives the funds tab against one HTTP stub server shared by the whole class. Each test seeds
 * users and funds by posting JSON straight to the server. It then builds a LotteryFundsViewModel
 * whose use cases run through the app's own Retrofit chain, aimed at that server. The first test
 * composes LotteryFundsScreen and checks which fund names appear. The second sends events to the
 * view model directly and reads its load state after a failed load.
 */
package ir.privilor.lottery_fund_presentation

import ir.priviLor.familybank.awaitMainLooper
import android.os.Looper
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import ir.priviLor.familybank.FamilyBankApp
import ir.priviLor.familybank.StubSignIn
import ir.priviLor.familybank.ui.theme.FamilyBankTheme
import ir.privilor.core.di.NetworkModule
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.model.lottery_funds.LotteryFundsEvent
import ir.privilor.lottery_fund_presentation.model.lottery_funds.LotteryFundsLoadState
import ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen.LotteryFundsScreen
import ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen.LotteryFundsViewModel
import ir.privilor.lottety_fund_data.di.LotteryModule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import androidx.compose.runtime.snapshots.Snapshot
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The funds tab through LotteryFundsViewModel, its real use cases and data source, and the stub server. */
@RunWith(RobolectricTestRunner::class)
class LotteryFundsScreenTest {
    /**
     * The server starts when the companion is first touched and serves every test in the class.
     * stop() shuts it down once, after the last test.
     */
    companion object {
        val server = StubServer().start()
        @JvmStatic @AfterClass fun stop() = server.stop()
    }

    /**
     * Order 0 makes the dispatcher reset the outer rule. Its setup runs before the compose rule's,
     * and its teardown runs after.
     */
    @get:Rule(order = 0) val reset = ir.priviLor.familybank.ComposeDispatcherReset()
    @get:Rule(order = 1) val rule = createComposeRule()

    /** View-model state written off the main thread is applied before the next test composes. */
    @After fun applyStateWrites() = Snapshot.sendApplyNotifications()

    /**
     * app.base_url is set to the stub server's URL just before the Retrofit instance is built. The
     * data module chain is wired by hand, and each view model gets a fresh EventBus.
     */
    private fun viewModel() = LotteryFundsViewModel(ApplicationProvider.getApplicationContext<FamilyBankApp>().coreUseCases,
        LotteryModule().run {
            System.setProperty("app.base_url", server.baseUrl)
            provideLotteryUseCases(provideRemoteLotteryDataSource(provideLotteryApi(
                NetworkModule.provideRetrofitInstance(NetworkModule.provideHttpClient()))))
        }, EventBus())

    /**
     * Posts a JSON object to a lottery-fund endpoint and parses the reply into a Map, closing the
     * response through use. A reply without a body throws at the !!. Gson reads JSON numbers in a
     * Map as Double, so only fields the server sends as strings can be cast to String.
     */
    private fun post(path: String, body: Map<String, String>): Map<*, *> = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl + "Vamino/api/v4/lotteryFund/" + path)
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType())).build()
    ).execute().use { Gson().fromJson(it.body!!.string(), Map::class.java) }

    /**
     * Creates a fund owned by the token's user with a fixed share value, lottery count and
     * currency, and returns its id. The cast throws if the reply's id is missing or not a string.
     */
    private fun fund(token: String, name: String) = post("add.php",
        mapOf("token" to token, "fundName" to name, "valuePerShare" to "1000000", "lotteryCount" to "10", "currencyCode" to "IRT"))["id"] as String

    /**
     * The admin creates two funds but adds the user to only the first. The list seen with the
     * user's token must show the first name and not the second.
     */
    @Test fun theFundsTabShowsTheFundsTheUserBelongsTo() {
        val admin = StubSignIn.signUp(server, "09120000011")
        val user = StubSignIn.signUp(server, "09120000012")
        val id = fund(admin.token, "Family savings")
        fund(admin.token, "Office fund")
        post("addExistsMember.php", mapOf("token" to admin.token, "lotteryId" to id, "phone" to user.phone, "roleInLottery" to "member"))
        val vm = viewModel()
        rule.setContent {
            FamilyBankTheme(darkTheme = false) {
                LotteryFundsScreen(vm, user.token, user.id, false, Sizing(), Spacing(), "Sara Ahmadi", user.phone, false,
                    {}, { _, _ -> }, {}, {}, rememberLazyListState(), {}, {})
            }
        }
        // the view model's loads answer on the main looper, which awaitMainLooper runs
        awaitMainLooper { vm.state.getProfileResponse != null && !vm.state.isLoading }
        // After the view model has settled, this waits up to 10 seconds for the fund's name to
        // reach the semantics tree.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Family savings").fetchSemanticsNodes().isNotEmpty() }
        // Zero nodes means the fund the user was never added to is not listed.
        assertEquals(0, rule.onAllNodesWithText("Office fund").fetchSemanticsNodes().size)
    }

    /**
     * An invalid token makes the first load end in ERROR. A second GetLotteryFunds must then
     * report RETRYING rather than a first load, and it ends in ERROR again.
     */
    @Test fun aReloadAfterAFailedFirstLoadIsARetry() {
        val vm = viewModel()
        // Polls for up to 10 seconds, idling the Robolectric main looper each turn so that
        // callbacks posted there run. It then asserts the state reached ERROR, failing if the
        // deadline passed first.
        fun awaitError() {
            val end = System.currentTimeMillis() + 10_000
            while (vm.state.fundsLoadState != LotteryFundsLoadState.ERROR && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals(LotteryFundsLoadState.ERROR, vm.state.fundsLoadState)
        }
        vm.onEvent(LotteryFundsEvent.GetLotteryFunds("not-a-session"))
        awaitError()
        vm.onEvent(LotteryFundsEvent.GetLotteryFunds("not-a-session"))
        // Read straight after onEvent, with no looper idle in between. The RETRYING state must
        // therefore be set before onEvent returns.
        assertEquals(LotteryFundsLoadState.RETRYING, vm.state.fundsLoadState)
        awaitError()
    }
}
