// Backend stand-in, transactions (transactions_data FamilyBankApi): a fund admin records members'
// share payments, withdrawals, loans and repayments, which move the member's share or loan and the
// fund's cash, and edits an amount or deletes one (a loan with its repayments only when asked), the
// balances following and never going below zero; each user sees the transactions that name them,
// newest first, a page at a time.
package stubs.server

private val PHONE = Regex("09\\d{9}")

class FundTransaction(val id: Int, val fund: Fund, val member: FundMember, val kind: String, var amount: Long,
                      val parentId: Int, val date: Long, val payload: String) {
    /** For a loan: what has been repaid so far. */
    var repaid = 0L
    val origin get() = if (kind in setOf("share", "repayment")) member.account.phone else "-1"
    val destination get() = if (kind in setOf("share", "repayment")) "-1" else member.account.phone
}

private val transactionsOf = java.util.WeakHashMap<StubServer, MutableList<FundTransaction>>()
val StubServer.transactions get() = transactionsOf.getOrPut(this) { mutableListOf() }
private val requestIdsOf = java.util.WeakHashMap<StubServer, MutableMap<String, FundTransaction>>()

fun FundTransaction.json() = mapOf(
    "id" to "$id", "parentId" to parentId, "date" to "${date / 1000}", "transactionNumber" to "$id",
    "destinationOfMoney" to destination, "originOfMoney" to origin, "firstName" to member.account.firstName,
    "lastName" to member.account.lastName, "phone" to member.account.phone, "status" to kind,
    "transactionPrice" to "$amount", "userId" to "${member.account.id}", "currencyCode" to fund.currency,
    "fundName" to fund.name, "fundNumber" to "${fund.id}", "transactionId" to "$id",
)

