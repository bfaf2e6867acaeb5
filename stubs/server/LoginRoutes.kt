// Backend stand-in, sign-in area: one-time codes by phone, verify, sign-up (login_data FamilyBankApi).
package stubs.server

private const val EXPIRES_IN = 120 // s, code lifetime
private const val RETRY_AFTER = 60 // s, before another code on the same channel
private const val SMS_AFTER = 30 // s, before an SMS may follow a code sent over Bale
private val CHANNELS = setOf("bale", "sms")
private val PHONE = Regex("09\\d{9}")

class Otp(val code: String, val channel: String, val sentAt: Long) {
    val expiresAt = sentAt + EXPIRES_IN * 1000L
}

fun Account.json(token: String) = mapOf(
    "credit" to "0", "roleId" to "1", "date" to "${date / 1000}", "email" to email, "firstName" to firstName,
    "id" to "$id", "imageUrl" to imageUrl, "lastName" to lastName, "otherIdentificationCode" to "",
    "phone" to phone, "status" to "1", "token" to token, "notificationToken" to notificationToken,
    "userIdentificationCode" to nationalCode, "language" to language,
)

fun StubServer.loginRoutes() {
    route("POST", "Vamino/api/v3/auth/otp/request") { call ->
        val phone = call["phone"]
        val channel = call.opt("requestedChannel")?.lowercase() ?: "bale"
        if (!PHONE.matches(phone)) return@route refused("phone must be 11 digits starting with 09")
        if (channel !in CHANNELS) return@route refused("unknown channel $channel")
        val now = clock()
        val last = otps[phone]
        val waitUntil = last?.let { it.sentAt + 1000L * if (channel == "sms" && it.channel == "bale") SMS_AFTER else RETRY_AFTER }
        if (waitUntil != null && now < waitUntil) {
            val wait = ((waitUntil - now + 999) / 1000).toInt()
            return@route refused("wait $wait s before asking again", "expiresIn" to 0, "canRequestSmsAfter" to wait, "canRetryAfter" to wait)
        }
        val otp = Otp("%05d".format(random.nextInt(100_000)), channel, now)
        otps[phone] = otp
        // This stub sends nothing over Bale or SMS: it only keeps the code and prints it to the
        // server's console, whereas the real service delivers it to the phone over the chosen
        // channel.
        println("[stub server] code for $phone: ${otp.code} (via $channel)")
        ok("code sent", "channel" to channel, "provider" to "stub", "expiresIn" to EXPIRES_IN,
            "canRequestSmsAfter" to if (channel == "bale") SMS_AFTER else 0, "canRetryAfter" to RETRY_AFTER)
    }

    route("POST", "Vamino/api/v3/auth/otp/verify") { call ->
        val phone = call["phone"]
        val otp = otps[phone] ?: return@route refused("no code was sent to this phone")
        if (clock() > otp.expiresAt) return@route refused("code expired").also { otps.remove(phone) }
        if (call["code"].trim() != otp.code) return@route refused("wrong code")
        otps.remove(phone)
        val token = newToken().also { sessions[it] = phone }
        val account = accounts[phone]
        ok(if (account == null) "sign up to go on" else "signed in", "registered" to (account != null),
            "token" to token, "user" to account?.json(token), "channel" to otp.channel, "provider" to "stub")
    }

    route("POST", "Vamino/api/v3/auth/signup") { call ->
        val token = call.header("token")
        val phone = token?.let(sessions::get) ?: throw Fail(401, "invalid token")
        if (phone in accounts) return@route refused("already signed up")
        if (call["firstName"].isBlank() || call["lastName"].isBlank()) return@route refused("first and last name are needed")
        val account = Account(accounts.size + 1, phone, clock()).apply {
            firstName = call["firstName"].trim()
            lastName = call["lastName"].trim()
            email = call.opt("email").orEmpty().trim()
            nationalCode = call.opt("identificationCode")?.let { "%010d".format(it.toLong()) }.orEmpty()
            imageUrl = call.opt("image").orEmpty()
            notificationToken = call.opt("notificationToken").orEmpty()
            language = call.opt("language").orEmpty()
        }
        accounts[phone] = account
        ok("signed up", "user" to account.json(token))
    }

    /** Stub-only: the latest live code sent to a phone, for tests and whoever runs the app. */
    route("GET", "stub/otp") { call ->
        val otp = otps[call["phone"]]?.takeIf { clock() <= it.expiresAt } ?: throw Fail(404, "no live code for this phone")
        ok("latest code", "phone" to call["phone"], "code" to otp.code, "channel" to otp.channel)
    }
}
