package ir.priviLor.familybank

import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import ir.privilor.core.domain.model.local_database.User
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stubs.server.StubServer

/** Test helper: signs a phone up on the stub server and stores the user as the app would after sign-in. */
object StubSignIn {
    private val http = OkHttpClient()

    private fun call(server: StubServer, path: String, body: Map<String, String>? = null, token: String? = null): JsonObject {
        val request = Request.Builder().url(server.baseUrl + path).apply {
            token?.let { header("token", it) }
            body?.let { post(Gson().toJson(it).toRequestBody("application/json".toMediaType())) }
        }.build()
        return http.newCall(request).execute().use { Gson().fromJson(it.body!!.string(), JsonObject::class.java) }
    }

    /** Posts [body] to the stub server's v4 [path], as the area tests set up their funds. */
    fun postV4(server: StubServer, path: String, body: Map<String, String>): Map<*, *> = http.newCall(
        Request.Builder().url(server.baseUrl + "Vamino/api/v4/" + path)
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType())).build()
    ).execute().use { Gson().fromJson(it.body!!.string(), Map::class.java) }

    fun signUp(server: StubServer, phone: String = "09120000001"): User {
        val v3 = "Vamino/api/v3/"
        call(server, v3 + "auth/otp/request", mapOf("phone" to phone))
        val code = call(server, "stub/otp?phone=$phone")["code"].asString
        val token = call(server, v3 + "auth/otp/verify", mapOf("phone" to phone, "code" to code))["token"].asString
        val u = call(server, v3 + "auth/signup", mapOf("firstName" to "Sara", "lastName" to "Ahmadi"), token)["user"].asJsonObject
        fun s(name: String) = u[name].asString
        return User(s("credit"), s("date"), s("email"), s("firstName"), s("id"), s("imageUrl"), s("lastName"),
            s("otherIdentificationCode"), s("phone"), s("status"), token, s("userIdentificationCode"))
    }

    /** Buys the Basic plan (its services include two fund creations) for [user]; the gateway stand-in pays it. */
    fun subscribe(server: StubServer, user: User) = subscribe(server, user.token)

    /** Signs up and stores the user in the app's database, so that the next start finds it. */
    fun signUpAndStore(server: StubServer, phone: String = "09120000001"): User = signUp(server, phone).also { user ->
        runBlocking { ApplicationProvider.getApplicationContext<FamilyBankApp>().coreUseCases.saveUserUseCase(user) }
    }

    /** Buys [plan] (the first unless given) for [token] and pays it through the stub's gateway (a test's own call). */
    fun subscribe(server: StubServer, token: String, plan: Int = 1) {
        val payUrl = call(server, "Vamino/api/v3/plans/subscription/add/$plan", emptyMap(), token)["payUrl"].asString
        call(server, "stub/gateway/pay?authority=" + payUrl.substringAfter("authority="), emptyMap())
    }
}