fun StubServer.transactionRoutes() {
    val v4 = "Vamino/api/v4/transaction"
    val requestIds = requestIdsOf.getOrPut(this) { mutableMapOf() }

    route("POST", "$v4/add.php") { call ->
        val fund = adminFund(account(call["token"]), call["lotteryId"])
        val kind = call["status"].lowercase().let { if (it == "loan_l") "loan" else it }
        val payload = listOf(fund.id, kind, call["originOfMoney"], call["destinationOfMoney"], call["transactionPrice"], call.opt("parentId")).joinToString("|")
        val key = call.opt("clientRequestId")
        key?.let(requestIds::get)?.let { done ->
            return@route if (done.payload == payload) ok("already recorded", "transaction" to done.json(), "lotteryId" to "${fund.id}",
                "fundCashBalance" to "${fund.cash}", "idempotentReplay" to true)
            else refused("request id used for another transaction", "errorCode" to "IDEMPOTENCY_KEY_REUSED")
        }
        val amount = call["transactionPrice"].toLongOrNull()?.takeIf { it > 0 }
            ?: return@route refused("amount must be a positive whole number", "errorCode" to "INVALID_TRANSACTION_AMOUNT")
        val phone = if (kind in setOf("share", "repayment")) call["originOfMoney"] else call["destinationOfMoney"]
        val member = fund.members[phone].takeIf { PHONE.matches(phone) }
            ?: return@route refused("not a member of this fund", "errorCode" to "TRANSACTION_MEMBER_NOT_FOUND")
        fun details(vararg f: Pair<String, Any?>) = "errorDetails" to mapOf("requestedAmount" to "$amount", *f)
        var parent: FundTransaction? = null
        when (kind) {
            "share" -> { member.share += amount; fund.cash += amount }
            "receive" -> when {
                amount > member.share -> return@route refused("more than the member's share",
                    "errorCode" to "RECEIVE_SHARE_EXCEEDS_AVAILABLE_SHARE", details("availableShare" to "${member.share}"))
                amount > fund.cash -> return@route refused("more than the fund's cash",
                    "errorCode" to "RECEIVE_SHARE_EXCEEDS_AVAILABLE_FUND_CASH", details("availableFundCash" to "${fund.cash}"))
                else -> { member.share -= amount; fund.cash -= amount }
            }
            "loan" -> if (amount > fund.cash) return@route refused("more than the fund's cash",
                "errorCode" to "LOAN_EXCEEDS_AVAILABLE_FUND_CASH", details("availableFundCash" to "${fund.cash}"))
                else { member.loan += amount; fund.cash -= amount }
            "repayment" -> {
                parent = transactions.firstOrNull { "${it.id}" == call.opt("parentId") && it.kind == "loan" && it.fund == fund }
                    ?: return@route refused("no such loan", "errorCode" to "REPAYMENT_PARENT_NOT_FOUND")
                if (parent.member != member) return@route refused("the loan is another member's", "errorCode" to "REPAYMENT_USER_MISMATCH")
                if (amount > parent.amount - parent.repaid) return@route refused("more than the loan's remainder",
                    "errorCode" to "REPAYMENT_EXCEEDS_REMAINING_LOAN", details("remainingLoanAmount" to "${parent.amount - parent.repaid}"))
                parent.repaid += amount; member.loan -= amount; fund.cash += amount
            }
            else -> return@route refused("unknown transaction kind $kind")
        }
        val t = FundTransaction((transactions.maxOfOrNull { it.id } ?: 0) + 1, fund, member, kind, amount, parent?.id ?: -1, clock(), payload)
        transactions += t
        key?.let { requestIds[it] = t }
        ok("transaction recorded", "transaction" to t.json(), "lotteryId" to "${fund.id}", "fundCashBalance" to "${fund.cash}")
    }

    route("POST", "$v4/getPage.php") { call ->
        val me = account(call["token"])
        val limit = call.opt("limit")?.toIntOrNull()?.coerceIn(1, 100) ?: 20
        val before = call.opt("cursor")?.toIntOrNull() ?: Int.MAX_VALUE
        val mine = transactions.filter { it.member.account.phone == me.phone && it.id < before }.sortedByDescending { it.id }
        val page = mine.take(limit)
        ok("transactions", "transactions" to page.map { it.json() }, "hasMore" to (mine.size > limit),
            "nextCursor" to page.lastOrNull()?.let { "${it.id}" }, "limit" to limit)
    }

    route("POST", "$v4/getTransactionDetails.php") { call ->
        val me = account(call["token"])
        val t = transactions.firstOrNull { "${it.id}" == call["id"] }
            ?.takeIf { it.member.account.phone == me.phone || it.fund.members[me.phone]?.role == "admin" }
            ?: throw Fail(404, "no such transaction")
        ok("transaction", "transaction" to t.json())
    }

    /** The transaction [call] names, when the caller is its fund's admin. */
    fun adminTransaction(call: Call): FundTransaction {
        val t = transactions.firstOrNull { "${it.id}" == call.opt("id") } ?: throw Fail(404, "no such transaction")
        adminFund(account(call["token"]), "${t.fund.id}")
        return t
    }

    route("POST", "$v4/update.php") { call ->
        val t = adminTransaction(call)
        val fund = t.fund
        val amount = call["transactionPrice"].toLongOrNull()?.takeIf { it > 0 }
            ?: return@route refused("amount must be a positive whole number", "errorCode" to "INVALID_TRANSACTION_AMOUNT")
        val delta = amount - t.amount
        val parent = transactions.firstOrNull { it.id == t.parentId }
        fun details(vararg f: Pair<String, Any?>) = "errorDetails" to mapOf("requestedAmount" to "$amount", *f)
        when (t.kind) {
            "share" -> if (t.member.share + delta < 0 || fund.cash + delta < 0) return@route refused("the member's share would go below zero",
                "errorCode" to "EDIT_WOULD_NEGATIVE_MEMBER_SHARE", details("availableShare" to "${t.member.share}"))
                else { t.member.share += delta; fund.cash += delta }
            "receive" -> when {
                delta > t.member.share -> return@route refused("more than the member's share",
                    "errorCode" to "EDIT_WOULD_NEGATIVE_MEMBER_SHARE", details("availableShare" to "${t.member.share}"))
                delta > fund.cash -> return@route refused("more than the fund's cash",
                    "errorCode" to "RECEIVE_SHARE_EXCEEDS_AVAILABLE_FUND_CASH", details("availableFundCash" to "${fund.cash}"))
                else -> { t.member.share -= delta; fund.cash -= delta }
            }
            "loan" -> when {
                amount < t.repaid -> return@route refused("less than what is repaid", "errorCode" to "EDIT_LOAN_BELOW_REPAYMENTS")
                delta > fund.cash -> return@route refused("more than the fund's cash",
                    "errorCode" to "LOAN_EXCEEDS_AVAILABLE_FUND_CASH", details("availableFundCash" to "${fund.cash}"))
                else -> { t.member.loan += delta; fund.cash -= delta }
            }
            else -> if (parent == null || parent.repaid + delta > parent.amount || fund.cash + delta < 0) return@route refused("more than the loan's remainder",
                "errorCode" to "REPAYMENT_EXCEEDS_REMAINING_LOAN", details("remainingLoanAmount" to "${(parent?.amount ?: 0) - (parent?.repaid ?: 0) + t.amount}"))
                else { parent.repaid += delta; t.member.loan -= delta; fund.cash += delta }
        }
        t.amount = amount
        ok("transaction updated", "transaction" to t.json(), "lotteryId" to "${fund.id}", "fundCashBalance" to "${fund.cash}")
    }

    route("POST", "$v4/delete.php") { call ->
        val t = adminTransaction(call)
        val fund = t.fund
        val linked = transactions.filter { it.parentId == t.id }
        if (linked.isNotEmpty() && call.opt("deleteLinkedTransactions") != "true") return@route refused("the loan has repayments",
            "errorCode" to "TRANSACTION_HAS_LINKED_TRANSACTIONS", "errorDetails" to mapOf("requestedAmount" to "${t.amount}",
                "linkedTransactionsCount" to linked.size, "linkedRepaymentsCount" to linked.size))
        // what the fund's cash and the member's share become once the transaction (and its repayments) are undone
        val cash = fund.cash + when (t.kind) { "share", "repayment" -> -t.amount; else -> t.amount } - linked.sumOf { it.amount }
        val share = t.member.share + when (t.kind) { "share" -> -t.amount; "receive" -> t.amount; else -> 0 }
        if (share < 0) return@route refused("the member's share would go below zero", "errorCode" to "DELETE_WOULD_NEGATIVE_MEMBER_SHARE",
            "errorDetails" to mapOf("requestedAmount" to "${t.amount}", "postMutationMemberShare" to "$share"))
        if (cash < 0) return@route refused("the fund's cash would go below zero", "errorCode" to "DELETE_WOULD_NEGATIVE_FUND_CASH",
            "errorDetails" to mapOf("requestedAmount" to "${t.amount}", "postMutationFundCash" to "$cash"))
        when (t.kind) {
            "loan" -> t.member.loan -= t.amount - linked.sumOf { it.amount }
            "repayment" -> { transactions.firstOrNull { it.id == t.parentId }?.let { it.repaid -= t.amount }; t.member.loan += t.amount }
        }
        fund.cash = cash; t.member.share = share
        transactions -= (linked + t).toSet()
        ok("transaction deleted", "lotteryId" to "${fund.id}", "fundCashBalance" to "$cash",
            "deletedTransactionIds" to (listOf(t) + linked).map { "${it.id}" }, "deletedLinkedTransactionsCount" to linked.size)
    }
}
