// Backend stand-in, a fund's actions from its details screen (lottety_fund_data FamilyBankApi): the
// admin deletes the fund (it leaves every member's list and its details).
package stubs.server

fun StubServer.fundActionsRoutes() {
    val v4 = "Vamino/api/v4/lotteryFund"

    route("POST", "$v4/delete.php") { call ->
        val fund = adminFund(account(call["token"]), call["id"])
        fund.status = "deleted"
        ok("fund deleted")
    }
}
