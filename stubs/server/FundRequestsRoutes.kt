// Backend stand-in, a fund's transaction requests and audit log (lottety_fund_data FamilyBankApi): a
// member reports a payment (a share, or a repayment of one of the member's loans) with the receipt's
// image; the admin lists the fund's requests, newest first a page at a time, approves one (which may
// record its transaction, moving the balances) or rejects it, and deletes one; a member deletes a
// pending request of the member's own. The audit log lists the fund's creation, its members'
// joining, its transactions and the decided requests, newest first, by a cursor. A member reports a
// violation in the fund (a known type, a description of 10 to 2000 characters; once per request id).
package stubs.server

class TransactionRequest(val id: Int, val fund: Fund, val member: FundMember, val type: String, val parentId: String,
                         val price: Long, val image: String, val date: Long) {
    var status = "pending"
    var decidedBy: Account? = null
    var decidedAt = 0L
    var transaction: FundTransaction? = null
}

class ViolationReport(val id: Int, val fund: Fund, val reporter: Account, val type: String, val description: String)

private val reportsOf = java.util.WeakHashMap<StubServer, MutableMap<String, ViolationReport>>()
/** The violation reports by their request id. */
val StubServer.violationReports get() = reportsOf.getOrPut(this) { linkedMapOf() }
private val REPORT_TYPES = setOf("manager_misconduct", "identity_fraud", "suspicious_financial_activity",
    "unauthorized_payment_request", "rules_violation", "privacy_misuse", "harassment", "other")

private val requestsOf = java.util.WeakHashMap<StubServer, MutableList<TransactionRequest>>()
val StubServer.transactionRequests get() = requestsOf.getOrPut(this) { mutableListOf() }

private fun TransactionRequest.json() = mapOf("id" to "$id", "date" to "${date / 1000}", "firstName" to member.account.firstName,
    "lastName" to member.account.lastName, "phone" to member.account.phone, "userId" to "${member.account.id}",
    "lotteryId" to "${fund.id}", "parentId" to parentId, "price" to "$price", "status" to status, "type" to type,
    "imgUrl" to "request-$id.jpg", "transactionDate" to transaction?.let { "${it.date / 1000}" },
    "transactionNumber" to transaction?.let { "${it.id}" }, "transactionPrice" to transaction?.let { "${it.amount}" })

/** The fund [id] names, with the caller's membership in it. */
private fun StubServer.membership(call: Call, id: String): Pair<Fund, FundMember> {
    val me = account(call["token"])
    val fund = funds[id.toIntOrNull()]?.takeIf { it.status != "deleted" } ?: throw Fail(404, "no fund")
    return fund to (fund.members[me.phone] ?: throw Fail(403, "not a member of this fund"))
}

