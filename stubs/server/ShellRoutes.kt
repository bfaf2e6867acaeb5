// Backend stand-in, app shell: language, feedback, rating, visits and push token
// (familybank FamilyBankApi), base/user info for the splash, profile (lottety_fund_data FamilyBankApi).
package stubs.server

private const val VISIT_REFRESH = 300 // s, until the app pings again
private const val ASK_RATING_AFTER_VISITS = 3
private const val STORE_REVIEW_ABOVE = 4

// Contact links and the other page texts, left empty here but for the support number and web site.
private val TEXTS = ("developerPhone eitaa eitaaUrl email instagram instagramUrl skype skypeUrl " +
    "telegram telegramUrl smsPhone callPhone generalMessage fundUsage").split(" ")

fun StubServer.baseInfo() = TEXTS.associateWith { "" } + mapOf(
    "supportPhone" to "02100000000", "webSite" to "family.example", "webSiteUrl" to "https://family.example",
    "contactUs" to "Write to us any time.",
    "aboutUs" to "Family bank keeps shared savings funds.", "privacy" to "Your data stays with your funds.",
    "appUsage" to "Open a fund, add its members, record their shares.",
    "loanRequestMessage" to "Ask for a loan from the family fund.", "assistanceProfileMessage" to assistanceProfileMessage, "id" to "1", "status" to "1", "appEnabled" to "1", "loginEnabled" to "1", "messageEnabled" to "0",
    "messageVersion" to 0, "isSnow" to "0", "isLeaf" to "0", "isBlossom" to "0", "isSunLight" to "0",
    "minVersion" to "$minVersion", "lastVersion" to "$lastVersion", "subscriptionIsActive" to "1",
    "subscriptionIsVisible" to "1", "supportEnabled" to "1", "contactUsEnabled" to "1", "chatsIntervalSec" to 15, "pushPolicy" to "POLLING",
)

fun StubServer.shellRoutes() {
    val v3 = "Vamino/api/v3"

    // Paths of the splash's two calls: the app's API for them is missing, so they are chosen here.
    route("GET", "$v3/base-info") { ok("base info", "baseInfo" to baseInfo()) }
    route("GET", "$v3/users/info") { call ->
        val token = call.header("token")
        ok("user info", "baseInfo" to baseInfo(), "user" to account(token).json(token!!))
    }

    // An empty tag (the app's tags are blank) leaves the path at users/: the app's default language.
    val saveLanguage = { call: Call ->
        val tag = call.opt("language_tag").orEmpty()
        if (tag.isNotEmpty() && !Regex("[a-zA-Z]{2,3}(-[a-zA-Z0-9]{2,8})*").matches(tag)) refused("bad language tag $tag")
        else { account(call.header("token")).language = tag; ok("language saved") }
    }
    route("POST", "$v3/users/{language_tag}", saveLanguage)
    route("POST", "$v3/users/", saveLanguage)
    route("POST", "$v3/user-feedback/feedback") { call ->
        val account = account(call.header("token"))
        val text = call["feedback"].trim()
        if (text.isEmpty()) return@route refused("feedback is empty")
        account.feedback += text
        ok("feedback saved")
    }
    route("POST", "$v3/user-feedback/rating") { call ->
        val account = account(call.header("token"))
        val rating = call["rating"].toInt()
        if (rating !in 1..5) return@route refused("rating must be 1 to 5")
        account.ratings += rating
        ok("rating saved")
    }
    route("POST", "$v3/users/visits/ping") { call ->
        val account = account(call.header("token"))
        call["deviceType"] // required
        val session = call.opt("sessionId")?.takeIf { it in account.visitSessions }
            ?: newToken().take(16).also { account.visitSessions += it; account.visits++ }
        val ask = call.opt("supportsRatingPrompt") != "false" && account.ratings.isEmpty() &&
            account.visits >= ASK_RATING_AFTER_VISITS
        ok("visit recorded", "refreshTime" to VISIT_REFRESH, "sessionId" to session, "shouldAskRating" to ask,
            "storeReviewAboveRating" to STORE_REVIEW_ABOVE)
    }
    route("POST", "Vamino/api/v4/account/refreshNotificationToken.php") { call ->
        account(call["token"]).notificationToken = call["notificationToken"]
        ok("notification token saved")
    }

    route("POST", "Vamino/api/v4/account/profile/get.php") { call ->
        val a = account(call["token"])
        ok("profile", "date" to "${a.date / 1000}", "email" to a.email, "firstName" to a.firstName,
            "lastName" to a.lastName, "otherIdentificationCode" to a.nationalCode, "phone" to a.phone,
            "userIdentificationCode" to a.nationalCode, "userStatus" to "1")
    }
    route("POST", "Vamino/api/v4/account/profile/update.php") { call ->
        val a = account(call["token"])
        val code = call["identificationCode"].trim()
        if (call["firstName"].isBlank() || call["lastName"].isBlank()) return@route refused("first and last name are needed")
        if (code.isNotEmpty() && !isNationalCode(code)) return@route refused("Identification Code Is Not Valid!")
        a.firstName = call["firstName"].trim()
        a.lastName = call["lastName"].trim()
        a.email = call["email"].trim()
        a.nationalCode = code
        ok("profile saved")
    }
}

/** A national identification code: ten digits whose last is the check digit of the other nine. */
private fun isNationalCode(code: String): Boolean {
    if (!Regex("\\d{10}").matches(code)) return false
    val r = (0 until 9).sumOf { (code[it] - '0') * (10 - it) } % 11
    val check = code[9] - '0'
    return if (r < 2) check == r else check == 11 - r
}
