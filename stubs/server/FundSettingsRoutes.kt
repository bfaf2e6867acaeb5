// Backend stand-in, a fund's settings (lottety_fund_data FamilyBankApi): the admin's update.php of the
// fund's name, share value, lottery time and count, currency, loan fee, repayment schedule, payment
// methods and privacy flags; restore.php of the current fund from one of its backups; the fund help
// items (help/getAll.php) that the server holds.
package stubs.server

private val gson = com.google.gson.Gson()

/** One fund help entry, in both languages, with its optional videos. */
class FundHelp(val slug: String, val titleFa: String, val titleEn: String, val descriptionFa: String, val descriptionEn: String,
               val videoUrlFa: String? = null, val videoUrlEn: String? = null, val sortOrder: Int = 0)

private val helpOf = java.util.WeakHashMap<StubServer, MutableList<FundHelp>>()
/** The fund help entries the server serves. */
val StubServer.fundHelp get() = helpOf.getOrPut(this) { mutableListOf() }

fun StubServer.fundSettingsRoutes() {
    val v4 = "Vamino/api/v4/lotteryFund"

    route("POST", "$v4/help/getAll.php") { call ->
        account(call["token"])
        ok("help", "items" to fundHelp.mapIndexed { i, h -> mapOf("id" to i + 1, "slug" to h.slug, "titleFa" to h.titleFa,
            "titleEn" to h.titleEn, "descriptionFa" to h.descriptionFa, "descriptionEn" to h.descriptionEn,
            "videoUrlFa" to h.videoUrlFa, "videoUrlEn" to h.videoUrlEn, "sortOrder" to h.sortOrder) }.sortedBy { it["sortOrder"] as Int })
    }

    route("POST", "$v4/update.php") { call ->
        val fund = adminFund(account(call["token"]), call["id"])
        val name = call["fundName"].trim()
        val value = call["valuePerShare"].toLongOrNull() ?: 0
        val count = call["lotteryCount"].toIntOrNull() ?: 0
        // the app sends its default currency (IRT) with a blank code
        val currency = call.opt("currencyCode")?.uppercase()?.ifBlank { "IRT" } ?: fund.currency
        val feeBps = call.opt("loanFeeBps")?.toIntOrNull() ?: 0
        val scheduled = call.opt("repaymentScheduleEnabled") == "true"
        val interval = call.opt("repaymentIntervalDays")?.toIntOrNull() ?: 0
        val methods = call.body["paymentMethods"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: emptyList()
        when {
            name.length <= 3 -> return@route refused("fund name is too short", "errorCode" to "INVALID_FUND_NAME")
            value <= 0 -> return@route refused("value per share must be positive", "errorCode" to "INVALID_VALUE_PER_SHARE")
            count <= 0 -> return@route refused("lottery count must be positive", "errorCode" to "INVALID_LOTTERY_COUNT")
            currency !in setOf("IRT", "USD") -> return@route refused("unknown currency $currency", "errorCode" to "INVALID_CURRENCY")
            // money already moved in the fund's currency
            currency != fund.currency && transactions.any { it.fund === fund } ->
                return@route refused("the fund has transactions", "errorCode" to "CURRENCY_CHANGE_NOT_ALLOWED")
            feeBps !in 0..10_000 -> return@route refused("loan fee out of range", "errorCode" to "INVALID_LOAN_FEE_RATE")
            scheduled && interval <= 0 -> return@route refused("repayment interval must be positive", "errorCode" to "INVALID_REPAYMENT_INTERVAL")
            methods.size > 5 -> return@route refused("up to five payment methods", "errorCode" to "PAYMENT_METHODS_LIMIT_EXCEEDED")
            methods.isNotEmpty() && methods.count { it["isPrimary"]?.asBoolean == true } != 1 ->
                return@route refused("one primary payment method", "errorCode" to "MULTIPLE_PRIMARY_PAYMENT_METHODS")
        }
        fund.name = name; fund.valuePerShare = value; fund.lotteryCount = count; fund.currency = currency
        fund.lotteryTime = call.opt("lotteryTime") ?: fund.lotteryTime
        fund.description = call.opt("description") ?: fund.description
        fund.showPhone = call.opt("showPhoneToMembers") ?: fund.showPhone
        fund.canMessage = call.opt("memberCanSendMessage") ?: fund.canMessage
        for (key in listOf("loanFeeBps", "repaymentScheduleEnabled", "repaymentTermCode", "repaymentIntervalDays", "paymentMethodType",
                "paymentIdentifier", "paymentAccountHolderName", "managerCredit", "showAlias", "m2mChatEnabled")) fund.settings[key] = call.opt(key)
        fund.settings["paymentMethods"] = methods.map { m -> m.keySet().associateWith { m[it]?.takeUnless { v -> v.isJsonNull }?.asString } }
        ok("fund updated")
    }

    /** The current fund takes the backup's sections asked for; its admin stays, members are the backup's who have accounts here. */
    route("POST", "$v4/backup/restore.php") { call ->
        val account = account(call["token"])
        val fund = adminFund(account, call["lotteryId"])
        val content = readBackup(call["backupJson"]) ?: return@route refused("not a fund backup, or altered", "errorCode" to "BACKUP_INVALID")
        val name = call["restoreFundName"].trim()
        if (name.length <= 3) return@route refused("fund name is too short", "errorCode" to "INVALID_FUND_NAME")
        val f = content["fund"].asJsonObject
        fund.name = name
        if (call.opt("includeFundInfo") != "false") {
            fund.description = f["description"].asString; fund.valuePerShare = f["valuePerShare"].asLong
            fund.lotteryCount = f["lotteryCount"].asInt; fund.lotteryTime = f["lotteryTime"].asString; fund.currency = f["currency"].asString
            fund.showPhone = f["showPhone"].asString; fund.canMessage = f["canMessage"].asString
            f["settings"].asJsonObject.entrySet().forEach { (k, v) -> fund.settings[k] = if (v.isJsonNull) null else gson.fromJson(v, Any::class.java) }
        }
        val members = content["members"].asJsonArray.map { it.asJsonObject }
        if (call.opt("includeMembers") != "false") {
            fund.members.keys.retainAll { it == account.phone }
            members.forEach { m ->
                val member = accounts[m["phone"].asString]?.takeIf { it.phone !in fund.members } ?: return@forEach
                fund.members[member.phone] = FundMember(member, m["role"].asString.takeIf { it in setOf("admin", "member") } ?: "member", clock())
            }
        }
        if (call.opt("includeTransactions") != "false" && call.opt("includeMembers") != "false") {
            transactions.removeAll { it.fund === fund }
            members.forEach { m -> fund.members[m["phone"].asString]?.apply { share = m["share"].asLong; loan = m["loan"].asLong } }
            fund.cash = f["cash"].asLong
            val ids = mutableMapOf<Int, Int>()
            content["transactions"].asJsonArray.map { it.asJsonObject }.forEach { t ->
                val member = fund.members[t["phone"].asString] ?: return@forEach
                val id = transactions.size + 1
                ids[t["id"].asInt] = id
                transactions += FundTransaction(id, fund, member, t["kind"].asString, t["amount"].asLong,
                    ids[t["parentId"].asInt] ?: 0, t["date"].asLong, "restored").apply { repaid = t["repaid"].asLong }
            }
        }
        ok("fund restored", "lotteryId" to "${fund.id}", "preview" to preview(content), "fundCashBalance" to "${fund.cash}")
    }
}
