/*
 * Walks the whole sign-in flow in MainActivity against a stub server shared by the class: phone
 * entry, a wrong code, the right code, and the registration form. The code is read over HTTP from
 * the stub server's otp endpoint. The result is checked twice, once in the stored user and once on
 * the main screen. Each step waits up to 10 s on visible text, because screens change only after
 * network calls.
 */
package ir.privilor.login_presentation

import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import ir.priviLor.familybank.FamilyBankApp
import ir.priviLor.familybank.MainActivity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import ir.priviLor.familybank.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-in through MainActivity's login_screen against the stub server. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    @get:Rule(order = 0) val reset = ir.priviLor.familybank.ComposeDispatcherReset()
    /**
     * An empty compose rule, since ActivityScenario launches the activity rather than the rule
     * setting content.
     */
    @get:Rule(order = 1) val rule = createEmptyComposeRule()

    /**
     * Fetches the matching nodes without asserting, so waits can test for presence or absence.
     */
    private fun texts(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes()
    private fun fields() = rule.onAllNodes(hasSetTextAction())

    @Test fun aNewNumberGetsACodeSignsUpAndReachesTheMainScreenWithItsUser() {
        val phone = "09123334455"
        val app = ApplicationProvider.getApplicationContext<FamilyBankApp>()
        // Marks onboarding done before launch, so the activity reaches the phone prompt awaited
        // below.
        app.getSharedPreferences("family_bank_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("on_boarding_done", true).commit()
        ActivityScenario.launch(MainActivity::class.java)
        rule.waitUntil(10_000) { texts("Please input phone number").isNotEmpty() }
        // The first two boxes hold 0 and 9 (read-only); the rest of the number spreads from the third.
        fields()[0].performTextReplacement(phone.drop(2))
        rule.waitUntil(10_000) { texts("Enter verification code").isNotEmpty() }
        val code = OkHttpClient().newCall(Request.Builder().url("${server.baseUrl}stub/otp?phone=$phone").build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["code"].asString }
        // (code + 1) mod 100000, padded to five digits, never equals the real code; for example,
        // 99999 becomes 00000.
        fields()[0].performTextReplacement("%05d".format((code.toInt() + 1) % 100_000))
        rule.waitUntil(10_000) { texts("wrong code").isNotEmpty() }
        fields()[0].performTextReplacement(code)
        // The right code for a new number leads to the registration form.
        rule.waitUntil(10_000) { texts("Register").isNotEmpty() }
        fields()[0].performTextInput("Sara")
        fields()[1].performTextInput("Ahmadi")
        rule.onNodeWithText("Confirm").performScrollTo().performClick()
        // Once the registration screen has gone, exactly one user must be stored, or single
        // throws.
        rule.waitUntil(10_000) { texts("Register").isEmpty() }
        val user = runBlocking { app.coreUseCases.getAllUsersUseCase() }.single()
        assertEquals(listOf(phone, "Sara"), listOf(user.phone, user.firstName))
        // the main screen has the user at once: the drawer header's name and the welcome notification
        rule.waitUntil(10_000) { texts("Sara Ahmadi").isNotEmpty() }
        // Opens the notifications tab to find the welcome message.
        rule.onNodeWithText("Bottom nav notifications").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Welcome, Sara", substring = true).fetchSemanticsNodes().isNotEmpty() }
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
