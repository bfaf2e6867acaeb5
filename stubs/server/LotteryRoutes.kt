// Backend stand-in, lottery funds (lottety_fund_data FamilyBankApi): funds with their members,
// created by add.php (counted against the creator's ADD_FUND service), the list of the funds a user
// belongs to, members added by phone; a fund's backup exported, previewed and imported into a new fund;
// a fund's details with members, borrowers and transactions a page at a time and searched, members
// edited and deleted (refused while they hold a loan or a share, or are the last admin).
package stubs.server

private val CURRENCIES = setOf("IRT", "USD")
private val ROLES = setOf("admin", "member")

class FundMember(val account: Account, var role: String, val date: Long) {
    /** Paid-in share less withdrawals, and the loan still to repay, in atomic units. */
    var share = 0L
    var loan = 0L
}

class Fund(val id: Int, var name: String, var description: String, var valuePerShare: Long, var lotteryCount: Int,
           var lotteryTime: String, val managerShare: Int, var currency: String, val date: Long,
           var showPhone: String, var canMessage: String) {
    var status = "active"
    /** The rest of what add.php was sent: loan fee, repayment schedule, payment methods, privacy flags. */
    val settings = mutableMapOf<String, Any?>()
    val members = linkedMapOf<String, FundMember>()
    /** Money in the fund's hands: shares and repayments in, loans and withdrawals out. */
    var cash = 0L
    fun admin() = members.values.firstOrNull { it.role == "admin" }?.account
}

fun Fund.json(role: String) = mapOf(
    "conversationId" to "fund-$id", "creditId" to "0", "date" to "${date / 1000}", "fundName" to name,
    "fundNumber" to "$id", "id" to "$id", "lotteryCount" to "$lotteryCount", "lotteryTime" to lotteryTime,
    "managerShare" to "$managerShare", "roleInLottery" to role, "status" to status, "useManagerCredit" to "0",
    "valuePerShare" to "$valuePerShare", "currencyCode" to currency, "membersCount" to "${members.size}",
    "adminInfo" to admin()?.let { mapOf("phone" to it.phone, "firstName" to it.firstName, "lastName" to it.lastName) },
    "showPhoneToMembers" to showPhone, "memberCanSendMessage" to canMessage,
)

fun FundMember.json() = mapOf("id" to "${account.id}", "firstName" to account.firstName, "lastName" to account.lastName,
    "phone" to account.phone, "email" to account.email, "status" to "1", "alias" to "", "roleInLottery" to role,
    "date" to "${date / 1000}")

private val fundsOf = java.util.WeakHashMap<StubServer, MutableMap<Int, Fund>>()
/** The server's funds by id. */
val StubServer.funds get() = fundsOf.getOrPut(this) { mutableMapOf() }

/** The fund [id] names, if [account] is its admin. */
fun StubServer.adminFund(account: Account, id: String): Fund {
    val fund = funds[id.toIntOrNull()] ?: throw Fail(404, "no fund $id")
    if (fund.members[account.phone]?.role != "admin") throw Fail(403, "only the fund's admin may do that")
    return fund
}

