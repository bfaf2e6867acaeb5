// Stand-in for the app's HTTP backend, which can't be had here: a small in-memory server that
// serves the app's endpoints (same paths, methods, headers and JSON) with working logic. The server
// core is here; each area registers its endpoints from a file of its own (LoginRoutes, ShellRoutes).
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom

/** Answers `{status: false, message}` with the given HTTP code. */
class Fail(val code: Int, message: String) : Exception(message)

class Call(val exchange: HttpExchange, private val params: Map<String, String>, val body: JsonObject) {
    fun opt(name: String): String? = params[name] ?: body[name]?.takeUnless { it.isJsonNull }?.asString
    operator fun get(name: String) = opt(name) ?: throw Fail(400, "$name is missing")
    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
}

class Account(val id: Int, val phone: String, val date: Long) {
    var firstName = ""
    var lastName = ""
    var email = ""
    var nationalCode = ""
    var imageUrl = ""
    var notificationToken = ""
    var language = ""
    var visits = 0
    val visitSessions = mutableSetOf<String>()
    val feedback = mutableListOf<String>()
    val ratings = mutableListOf<Int>()
    /** The user's assistance profiles by type ("donor", "beneficiary"), deleted ones included. */
    val assistanceProfiles = mutableMapOf<String, MutableMap<String, Any?>>()
    /** Uses of each subscription service (AI_CONTENT, LUCKY_DRAW ...) so far. */
    val serviceUse = mutableMapOf<String, Int>()
}

/**
 * Start with [start], stop with [stop]. Port 0 takes a free one; [clock] gives the time in ms.
 * Requests are handled one at a time (the HttpServer's own thread), so the state needs no locks.
 */
class StubServer(port: Int = 0, val clock: () -> Long = System::currentTimeMillis) {
    private class Route(val method: String, path: String, val handler: (Call) -> Any) {
        val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
        val regex = Regex(path.replace(".", "\\.").replace(Regex("\\{\\w+}"), "([^/]+)"))
    }

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val routes = mutableListOf<Route>()
    private val gson = Gson()
    val random = SecureRandom()
    val accounts = mutableMapOf<String, Account>()
    /** Session token to phone; a phone without an account may only sign up. */
    val sessions = mutableMapOf<String, String>()
    /** Latest one-time code per phone. */
    val otps = mutableMapOf<String, Otp>()
    /** Base info versions: the app forces an update below minVersion and offers one below lastVersion. */
    var minVersion = 1
    var lastVersion = 1
    /** The home tab's assistance-profile card shows while this base-info text isn't blank. */
    var assistanceProfileMessage = ""
    val baseUrl get() = "http://127.0.0.1:${http.address.port}/"

    init {
        http.createContext("/", ::handle)
        loginRoutes()
        shellRoutes()
        notificationRoutes()
        lotteryRoutes()
        fundSettingsRoutes()
        fundReportRoutes()
        messagesRoutes()
        transactionRoutes()
        universalRoutes()
        commentRoutes()
        luckyDrawRoutes()
        aiRoutes()
        plansRoutes()
        consultationRoutes()
        profileRoutes()
        fundRequestsRoutes()
    }

    fun start() = apply { http.start() }
    fun stop() = http.stop(0)

    /** Registers an endpoint; `{name}` segments of [path] are read as path parameters. */
    fun route(method: String, path: String, handler: (Call) -> Any) {
        routes += Route(method, path, handler)
    }

    fun newToken() = ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    fun account(token: String?) = token?.let(sessions::get)?.let(accounts::get) ?: throw Fail(401, "invalid token")

    private fun handle(ex: HttpExchange) {
        val (code, reply) = try {
            val path = ex.requestURI.rawPath.removePrefix("/")
            val (route, match) = routes.firstNotNullOfOrNull { r ->
                r.regex.matchEntire(path)?.takeIf { r.method == ex.requestMethod }?.let { r to it }
            } ?: throw Fail(404, "no endpoint ${ex.requestMethod} /$path")
            val params = ex.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }
                .associate { it.substringBefore("=").decode() to it.substringAfter("=", "").decode() } +
                route.names.zip(match.groupValues.drop(1).map { it.decode() })
            val text = ex.requestBody.reader().readText()
            val body = if (text.isBlank()) JsonObject() else runCatching { JsonParser.parseString(text).asJsonObject }
                .getOrElse { throw Fail(400, "body is not a JSON object") }
            200 to route.handler(Call(ex, params, body))
        } catch (f: Fail) {
            f.code to mapOf("status" to false, "message" to f.message)
        } catch (e: RuntimeException) {
            400 to mapOf("status" to false, "message" to "bad request: ${e.message}")
        }
        val bytes = gson.toJson(reply).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun String.decode() = URLDecoder.decode(this, Charsets.UTF_8)
}

fun ok(message: String, vararg fields: Pair<String, Any?>) = mapOf("status" to true, "message" to message) + fields
fun refused(message: String, vararg fields: Pair<String, Any?>) = mapOf("status" to false, "message" to message) + fields

/** Runs the server on 127.0.0.1 at the port given as the first argument (default 8080). */
fun main(args: Array<String>) {
    val server = StubServer(args.firstOrNull()?.toInt() ?: 8080).start()
    println("Backend stand-in listening on ${server.baseUrl}")
}
