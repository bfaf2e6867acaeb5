// Backend stand-in, subscription plans (familybank FamilyBankApi): the plans on offer, each marked
// active while the user holds a paid, unexpired subscription of it; buying a plan through the web
// gateway or an app market. Adding a subscription opens a payment, unpaid: through the market when
// the app says the market's billing is available (bazaar/myket), else under a new web authority.
// The gateway and the market's purchase, which can't be had here, are the stub-only
// POST /stub/gateway/pay (authority) and POST /stub/market/pay (paymentId, answering the purchase
// token), which only a test's own call makes; market verify checks that token and activates the
// payment. The payment result lists the subscription bought and its services. The services usage
// lists every service with what the user's paid, unexpired subscriptions give less its uses
// (Account.serviceUse); useService takes one use, refused when none is left.
package stubs.server

private const val DAY = 86_400_000L

private class PlanOffer(val id: Int, val name: String, val nameFa: String, val days: Int, val services: List<Pair<String, Int>>)

private val limitsOf = java.util.WeakHashMap<StubServer, (Account, String) -> Int>()

/** Uses one of [account]'s [type] service if any is left; false when none is. */
fun StubServer.useService(account: Account, type: String): Boolean {
    if ((account.serviceUse[type] ?: 0) >= limitsOf.getValue(this)(account, type)) return false
    account.serviceUse.merge(type, 1, Int::plus)
    return true
}

private class Payment(val authority: String, val owner: Account, val plan: PlanOffer, val market: String? = null) {
    var paidAt: Long? = null
    var subscriptionId = 0
    var purchaseToken: String? = null
}

private fun subscription(payment: Payment, paidAt: Long): Map<String, Any?> {
    val plan = payment.plan
    val end = paidAt + plan.days * DAY
    return mapOf(
        "authority" to payment.authority, "startDate" to paidAt, "endDate" to end, "planId" to plan.id,
        "planNameEn" to plan.name, "planNameFa" to plan.nameFa, "planDescriptionEn" to "", "planDescriptionFa" to "",
        "refId" to paidAt, "subscriptionId" to payment.subscriptionId,
        "services" to plan.services.mapIndexed { i, (type, limit) ->
            mapOf("serviceId" to i + 1, "type" to type, "nameEn" to type, "nameFa" to type, "descriptionEn" to "",
                "descriptionFa" to "", "isActive" to true, "planLimit" to limit, "totalLimit" to limit, "used" to 0,
                "remaining" to limit, "dateLimit" to end, "stopTitleEn" to "", "stopTitleFa" to "")
        },
    )
}

fun StubServer.plansRoutes() {
    val v3 = "Vamino/api/v3"
    val plans = listOf(
        PlanOffer(1, "Basic", "پایه", 30, listOf("AI_CONTENT" to 20, "LUCKY_DRAW" to 1, "ADD_FUND" to 2, "CONSULTATION_CHAT" to 3,
            "CONSULTATION_CALL" to 1)),
        PlanOffer(2, "Premium", "ویژه", 90, listOf("AI_CONTENT" to 200, "LUCKY_DRAW" to 3, "CONTENT_PREMIUM" to 50,
            "CONTENT_LIMITED" to 100)),
    )
    val payments = mutableMapOf<String, Payment>()
    fun Payment.activeAt(t: Long) = paidAt?.let { t < it + plan.days * DAY } == true
    fun Payment.pay() {
        if (paidAt == null) {
            paidAt = clock()
            subscriptionId = payments.values.count { it.paidAt != null }
        }
    }
    fun limit(user: Account, type: String) = payments.values.filter { p -> p.owner === user && p.activeAt(clock()) }
        .sumOf { p -> p.plan.services.filter { it.first == type }.sumOf { it.second } }
    limitsOf[this] = ::limit

    route("GET", "$v3/plans/get") { call ->
        val user = account(call.header("token"))
        val t = clock()
        ok("plans", "plans" to plans.map { plan ->
            val held = payments.values.filter { it.owner === user && it.plan === plan && it.activeAt(t) }.maxByOrNull { it.paidAt!! }
            mapOf("id" to plan.id, "nameEn" to plan.name, "nameFa" to plan.nameFa, "descriptionEn" to "", "descriptionFa" to "",
                "billingPeriod" to plan.days, "discountEndAt" to 0, "isFree" to false, "price" to plan.id * 100_000.0,
                "priceDiscount" to 0.0, "section" to "", "isActive" to (held != null), "subscriptionId" to held?.subscriptionId,
                "endDate" to held?.let { it.paidAt!! + plan.days * DAY },
                "services" to plan.services.mapIndexed { i, (type, limit) ->
                    mapOf("id" to i + 1, "type" to type, "nameEn" to type, "nameFa" to type, "countLimit" to limit,
                        "dateLimit" to plan.days, "used" to 0, "remaining" to limit)
                })
        })
    }
    route("POST", "$v3/plans/subscription/add/{plan_id}") { call ->
        val user = account(call.header("token"))
        val plan = plans.firstOrNull { "${it.id}" == call["plan_id"] } ?: throw Fail(404, "no such plan")
        val market = call.opt("appMarket")?.takeIf { it in setOf("bazaar", "myket") && call.opt("marketBillingAvailable") == "true" }
        val authority = (if (market != null) "M" else "A") + newToken().take(35)
        val payment = Payment(authority, user, plan, market)
        payments[authority] = payment
        if (market == null) return@route ok("pay to activate", "payUrl" to "${baseUrl}stub/gateway/pay?authority=$authority", "paymentAction" to "WEB")
        ok("pay in the market", "payUrl" to null, "paymentAction" to "MARKET", "paymentProvider" to market,
            "paymentId" to authority, "marketSku" to "plan_${plan.id}", "developerPayload" to authority, "subscriptionId" to 0)
    }
    route("POST", "stub/gateway/pay") { call ->
        val payment = payments[call["authority"]]?.takeIf { it.market == null } ?: throw Fail(404, "no such payment")
        payment.pay()
        ok("paid")
    }
    route("POST", "stub/market/pay") { call ->
        val payment = payments[call["paymentId"]]?.takeIf { it.market != null } ?: throw Fail(404, "no such payment")
        payment.purchaseToken = payment.purchaseToken ?: newToken()
        ok("paid in the market", "purchaseToken" to payment.purchaseToken)
    }
    route("POST", "$v3/plans/subscription/market/verify") { call ->
        val user = account(call.header("token"))
        val payment = payments[call["paymentId"]]?.takeIf { it.owner === user && it.market == call["paymentProvider"] }
            ?: return@route refused("no such payment")
        if (payment.purchaseToken == null || payment.purchaseToken != call["purchaseToken"] || call["marketSku"] != "plan_${payment.plan.id}")
            return@route refused("purchase not verified", "verified" to false, "paymentId" to payment.authority)
        payment.pay()
        ok("subscription active", "verified" to true, "activationStatus" to "ACTIVE", "shouldShowSuccess" to true,
            "shouldConsumePurchase" to true, "paymentId" to payment.authority, "subscriptionId" to payment.subscriptionId,
            "data" to subscription(payment, payment.paidAt!!))
    }
    route("GET", "$v3/plans/payment/services") { call ->
        val user = account(call.header("token"))
        val payment = payments[call["authority"]]?.takeIf { it.owner === user } ?: return@route refused("no such payment")
        val paidAt = payment.paidAt ?: return@route refused("payment not completed")
        ok("subscription active", "data" to subscription(payment, paidAt))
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
