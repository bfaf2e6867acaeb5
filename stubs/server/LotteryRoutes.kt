// Backend stand-in, lottery funds (lottety_fund_data FamilyBankApi): funds with their members,
// created by add.php, the list of the funds a user belongs to, members added by phone.
package stubs.server

private val CURRENCIES = setOf("IRT", "USD")
private val ROLES = setOf("admin", "member")

class FundMember(val account: Account, var role: String, val date: Long) {
    /** Paid-in share less withdrawals, and the loan still to repay, in atomic units. */
    var share = 0L
    var loan = 0L
}

class Fund(val id: Int, val name: String, val description: String, val valuePerShare: Long, val lotteryCount: Int,
           val lotteryTime: String, val managerShare: Int, val currency: String, val date: Long,
           val showPhone: String, val canMessage: String) {
    var status = "active"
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
        when {
            name.isEmpty() -> return@route refused("fund name is needed", "errorCode" to "INVALID_FUND_NAME")
            value <= 0 -> return@route refused("value per share must be positive", "errorCode" to "INVALID_VALUE_PER_SHARE")
            count <= 0 -> return@route refused("lottery count must be positive", "errorCode" to "INVALID_LOTTERY_COUNT")
            currency !in CURRENCIES -> return@route refused("unknown currency $currency", "errorCode" to "INVALID_CURRENCY")
        }
        val fund = Fund(funds.size + 1, name, call.opt("description").orEmpty(), value, count, call.opt("lotteryTime").orEmpty(),
            call.opt("managerShare")?.toIntOrNull() ?: 0, currency, clock(), call.opt("showPhoneToMembers") ?: "1",
            call.opt("memberCanSendMessage") ?: "1")
        fund.members[account.phone] = FundMember(account, "admin", clock())
        funds[fund.id] = fund
        ok("fund created", "id" to "${fund.id}")
    }

    /** An existing account joins; addMember.php first signs the phone up with the given names. */
    fun addMember(call: Call, create: Boolean): Map<String, Any?> {
        val fund = adminFund(account(call["token"]), call["lotteryId"])
        val phone = call["phone"]
        val role = call.opt("roleInLottery") ?: "member"
        if (role !in ROLES) return refused("unknown role $role")
        if (phone in fund.members) return refused("already a member", "errorCode" to "USER_ALREADY_MEMBER")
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
}
