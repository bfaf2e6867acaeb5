// Backend stand-in, the admin's fund report (lottety_fund_data FamilyBankApi report/meta, summary,
// people): a fund's periods run from one lottery's loan to the next (the last one open), and the
// summary and the detail lists are summed from the fund's transactions in the chosen range.
package stubs.server

/** Period [number]: the fund's transactions after the previous loan up to and including this one's loan. */
private class Period(val number: Int, val firstId: Int, val lastId: Int?, val start: Long, val end: Long?)

private fun StubServer.periods(fund: Fund): List<Period> {
    val loans = transactions.filter { it.fund === fund && it.kind == "loan" }.sortedBy { it.id }
    val bounds = listOf<FundTransaction?>(null) + loans
    return bounds.mapIndexed { i, previous ->
        Period(i + 1, (previous?.id ?: 0) + 1, loans.getOrNull(i)?.id, previous?.date ?: fund.date, loans.getOrNull(i)?.date)
    }
}

private fun Period.json() = mapOf("periodId" to "p$number", "periodNumber" to number, "start" to start / 1000,
    "startTransactionId" to firstId, "end" to (end ?: 0L) / 1000, "endTransactionId" to lastId, "endIsOpen" to (lastId == null),
    "isActive" to (lastId == null))

/** The report's fund (the caller must be its admin) and the transactions of the range the call chose. */
private fun StubServer.reportRange(call: Call): Pair<Fund, List<FundTransaction>>? {
    val fund = funds[call["lotteryId"].toIntOrNull()] ?: throw Fail(404, "no fund")
    if (fund.members[account(call["token"]).phone]?.role != "admin") return null
    val own = transactions.filter { it.fund === fund }.sortedBy { it.id }
    if (call["selectionMode"] == "period") {
        val periods = periods(fund).associateBy { "p${it.number}" }
        val from = periods[call.opt("fromPeriodId")] ?: throw Fail(400, "unknown period")
        val to = periods[call.opt("toPeriodId")] ?: from
        return fund to own.filter { it.id >= from.firstId && (to.lastId == null || it.id <= to.lastId) }
    }
    val from = (call.opt("from")?.toLongOrNull() ?: 0) * 1000
    val to = call.opt("to")?.toLongOrNull()?.times(1000) ?: Long.MAX_VALUE
    return fund to own.filter { it.date in from until to }
}

private val KINDS = mapOf("share_payers" to "share", "repayers" to "repayment", "withdrawers" to "receive", "loans_all" to "loan")

fun StubServer.fundReportRoutes() {
    val v4 = "Vamino/api/v4/lotteryFund/report"
    val notAdmin = refused("only the fund's admin sees its report", "errorCode" to "NOT_FUND_ADMIN")

    route("POST", "$v4/meta.php") { call ->
        val fund = funds[call["lotteryId"].toIntOrNull()] ?: throw Fail(404, "no fund")
        if (fund.members[account(call["token"]).phone]?.role != "admin") return@route notAdmin
        val periods = periods(fund)
        val current = periods.last()
        ok("report meta", "serverNow" to clock() / 1000, "fundCreatedAt" to fund.date / 1000, "currencyCode" to fund.currency,
            "calendarMaxToExclusive" to clock() / 1000 + 1, "periods" to periods.reversed().map { it.json() },
            "periodTotal" to periods.size, "defaultSelection" to mapOf("mode" to "period", "from" to current.start / 1000,
                "to" to clock() / 1000, "fromPeriodId" to "p${current.number}", "toPeriodId" to "p${current.number}"))
    }

    route("POST", "$v4/summary.php") { call ->
        val (fund, range) = reportRange(call) ?: return@route notAdmin
        fun of(kind: String) = range.filter { it.kind == kind }
        fun total(kind: String) = "${of(kind).sumOf { it.amount }}"
        fun people(kind: String) = of(kind).map { it.member }.distinct().size
        val inflow = of("share").sumOf { it.amount } + of("repayment").sumOf { it.amount }
        val outflow = of("loan").sumOf { it.amount } + of("receive").sumOf { it.amount }
        val before = transactions.filter { it.fund === fund && it.id < (range.firstOrNull()?.id ?: Int.MAX_VALUE) }
            .sumOf { if (it.kind in setOf("share", "repayment")) it.amount else -it.amount }
        ok("report summary", "currencyCode" to fund.currency, "summary" to mapOf("transactionCount" to range.size,
            "sharePaymentEventCount" to of("share").size, "sharePaymentPeopleCount" to people("share"), "totalSharesPaid" to total("share"),
            "loanEventCount" to of("loan").size, "loanPeopleCount" to people("loan"), "totalLoanPrincipalIssued" to total("loan"),
            "repaymentEventCount" to of("repayment").size, "repaymentPeopleCount" to people("repayment"), "totalRepayments" to total("repayment"),
            "withdrawalEventCount" to of("receive").size, "withdrawalPeopleCount" to people("receive"), "totalSharesWithdrawn" to total("receive"),
            "rangeInflow" to "$inflow", "rangeOutflow" to "$outflow", "netCashFlow" to "${inflow - outflow}",
            "openingFundCashBalance" to "$before", "closingFundCashBalance" to "${before + inflow - outflow}"),
            // no comparison with the previous range is worked out here
            "comparison" to mapOf("available" to false))
    }

    route("POST", "$v4/people.php") { call ->
        val (_, range) = reportRange(call) ?: return@route notAdmin
        val kind = KINDS[call["category"]] ?: throw Fail(400, "unknown category")
        val rows = range.filter { it.kind == kind }.groupBy { it.member }.map { (member, list) ->
            member.json() + mapOf("userId" to "${member.account.id}", "amount" to "${list.sumOf { it.amount }}", "eventCount" to list.size,
                "lastEventAt" to list.maxOf { it.date } / 1000)
        }.sortedByDescending { (it["amount"] as String).toLong() }
        val limit = call.opt("limit")?.toIntOrNull()?.coerceIn(1, 100) ?: 30
        val offset = (call.opt("offset")?.toIntOrNull() ?: 0).coerceIn(0, rows.size)
        ok("report people", "category" to call["category"], "items" to rows.subList(offset, minOf(rows.size, offset + limit)),
            "total" to rows.size, "limit" to limit, "offset" to offset, "hasMore" to (offset + limit < rows.size))
    }
}