fun StubServer.lotteryRoutes() {
    val v4 = "Vamino/api/v4/lotteryFund"

    route("POST", "$v4/getAll.php") { call ->
        val account = account(call["token"])
        val mine = funds.values.filter { it.status != "deleted" && account.phone in it.members }
        ok("funds", "lotteries" to mine.map { it.json(it.members.getValue(account.phone).role) })
    }

    route("POST", "$v4/add.php") { call ->
        val account = account(call["token"])
        val name = call["fundName"].trim()
        val value = call["valuePerShare"].toLongOrNull() ?: 0
        val count = call["lotteryCount"].toIntOrNull() ?: 0
        val currency = call.opt("currencyCode")?.uppercase() ?: "IRT"
        val methods = call.body["paymentMethods"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: emptyList()
        val feeBps = call.opt("loanFeeBps")?.toIntOrNull() ?: 0
        val scheduled = call.opt("repaymentScheduleEnabled") == "true"
        val interval = call.opt("repaymentIntervalDays")?.toIntOrNull() ?: 0
        when {
            name.isEmpty() -> return@route refused("fund name is needed", "errorCode" to "INVALID_FUND_NAME")
            value <= 0 -> return@route refused("value per share must be positive", "errorCode" to "INVALID_VALUE_PER_SHARE")
            count <= 0 -> return@route refused("lottery count must be positive", "errorCode" to "INVALID_LOTTERY_COUNT")
            currency !in CURRENCIES -> return@route refused("unknown currency $currency", "errorCode" to "INVALID_CURRENCY")
            feeBps !in 0..10_000 -> return@route refused("loan fee out of range", "errorCode" to "INVALID_LOAN_FEE_RATE")
            scheduled && interval <= 0 -> return@route refused("repayment interval must be positive", "errorCode" to "INVALID_REPAYMENT_INTERVAL")
            methods.size > 5 || methods.isNotEmpty() && methods.count { it["isPrimary"]?.asBoolean == true } != 1 ->
                return@route refused("up to five payment methods, one of them primary", "errorCode" to "PAYMENT_METHODS_INVALID")
        }
        val fund = Fund(funds.size + 1, name, call.opt("description").orEmpty(), value, count, call.opt("lotteryTime").orEmpty(),
            call.opt("managerShare")?.toIntOrNull() ?: 0, currency, clock(), call.opt("showPhoneToMembers") ?: "1",
            call.opt("memberCanSendMessage") ?: "1")
        for (key in listOf("loanFeeBps", "repaymentScheduleEnabled", "repaymentTermCode", "repaymentIntervalDays", "timezone",
                "scheduleCalendarSystem", "paymentMethodType", "paymentIdentifier", "paymentAccountHolderName", "managerCredit",
                "showAlias", "m2mChatEnabled")) fund.settings[key] = call.opt(key)
        fund.settings["paymentMethods"] = methods.map { m -> m.keySet().associateWith { m[it]?.takeUnless { v -> v.isJsonNull }?.asString } }
        fund.members[account.phone] = FundMember(account, "admin", clock())
        funds[fund.id] = fund
        // A creation counts against the creator's ADD_FUND service, which the app checks before it sends.
        useService(account, "ADD_FUND")
        ok("fund created", "id" to "${fund.id}")
    }

    /** An existing account joins; addMember.php first signs the phone up with the given names. */
    fun addMember(call: Call, create: Boolean): Map<String, Any?> {
        val fund = adminFund(account(call["token"]), call["lotteryId"])
        val phone = call["phone"]
        val role = call.opt("roleInLottery") ?: "member"
        if (role !in ROLES) return refused("unknown role $role")
        if (phone in fund.members) return refused("already a member", "errorCode" to "USER_ALREADY_IN_FUND")
        val account = accounts[phone] ?: if (create && Regex("09\\d{9}").matches(phone)) {
            Account(accounts.size + 1, phone, clock()).apply {
                firstName = call["firstName"].trim(); lastName = call["lastName"].trim(); email = call.opt("email").orEmpty()
            }.also { accounts[phone] = it }
        } else return refused("no user with this phone", "errorCode" to "USER_NOT_FOUND")
        val member = FundMember(account, role, clock()).also { fund.members[phone] = it }
        return ok("member added", "user" to member.json())
    }
    route("POST", "$v4/addExistsMember.php") { addMember(it, create = false) }
    route("POST", "$v4/addMember.php") { addMember(it, create = true) }
    backupRoutes()
    fundDetailsRoutes()
    fundActionsRoutes()
    fundLoanRoutes()
}

private val gson = com.google.gson.Gson()
private fun sha256(text: String) = java.security.MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
    .joinToString("") { "%02x".format(it) }

/** A backup's content: the fund, its members with their shares and loans, its transactions; signed by a checksum. */
private fun StubServer.backupJson(fund: Fund): String {
    val content = mapOf(
        "fund" to mapOf("name" to fund.name, "number" to "${fund.id}", "description" to fund.description,
            "valuePerShare" to fund.valuePerShare, "lotteryCount" to fund.lotteryCount, "lotteryTime" to fund.lotteryTime,
            "managerShare" to fund.managerShare, "currency" to fund.currency, "showPhone" to fund.showPhone,
            "canMessage" to fund.canMessage, "cash" to fund.cash, "settings" to fund.settings),
        "members" to fund.members.values.map { mapOf("phone" to it.account.phone, "firstName" to it.account.firstName,
            "lastName" to it.account.lastName, "role" to it.role, "share" to it.share, "loan" to it.loan) },
        "transactions" to transactions.filter { it.fund === fund }.map { mapOf("id" to it.id, "phone" to it.member.account.phone,
            "kind" to it.kind, "amount" to it.amount, "parentId" to it.parentId, "date" to it.date, "repaid" to it.repaid) },
        "messages" to emptyList<Any>(), "transactionRequests" to emptyList<Any>(),
    )
    val text = gson.toJson(content)
    return gson.toJson(mapOf("backupType" to "lottery_fund", "schemaVersion" to 1, "exportedAt" to "${clock() / 1000}",
        "content" to text, "checksum" to sha256(text)))
}

/** The backup's content, if its type and checksum hold. */
fun readBackup(json: String): com.google.gson.JsonObject? = runCatching {
    val backup = com.google.gson.JsonParser.parseString(json).asJsonObject
    val text = backup["content"].asString
    if (backup["backupType"].asString != "lottery_fund" || backup["checksum"].asString != sha256(text)) null
    else com.google.gson.JsonParser.parseString(text).asJsonObject.also { it.add("header", backup) }
}.getOrNull()

fun preview(content: com.google.gson.JsonObject): Map<String, Any?> {
    val fund = content["fund"].asJsonObject
    val header = content["header"].asJsonObject
    return mapOf("backupType" to "lottery_fund", "schemaVersion" to header["schemaVersion"].asInt,
        "exportedAt" to header["exportedAt"].asString, "fundName" to fund["name"].asString, "fundNumber" to fund["number"].asString,
        "membersCount" to content["members"].asJsonArray.size(), "transactionsCount" to content["transactions"].asJsonArray.size(),
        "messagesCount" to content["messages"].asJsonArray.size(),
        "transactionRequestsCount" to content["transactionRequests"].asJsonArray.size(),
        "summary" to mapOf("fundCashBalance" to fund["cash"].asString), "checksum" to header["checksum"].asString)
}

private fun StubServer.backupRoutes() {
    val v4 = "Vamino/api/v4/lotteryFund/backup"
    route("POST", "$v4/export.php") { call ->
        val fund = adminFund(account(call["token"]), call["lotteryId"])
        val json = backupJson(fund)
        ok("backup ready", "backupJson" to json, "preview" to preview(readBackup(json)!!))
    }
    route("POST", "$v4/preview.php") { call ->
        account(call["token"])
        val content = readBackup(call["backupJson"]) ?: return@route refused("not a fund backup, or altered", "errorCode" to "BACKUP_INVALID")
        ok("backup preview", "preview" to preview(content))
    }
    /** A new fund owned by the caller, with the sections asked for; members are the backup's who have accounts here. */
    route("POST", "$v4/import.php") { call ->
        val account = account(call["token"])
        val content = readBackup(call["backupJson"]) ?: return@route refused("not a fund backup, or altered", "errorCode" to "BACKUP_INVALID")
        val name = call["importFundName"].trim().ifEmpty { return@route refused("fund name is needed", "errorCode" to "INVALID_FUND_NAME") }
        val f = content["fund"].asJsonObject
        val fund = Fund(funds.size + 1, name, f["description"].asString, f["valuePerShare"].asLong, f["lotteryCount"].asInt,
            f["lotteryTime"].asString, f["managerShare"].asInt, f["currency"].asString, clock(), f["showPhone"].asString,
            f["canMessage"].asString)
        f["settings"].asJsonObject.entrySet().forEach { (k, v) -> fund.settings[k] = if (v.isJsonNull) null else gson.fromJson(v, Any::class.java) }
        fund.members[account.phone] = FundMember(account, "admin", clock())
        val withTransactions = call.opt("includeTransactions") != "false"
        if (call.opt("includeMembers") != "false") content["members"].asJsonArray.map { it.asJsonObject }.forEach { m ->
            val member = accounts[m["phone"].asString]?.takeIf { it.phone !in fund.members } ?: return@forEach
            fund.members[member.phone] = FundMember(member, m["role"].asString.takeIf { it in ROLES } ?: "member", clock())
        }
        if (withTransactions) {
            content["members"].asJsonArray.map { it.asJsonObject }.forEach { m ->
                fund.members[m["phone"].asString]?.apply { share = m["share"].asLong; loan = m["loan"].asLong }
            }
            fund.cash = f["cash"].asLong
            val ids = mutableMapOf<Int, Int>()
            content["transactions"].asJsonArray.map { it.asJsonObject }.forEach { t ->
                val member = fund.members[t["phone"].asString] ?: return@forEach
                val id = transactions.size + 1
                ids[t["id"].asInt] = id
                transactions += FundTransaction(id, fund, member, t["kind"].asString, t["amount"].asLong,
                    ids[t["parentId"].asInt] ?: 0, t["date"].asLong, "imported").apply { repaid = t["repaid"].asLong }
            }
        }
        funds[fund.id] = fund
        useService(account, "ADD_FUND")
        ok("backup imported", "lotteryId" to "${fund.id}", "preview" to preview(content), "fundCashBalance" to "${fund.cash}")
    }
}

/** One page of [items] after the cursor (an index) or offset, with the paging fields under [name]. */
private fun <T> page(call: Call, name: String, items: List<T>, json: (T) -> Any?): Array<Pair<String, Any?>> {
    val limit = call.opt("${name}Limit")?.toIntOrNull()?.coerceIn(1, 100) ?: 20
    val from = (call.opt("${name}Cursor")?.toIntOrNull() ?: call.opt("${name}Offset")?.toIntOrNull() ?: 0).coerceIn(0, items.size)
    val to = minOf(items.size, from + limit)
    return arrayOf(name to items.subList(from, to).map(json), "${name}Total" to items.size, "${name}Limit" to limit,
        "${name}Offset" to from, "${name}HasMore" to (to < items.size), "${name}NextCursor" to (if (to < items.size) "$to" else null))
}

private fun Account.matches(query: String?) = query.isNullOrBlank() ||
    listOf(firstName, lastName, "$firstName $lastName", phone).any { it.contains(query.trim(), ignoreCase = true) }

/** Fund details (get.php) with its sections a page at a time, and the admin's member edits. */
fun StubServer.fundDetailsRoutes() {
    val v4 = "Vamino/api/v4/lotteryFund"

    route("POST", "$v4/get.php") { call ->
        val me = account(call["token"])
        val fund = funds[call["id"].toIntOrNull()]?.takeIf { it.status != "deleted" } ?: throw Fail(404, "no fund")
        val mine = fund.members[me.phone] ?: return@route refused("not a member", "errorCode" to "NO_FUND_MEMBERSHIP")
        val own = transactions.filter { it.fund == fund }
        val loans = own.filter { it.kind == "loan" && it.repaid < it.amount && it.member.account.matches(call.opt("borrowersSearch")) }
        fun sum(kind: String, who: FundMember? = null) = own.filter { it.kind == kind && (who == null || it.member == who) }.sumOf { it.amount }
        ok("fund", "lottery" to fund.json(mine.role) + mapOf("description" to fund.description, "managerCredit" to (fund.settings["managerCredit"] ?: ""),
            "showAlias" to "0", "lastAlias" to "", "m2mChatEnabled" to "0"),
            "roleInLottery" to mine.role, "canReportViolation" to (mine.role != "admin"),
            "messages" to groupMessagesJson(fund, me), "fundCashBalance" to "${fund.cash}",
            "fundShares" to "${fund.members.values.sumOf { it.share }}", "userShares" to "${mine.share}", "debt" to "${mine.loan}",
            "demand" to "${mine.share}", "loans" to "${sum("loan", mine)}", "repayments" to "${sum("repayment", mine)}",
            "outstandingLoans" to "${fund.members.values.sumOf { it.loan }}",
            *page(call, "members", fund.members.values.filter { it.account.matches(call.opt("membersSearch")) }) { it.json() },
            *page(call, "borrowers", loans) { it.json() + mapOf("repaidAmount" to "${it.repaid}",
                "totalRepayableAmount" to "${it.amount}", "remainingRepayableAmount" to "${it.amount - it.repaid}") },
            *page(call, "transactions", own.reversed()) { it.json() })
    }

    route("POST", "$v4/updateMember.php") { call ->
        val fund = adminFund(account(call["token"]), call["lotteryId"])
        val member = fund.members[call["phone"]] ?: return@route refused("not a member", "errorCode" to "FUND_MEMBER_NOT_FOUND")
        val role = call["roleInLottery"]
        if (role !in ROLES) return@route refused("unknown role $role", "errorCode" to "MISSING_ROLE")
        if (role != "admin" && member.role == "admin" && fund.members.values.count { it.role == "admin" } == 1)
            return@route refused("the fund needs an admin", "errorCode" to "LAST_FUND_ADMIN")
        member.role = role
        call.opt("firstName")?.trim()?.takeIf { it.isNotEmpty() }?.let { member.account.firstName = it }
        call.opt("lastName")?.trim()?.takeIf { it.isNotEmpty() }?.let { member.account.lastName = it }
        ok("member updated")
    }

    route("POST", "$v4/deleteMember.php") { call ->
        val fund = adminFund(account(call["token"]), call["lotteryId"])
        val member = fund.members.values.firstOrNull { "${it.account.id}" == call["userId"] }
            ?: return@route refused("not a member", "errorCode" to "FUND_MEMBER_NOT_FOUND")
        val details = "errorDetails" to mapOf("availableShare" to "${member.share}", "remainingLoanAmount" to "${member.loan}")
        when {
            member.role == "admin" && fund.members.values.count { it.role == "admin" } == 1 ->
                refused("the fund needs an admin", "errorCode" to "LAST_FUND_ADMIN")
            member.loan > 0 -> refused("the member has a loan to repay", "errorCode" to "MEMBER_HAS_OUTSTANDING_LOAN", details)
            member.share > 0 -> refused("the member's share is still in the fund", "errorCode" to "MEMBER_HAS_REMAINING_SHARE", details)
            else -> { fund.members.remove(member.account.phone); ok("member deleted") }
        }
    }

    route("POST", "Vamino/api/v4/transaction/getMemberDetails.php") { call ->
        val me = account(call["token"])
        val fund = funds[call["lotteryId"].toIntOrNull()]?.takeIf { me.phone in it.members } ?: throw Fail(404, "no fund")
        val member = fund.members.values.firstOrNull { "${it.account.id}" == call["userId"] }
            ?: return@route refused("not a member", "errorCode" to "FUND_MEMBER_NOT_FOUND")
        val a = member.account
        ok("member", "memberDetails" to mapOf("date" to "${member.date / 1000}", "email" to a.email, "firstName" to a.firstName,
            "id" to "${a.id}", "lastName" to a.lastName, "phone" to a.phone, "status" to "1"), "memberShares" to "${member.share}",
            "memberTransactions" to transactions.filter { it.fund == fund && it.member == member }.map { it.json() })
    }
}
