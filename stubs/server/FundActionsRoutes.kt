// Backend stand-in, a fund's actions from its details screen (lottety_fund_data FamilyBankApi): the
// admin deletes the fund (it leaves every member's list and its details); each member's notification
// preferences for a fund (all kinds on until the member saves a set).
package stubs.server

private val PREFERENCES = listOf("allEnabled", "messagesEnabled", "paymentReportsEnabled", "financialActivityEnabled",
    "loanActivityEnabled", "repaymentRemindersEnabled", "membershipFundChangesEnabled", "lotteryResultsEnabled")
private val preferencesOf = java.util.WeakHashMap<StubServer, MutableMap<Pair<Int, String>, Map<String, Boolean>>>()
/** Saved notification preferences by fund id and member phone. */
private val StubServer.preferences get() = preferencesOf.getOrPut(this) { mutableMapOf() }

/** The fund the call names, if the caller is its member, with the caller's key in it. */
private fun StubServer.memberFund(call: Call): Pair<Int, String> {
    val me = account(call["token"])
    val fund = funds[call["lotteryId"].toIntOrNull()]?.takeIf { it.status != "deleted" && me.phone in it.members }
        ?: throw Fail(404, "no fund")
    return fund.id to me.phone
}

fun StubServer.fundActionsRoutes() {
    val v4 = "Vamino/api/v4/lotteryFund"

    route("POST", "$v4/delete.php") { call ->
        val fund = adminFund(account(call["token"]), call["id"])
        fund.status = "deleted"
        ok("fund deleted")
    }

    route("POST", "$v4/notifications/preferences/get.php") { call ->
        val saved = preferences[memberFund(call)]
        ok("preferences", "preferences" to (saved ?: PREFERENCES.associateWith { true }), "hasCustomPreferences" to (saved != null))
    }

    route("POST", "$v4/notifications/preferences/update.php") { call ->
        val key = memberFund(call)
        preferences[key] = PREFERENCES.associateWith { call[it].toBooleanStrict() }
        ok("preferences saved", "preferences" to preferences[key], "hasCustomPreferences" to true)
    }
}
