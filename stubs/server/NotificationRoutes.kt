// Backend stand-in, notifications: each account's notifications (a welcome one from its sign-up on,
// one per announcement posted after that), paging, unread count, marking read, the new-notification
// check and background poll, announcements (notifications_data FamilyBankApi).
package stubs.server

private const val PAGE = 20
private const val INTERVAL_MINUTES = 15L

private class Note(
    val id: Long, val date: Long, val type: String, val titleEn: String, val titleFa: String,
    val descriptionEn: String, val descriptionFa: String, val route: String?, val sourceId: Long?,
) {
    var seenAt: Long? = null

    /** Order is by date, then id; with no id, only the date counts. */
    fun after(date: Long, id: Long?) = this.date > date || (this.date == date && id != null && this.id > id)
    fun before(date: Long, id: Long?) = this.date < date || (this.date == date && id != null && this.id < id)

    fun json() = mapOf(
        "id" to id, "isArchived" to false, "isRead" to (seenAt != null), "seenAt" to seenAt,
        "notification" to mapOf(
            "date" to date, "descriptionEn" to descriptionEn, "descriptionFa" to descriptionFa, "id" to id,
            "imageUrl" to null, "priority" to "normal", "route" to route, "sourceId" to sourceId,
            "aggregationKey" to "$type:${sourceId ?: id}", "aggregationCount" to 1, "lastAggregatedAt" to null,
            "titleEn" to titleEn, "titleFa" to titleFa, "topic" to type.lowercase(), "type" to type,
        ),
    )
}

private class Announcement(val id: Int, val date: Long, val titleEn: String, val titleFa: String,
    val descriptionEn: String, val descriptionFa: String, val actions: List<Map<String, String>>)

fun StubServer.notificationRoutes() {
    val v3 = "Vamino/api/v3"
    val notes = mutableMapOf<String, MutableList<Note>>() // by phone, newest first
    val announcements = mutableListOf<Announcement>()
    var lastId = 0L

    fun add(list: MutableList<Note>, date: Long, type: String, en: Pair<String, String>,
            fa: Pair<String, String>, route: String? = null, sourceId: Long? = null) {
        list += Note(++lastId, date, type, en.first, fa.first, en.second, fa.second, route, sourceId)
        list.sortWith(compareByDescending<Note> { it.date }.thenByDescending { it.id })
    }

    /** The account's notifications; the first look makes the welcome one, dated at its sign-up. */
    fun of(call: Call): MutableList<Note> {
        val account = account(call.header("token"))
        return notes.getOrPut(account.phone) {
            mutableListOf<Note>().also { list ->
                add(list, account.date, "Welcome", "Welcome, ${account.firstName}" to "Your account is ready.",
                    "خوش آمدید ${account.firstName}" to "حساب شما آماده است.")
                announcements.filter { it.date >= account.date }.forEach { a ->
                    add(list, a.date, "Announcement", a.titleEn to a.descriptionEn, a.titleFa to a.descriptionFa,
                        "app/v1/announcement/${a.id}", a.id.toLong())
                }
            }
        }
    }

    fun Call.long(name: String) = opt(name)?.toLong()

    route("GET", "$v3/notifications/") { call ->
        val list = of(call)
        val limit = call.opt("limit")?.toInt()?.coerceIn(1, 100) ?: PAGE
        val beforeTime = call.long("beforeTime")
        val sinceTime = call.long("sinceTime")
        val page = list.filter { n ->
            (beforeTime == null || n.before(beforeTime, call.long("beforeId"))) && (sinceTime == null || n.after(sinceTime, call.long("sinceId")))
        }
        ok("notifications", "items" to page.take(limit).map { it.json() }, "hasMore" to (page.size > limit))
    }

    route("GET", "$v3/notifications/check") { call ->
        val list = of(call)
        val lastSeenAt = call["lastSeenAt"].toLong()
        ok("checked", "hasNew" to list.any { it.after(lastSeenAt, call.long("lastSeenId")) },
            "latestDate" to list.firstOrNull()?.date, "unreadCount" to list.count { it.seenAt == null },
            "intervalMinutes" to INTERVAL_MINUTES, "pushPolicy" to "POLLING")
    }

    route("GET", "$v3/notifications/unread-count") { call ->
        ok("unread count", "unreadCount" to of(call).count { it.seenAt == null })
    }

    route("POST", "$v3/notifications/{id}/read") { call ->
        val note = of(call).find { it.id == call["id"].toLong() } ?: throw Fail(404, "no such notification")
        if (note.seenAt == null) note.seenAt = clock()
        ok("marked read", "item" to note.json())
    }

    route("POST", "$v3/notifications/read") { call ->
        val route = call["notification_route"]
        val marked = of(call).filter { it.seenAt == null && it.route == route }.onEach { it.seenAt = clock() }
        ok("marked read", "markedIds" to marked.map { it.id })
    }

    route("POST", "$v3/notifications/read-all") { call ->
        of(call).filter { it.seenAt == null }.forEach { it.seenAt = clock() }
        ok("all marked read")
    }

    route("GET", "$v3/notifications/pooling/{last_seen_at}") { call ->
        val list = of(call)
        val since = call["last_seen_at"].toLong()
        ok("new notifications", "items" to list.filter { it.date > since }.map { it.json() },
            "lastNotificationDate" to list.firstOrNull()?.date, "pushPolicy" to "POLLING",
            "refreshTime" to INTERVAL_MINUTES * 60, "intervalMinutes" to INTERVAL_MINUTES)
    }

    route("GET", "$v3/announcements/{announcement_id}") { call ->
        account(call.header("token"))
        val a = announcements.find { it.id == call["announcement_id"].toInt() } ?: throw Fail(404, "no such announcement")
        ok("announcement", "announcement" to mapOf("id" to a.id, "date" to (a.date / 1000).toInt(),
            "titleEn" to a.titleEn, "titleFa" to a.titleFa, "descriptionEn" to a.descriptionEn,
            "descriptionFa" to a.descriptionFa, "imageUrl" to null, "isActive" to true, "status" to "1", "actions" to a.actions))
    }

    /**
     * Stub-only: posts an announcement, which reaches every account as a notification; with
     * actionTitleEn, actionType and actionValue (the route it opens) it has one action.
     */
    route("POST", "stub/announcements") { call ->
        val action = call.opt("actionTitleEn")?.let { title ->
            mapOf("style" to "primary", "titleEn" to title, "titleFa" to title, "type" to call["actionType"], "value" to call["actionValue"])
        }
        val a = Announcement(announcements.size + 1, clock(), call["titleEn"], call.opt("titleFa") ?: call["titleEn"],
            call["descriptionEn"], call.opt("descriptionFa") ?: call["descriptionEn"], listOfNotNull(action))
        announcements += a
        notes.values.forEach { list ->
            add(list, a.date, "Announcement", a.titleEn to a.descriptionEn, a.titleFa to a.descriptionFa,
                "app/v1/announcement/${a.id}", a.id.toLong())
        }
        ok("announcement posted", "id" to a.id)
    }
}
