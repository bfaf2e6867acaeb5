// Backend stand-in, subscription plans (familybank FamilyBankApi): buying a plan through the web
// gateway. Adding a subscription opens a payment under a new authority, unpaid; the gateway, which
// can't be had here, is the stub-only POST /stub/gateway/pay (authority), which only a test's own
// call makes; the payment result then lists the subscription bought and its services. The services
// usage lists every service with what the user's paid, unexpired subscriptions give less its uses
// (Account.serviceUse); useService takes one use, refused when none is left.
package stubs.server

private const val DAY = 86_400_000L

private class PlanOffer(val id: Int, val name: String, val days: Int, val services: List<Pair<String, Int>>)

private val limitsOf = java.util.WeakHashMap<StubServer, (Account, String) -> Int>()

/** Uses one of [account]'s [type] service if any is left; false when none is. */
fun StubServer.useService(account: Account, type: String): Boolean {
    if ((account.serviceUse[type] ?: 0) >= limitsOf.getValue(this)(account, type)) return false
    account.serviceUse.merge(type, 1, Int::plus)
    return true
}

private class Payment(val authority: String, val owner: Account, val plan: PlanOffer) {
    var paidAt: Long? = null
    var subscriptionId = 0
}

fun StubServer.plansRoutes() {
    val v3 = "Vamino/api/v3"
    val plans = listOf(
        PlanOffer(1, "Basic", 30, listOf("AI_CONTENT" to 20, "LUCKY_DRAW" to 1, "ADD_FUND" to 2, "CONSULTATION_CHAT" to 3,
            "CONSULTATION_CALL" to 1)),
        PlanOffer(2, "Premium", 90, listOf("AI_CONTENT" to 200, "LUCKY_DRAW" to 3, "CONTENT_PREMIUM" to 50)),
    )
    val payments = mutableMapOf<String, Payment>()
    fun limit(user: Account, type: String) = payments.values
        .filter { p -> p.owner === user && p.paidAt?.let { clock() < it + p.plan.days * DAY } == true }
        .sumOf { p -> p.plan.services.filter { it.first == type }.sumOf { it.second } }
    limitsOf[this] = ::limit

    route("POST", "$v3/plans/subscription/add/{plan_id}") { call ->
        val user = account(call.header("token"))
        val plan = plans.firstOrNull { "${it.id}" == call["plan_id"] } ?: throw Fail(404, "no such plan")
        val authority = "A" + newToken().take(35)
        payments[authority] = Payment(authority, user, plan)
        ok("pay to activate", "payUrl" to "${baseUrl}stub/gateway/pay?authority=$authority", "paymentAction" to "WEB")
    }
    route("POST", "stub/gateway/pay") { call ->
        val payment = payments[call["authority"]] ?: throw Fail(404, "no such payment")
        if (payment.paidAt == null) {
            payment.paidAt = clock()
            payment.subscriptionId = payments.values.count { it.paidAt != null }
        }
        ok("paid")
    }
    route("GET", "$v3/plans/payment/services") { call ->
        val user = account(call.header("token"))
        val payment = payments[call["authority"]]?.takeIf { it.owner === user } ?: return@route refused("no such payment")
        val paidAt = payment.paidAt ?: return@route refused("payment not completed")
        val plan = payment.plan
        val end = paidAt + plan.days * DAY
        ok("subscription active", "data" to mapOf(
            "authority" to payment.authority, "startDate" to paidAt, "endDate" to end, "planId" to plan.id,
            "planNameEn" to plan.name, "planNameFa" to plan.name, "planDescriptionEn" to "", "planDescriptionFa" to "",
            "refId" to paidAt, "subscriptionId" to payment.subscriptionId,
            "services" to plan.services.mapIndexed { i, (type, limit) ->
                mapOf("serviceId" to i + 1, "type" to type, "nameEn" to type, "nameFa" to type, "descriptionEn" to "",
                    "descriptionFa" to "", "isActive" to true, "planLimit" to limit, "totalLimit" to limit, "used" to 0,
                    "remaining" to limit, "dateLimit" to end, "stopTitleEn" to "", "stopTitleFa" to "")
            },
        ))
    }
    route("GET", "$v3/plans/services/usage") { call ->
        val user = account(call.header("token"))
        ok("services usage", "services" to plans.flatMap { p -> p.services.map { it.first } }.distinct().map { type ->
            val total = limit(user, type)
            val used = user.serviceUse[type] ?: 0
            mapOf("type" to type, "nameEn" to type, "nameFa" to type, "isActive" to true, "used" to used,
                "remaining" to (total - used).coerceAtLeast(0), "totalLimit" to total, "stopTitleEn" to null, "stopTitleFa" to null)
        })
    }
}
