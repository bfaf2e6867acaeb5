/*
 * Calls the stub server directly over HttpURLConnection, with a clock injected through a lambda so
 * that code expiry can be tested by moving now forward instead of waiting. JUnit makes a new
 * instance per test, so each test gets a fresh server, which @After stops. Sign-in follows
 * request, then reading the code back from the stub, then verify.
 */
package stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.HttpURLConnection
import java.net.URL

class StubServerTest {
    private var now = 1_000_000L
    /**
     * The clock lambda reads now on every call, so a change to now in a test is seen at once.
     */
    private val server = StubServer(clock = { now }).start()
    private val phone = "09120000001"

    @After fun stop() = server.stop()

    /**
     * Setting doOutput makes HttpURLConnection send a POST, so a call with a body posts and one
     * without gets. For codes of 400 and above it reads errorStream, so error bodies such as the
     * 401 still parse as JSON.
     */
    private fun call(path: String, body: String? = null, token: String? = null): Pair<Int, JsonObject> {
        val c = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        token?.let { c.setRequestProperty("token", it) }
        if (body != null) c.apply { doOutput = true }.outputStream.use { it.write(body.toByteArray()) }
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return c.responseCode to JsonParser.parseString(stream.reader().readText()).asJsonObject
    }

    private fun sendCode(): String {
        assertTrue(call("Vamino/api/v3/auth/otp/request", """{"phone":"$phone"}""").second["status"].asBoolean)
        // Reads back, through the stub's own endpoint, the code it just issued for this phone.
        return call("stub/otp?phone=$phone").second["code"].asString
    }

    private fun verify(code: String) = call("Vamino/api/v3/auth/otp/verify", """{"phone":"$phone","code":"$code"}""").second

    @Test fun wrongCodeIsRefusedAndRightCodeSignsIn() {
        val code = sendCode()
        // Replaces the last digit d with (d + 1) % 10, so 9 becomes 0. The code keeps its length
        // but always differs.
        val wrong = code.dropLast(1) + ((code.last() - '0' + 1) % 10)
        assertFalse(verify(wrong)["status"].asBoolean)
        val ok = verify(code)
        assertTrue(ok["status"].asBoolean)
        // Verification succeeds but reports not registered, since this phone has not signed up
        // yet.
        assertFalse(ok["registered"].asBoolean)
    }

    @Test fun expiredCodeIsRefused() {
        val code = sendCode()
        // Moves the clock 121 seconds on, and the test expects the unused code to be refused.
        now += 121_000
        assertFalse(verify(code)["status"].asBoolean)
    }

    @Test fun tokenProtectedEndpointChecksToken() {
        val feedback = """{"feedback":"fine"}"""
        // Without a token the stub issued, the call gets HTTP 401.
        assertEquals(401, call("Vamino/api/v3/user-feedback/feedback", feedback, "forged").first)
        val token = verify(sendCode())["token"].asString
        val signUp = """{"firstName":"Ali","lastName":"Rezaei","email":"","identificationCode":12345,"image":"","notificationToken":"","language":"fa"}"""
        assertTrue(call("Vamino/api/v3/auth/signup", signUp, token).second["status"].asBoolean)
        assertEquals(200, call("Vamino/api/v3/user-feedback/feedback", feedback, token).first)
    }
}