fun StubServer.fundRequestsRoutes() {
    val v4 = "Vamino/api/v4/lotteryFund"

    route("POST", "$v4/transactionRequest/add.php") { call ->
        val (fund, member) = membership(call, call["lotteryId"])
        val type = call["type"]
        val price = call["price"].toLongOrNull()?.takeIf { it > 0 }
            ?: return@route refused("amount must be a positive whole number", "errorCode" to "INVALID_CURRENCY_AMOUNT")
        if (call["image"].isBlank()) return@route refused("the receipt's image is needed", "errorCode" to "MISSING_PARAMETERS")
        when (type) {
            "share" -> Unit
            "repayment" -> transactions.firstOrNull { "${it.id}" == call.opt("parentId") && it.kind == "loan" && it.member == member }
                ?: return@route refused("no such loan of yours", "errorCode" to "INVALID_REPAYMENT_PARENT")
            else -> return@route refused("unknown request type $type", "errorCode" to "MISSING_PARAMETERS")
        }
        val request = TransactionRequest((transactionRequests.maxOfOrNull { it.id } ?: 0) + 1, fund, member, type,
            call.opt("parentId").orEmpty(), price, call["image"], clock())
        transactionRequests += request
        ok("request sent", "id" to "${request.id}")
    }

    /** The admin sees the fund's requests, a member only the member's own. */
    route("POST", "$v4/transactionRequest/get.php") { call ->
        val (fund, me) = membership(call, call["lotteryId"])
        val group = call.opt("statusGroup")
        val all = transactionRequests.filter { it.fund == fund && (me.role == "admin" || it.member == me) }
            .filter { group == null || group == "all" || (group == "pending") == (it.status == "pending") }.reversed()
        val limit = call.opt("limit")?.toIntOrNull()?.coerceIn(1, 100) ?: 20
        val from = (call.opt("offset")?.toIntOrNull() ?: 0).coerceIn(0, all.size)
        val to = minOf(all.size, from + limit)
        ok("requests", "requests" to all.subList(from, to).map { it.json() }, "total" to all.size, "limit" to limit,
            "offset" to from, "hasMore" to (to < all.size), "statusGroup" to group)
    }

    route("POST", "$v4/transactionRequest/update.php") { call ->
        val me = account(call["token"])
        val request = transactionRequests.firstOrNull { "${it.id}" == call["id"] }
            ?: return@route refused("no such request", "errorCode" to "TRANSACTION_REQUEST_NOT_FOUND")
        val fund = adminFund(me, "${request.fund.id}")
        val status = call["status"]
        if (status !in setOf("approved", "rejected")) return@route refused("unknown status $status", "errorCode" to "MISSING_PARAMETERS")
        if (request.status != "pending") return@route refused("already decided", "errorCode" to "TRANSACTION_REQUEST_ALREADY_PROCESSED")
        if (status == "approved" && call.opt("createTransaction") == "true") {
            val member = request.member
            val parent = transactions.firstOrNull { "${it.id}" == request.parentId && it.kind == "loan" }
            if (request.type == "repayment") {
                if (parent == null || request.price > parent.amount - parent.repaid)
                    return@route refused("more than the loan's remainder", "errorCode" to "INVALID_REPAYMENT_PARENT")
                parent.repaid += request.price; member.loan -= request.price
            } else member.share += request.price
            fund.cash += request.price
            request.transaction = FundTransaction((transactions.maxOfOrNull { it.id } ?: 0) + 1, fund, member, request.type,
                request.price, parent?.id ?: -1, clock(), "request ${request.id}").also { transactions += it }
        }
        request.status = status
        request.decidedBy = me
        request.decidedAt = clock()
        ok("request $status", "transaction" to request.transaction?.json(), "lotteryId" to "${fund.id}",
            "fundCashBalance" to "${fund.cash}")
    }

    route("POST", "$v4/transactionRequest/delete.php") { call ->
        val me = account(call["token"])
        val request = transactionRequests.firstOrNull { "${it.id}" == call["id"] }
            ?: return@route refused("no such request", "errorCode" to "TRANSACTION_REQUEST_NOT_FOUND")
        val admin = request.fund.members[me.phone]?.role == "admin"
        if (!admin && (request.member.account != me || request.status != "pending"))
            return@route refused("only the admin, or its sender while pending, may delete it", "errorCode" to "NO_PERMISSION")
        transactionRequests -= request
        ok("request deleted")
    }

    route("POST", "$v4/violationReport/add.php") { call ->
        val (fund, me) = membership(call, call["lotteryId"])
        violationReports[call["requestId"]]?.let { return@route ok("already reported", "reportId" to it.id) }
        val description = call["description"].trim()
        if (call["reportType"] !in REPORT_TYPES) return@route refused("unknown report type", "errorCode" to "INVALID_REPORT_TYPE")
        if (description.length !in 10..2000) return@route refused("description of 10 to 2000 characters", "errorCode" to "INVALID_DESCRIPTION")
        val report = ViolationReport(violationReports.size + 1, fund, me.account, call["reportType"], description)
        violationReports[call["requestId"]] = report
        ok("report stored", "reportId" to report.id)
    }

    route("POST", "$v4/audit/get.php") { call ->
        val (fund, _) = membership(call, call["lotteryId"])
        fun entry(id: String, actor: Account?, action: String, date: Long, target: Account? = null, amount: Long? = null,
                  status: String? = null) = mapOf("id" to id, "actorUserId" to actor?.let { "${it.id}" },
            "actorName" to actor?.let { "${it.firstName} ${it.lastName}".trim().ifEmpty { it.phone } }.orEmpty(),
            "actionType" to action, "entityType" to action.substringBefore('_').lowercase(), "targetName" to
                target?.let { "${it.firstName} ${it.lastName}".trim().ifEmpty { it.phone } }.orEmpty(),
            "targetUserId" to target?.let { "${it.id}" }, "amount" to amount?.let { "$it" }, "transactionStatus" to status,
            "data" to emptyMap<String, String>(), "date" to date)
        val admin = fund.admin()
        val entries = (listOf(entry("fund-${fund.id}", admin, "FUND_CREATED", fund.date)) +
            fund.members.values.filter { it.account != admin }.map { entry("member-${it.account.id}", admin, "MEMBER_ADDED", it.date, it.account) } +
            transactions.filter { it.fund == fund }.map { entry("transaction-${it.id}", admin, "TRANSACTION_CREATED", it.date, it.member.account, it.amount, it.kind) } +
            transactionRequests.filter { it.fund == fund && it.decidedBy != null }.map {
                entry("request-${it.id}", it.decidedBy, if (it.status == "approved") "PAYMENT_REPORT_APPROVED" else "PAYMENT_REPORT_REJECTED",
                    it.decidedAt, it.member.account, it.price, it.type)
            }).sortedWith(compareByDescending<Map<String, Any?>> { it["date"] as Long }.thenByDescending { it["id"] as String })
        val limit = call.opt("limit")?.toIntOrNull()?.coerceIn(1, 100) ?: 30
        val from = call.opt("cursorId")?.let { id -> entries.indexOfFirst { it["id"] == id } + 1 } ?: 0
        val page = entries.drop(from).take(limit)
        val more = from + page.size < entries.size
        ok("audit log", "items" to page, "total" to entries.size, "hasMore" to more,
            "nextCursorDate" to page.lastOrNull()?.takeIf { more }?.let { "${it["date"]}" },
            "nextCursorId" to page.lastOrNull()?.takeIf { more }?.get("id"))
    }
}
