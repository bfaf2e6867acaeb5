// Backend stand-in, a fund's loan lottery and loan details (lottety_fund_data FamilyBankApi): the
// admin's draw picks at random among the members with no loan to repay (fairness: only members who
// haven't won a draw of this fund yet; credit: only members with a paid-in share) and records the
// winner's loan, out of the fund's cash; a repeated request id answers the first draw again. A
// loan's details list its repayments.
package stubs.server

private val drawsOf = java.util.WeakHashMap<StubServer, MutableMap<String, Map<String, Any?>>>()
private val winnersOf = java.util.WeakHashMap<StubServer, MutableSet<Pair<Int, String>>>()

fun StubServer.fundLoanRoutes() {
    val draws = drawsOf.getOrPut(this) { mutableMapOf() }
    val winners = winnersOf.getOrPut(this) { mutableSetOf() }

    route("POST", "Vamino/api/v4/lotteryFund/draw.php") { call ->
        val fund = adminFund(account(call["token"]), call["lotteryId"])
        val key = call["clientRequestId"]
        draws[key]?.let { return@route it + ("idempotentReplay" to true) }
        val amount = call["transactionPrice"].toLongOrNull()?.takeIf { it > 0 }
            ?: return@route refused("amount must be a positive whole number", "errorCode" to "INVALID_TRANSACTION_AMOUNT")
        if (amount > fund.cash) return@route refused("more than the fund's cash", "errorCode" to "LOAN_EXCEEDS_AVAILABLE_FUND_CASH")
        val eligible = fund.members.values.filter { m ->
            m.loan == 0L && (call["fairFilter"] != "true" || (fund.id to m.account.phone) !in winners) &&
                (call["creditFilter"] != "true" || m.share > 0)
        }
        val winner = eligible.randomOrNull() ?: return@route refused("no member can win this draw", "errorCode" to "NO_ELIGIBLE_MEMBERS")
        winner.loan += amount
        fund.cash -= amount
        val loan = FundTransaction((transactions.maxOfOrNull { it.id } ?: 0) + 1, fund, winner, "loan", amount, -1, clock(), "draw|$key")
        transactions += loan
        winners += fund.id to winner.account.phone
        val a = winner.account
        ok("draw done", "algorithm" to "uniform", "transaction" to loan.json(), "lastLotteryLoanAmount" to "$amount",
            "winner" to mapOf("id" to "${loan.id}", "userId" to "${a.id}", "firstName" to a.firstName, "lastName" to a.lastName, "phone" to a.phone),
        ).also { draws[key] = it }
    }

    route("POST", "Vamino/api/v4/transaction/getLoanDetails.php") { call ->
        val me = account(call["token"])
        val loan = transactions.firstOrNull { "${it.id}" == call["id"] && it.kind == "loan" && me.phone in it.fund.members }
            ?: return@route refused("no such loan")
        ok("loan details", "loanDetails" to loan.json() + mapOf("lotteryId" to "${loan.fund.id}", "feeRateBps" to 0, "feeAmount" to "0", "principalAmount" to "${loan.amount}",
            "totalRepayableAmount" to "${loan.amount}", "repaidAmount" to "${loan.repaid}",
            "remainingRepayableAmount" to "${loan.amount - loan.repaid}"),
            "loanRepayments" to transactions.filter { it.parentId == loan.id }.map { it.json() }, "repaymentScheduleItems" to emptyList<Any>())
    }
}
