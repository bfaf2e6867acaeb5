// Backend stand-in, lucky draws (lucky_draw_data FamilyBankApi): three draws whose registration and
// draw times are set from the server clock at start (one drawn, one open, one to come). Joining
// adds one entry per user while registration is open and seats remain; at the draw time up to
// three entries are drawn at random as the winners.
package stubs.server

private const val HOUR = 3_600_000L
private val PRIZES = listOf(50_000_000L, 20_000_000L, 10_000_000L)

private class Draw(val id: Int, val title: String, val start: Long, val end: Long, val drawAt: Long, val max: Int) {
    val entries = mutableListOf<Account>()
    var winners: List<Account>? = null
}

fun StubServer.luckyDrawRoutes() {
    val v3 = "Vamino/api/v3"
    val now = clock()
    val draws = listOf(
        Draw(1, "Spring draw", now - 240 * HOUR, now - 72 * HOUR, now - 48 * HOUR, 50),
        Draw(2, "Summer draw", now - HOUR, now + 48 * HOUR, now + 72 * HOUR, 100),
        Draw(3, "Autumn draw", now + 120 * HOUR, now + 168 * HOUR, now + 192 * HOUR, 100),
    )

    fun Draw.winners(t: Long): List<Account> =
        if (t < drawAt) emptyList() else winners ?: entries.shuffled(random).take(PRIZES.size).also { winners = it }

    fun Draw.json(t: Long, user: Account) = mapOf(
        "id" to id, "date" to start, "titleEn" to title, "titleFa" to title, "descriptionEn" to "", "descriptionFa" to "",
        "termsEn" to "One entry per user.", "termsFa" to "One entry per user.",
        "registrationStartAt" to start, "registrationEndAt" to end, "drawAt" to drawAt,
        "maxParticipants" to max, "participantsCount" to entries.size, "isUserParticipated" to (user in entries),
        "status" to when { t >= drawAt -> "Drawn"; t in start until end -> "Open"; else -> "Closed" },
        "winners" to winners(t).mapIndexed { i, a ->
            val name = "${a.firstName} ${a.lastName}".trim()
            mapOf("id" to id * 10 + i + 1, "luckyDrawId" to id, "rank" to i + 1, "prizeMoney" to PRIZES[i],
                "userId" to a.id, "phone" to a.phone, "fullNameEn" to name, "fullNameFa" to name, "date" to drawAt,
                "descriptionEn" to "", "descriptionFa" to "", "status" to "Won")
        },
    )

    route("GET", "$v3/lucky-draws") { call ->
        val user = account(call.header("token"))
        val t = clock()
        val active = draws.filter { t < it.drawAt }.minByOrNull { it.drawAt }
        ok("lucky draws", "active" to active?.json(t, user), "list" to (draws - listOfNotNull(active)).map { it.json(t, user) })
    }
    route("POST", "$v3/lucky-draws/{id}/join") { call ->
        val user = account(call.header("token"))
        val draw = draws.firstOrNull { "${it.id}" == call["id"] } ?: throw Fail(404, "no such lucky draw")
        val t = clock()
        when {
            t < draw.start -> refused("registration has not started")
            t >= draw.end -> refused("registration is closed")
            user in draw.entries -> refused("already joined")
            draw.entries.size >= draw.max -> refused("the draw is full")
            else -> { draw.entries += user; user.serviceUse.merge("LUCKY_DRAW", 1, Int::plus); ok("joined") }
        }
    }
}
