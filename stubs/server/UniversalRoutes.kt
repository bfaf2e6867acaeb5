// Backend stand-in, home feed (universal_data FamilyBankApi): the home layout built from an in-memory
// catalog of categories, contents, slides and sections; categories by type and tag, contents of a
// category by page, one content's details (a premium one only with a paid premium-content service), and
// the loan request (check, then add once per account).
package stubs.server

import java.util.WeakHashMap

private const val PAGE_SIZE = 5
private const val ROW_SIZE = 6 // contents in a home row

class HomeCategory(val id: Int, val type: String, val nameEn: String, val nameFa: String, val tags: String) {
    fun json(date: Long) = mapOf("date" to "$date", "id" to "$id", "type" to type, "imageUrl" to "category_$id.png",
        "nameEn" to nameEn, "nameFa" to nameFa, "parentId" to "0", "showOnMainScreen" to "1", "tags" to tags, "status" to "1")
}

class HomeContent(val id: Int, val providerId: Int, val usageIds: List<Int>, val titleEn: String, val titleFa: String,
    val freemium: Boolean, val limited: Boolean, val date: Long) {
    fun json() = mapOf("labelEn" to if (freemium) "free" else "", "labelFa" to if (freemium) "رایگان" else "",
        "accessoryId" to "0", "providerId" to "$providerId", "usageId" to usageIds.joinToString(","), "date" to "$date",
        "descriptionEn" to "$titleEn, in full", "descriptionFa" to "$titleFa، کامل", "freemium" to if (freemium) "1" else "0",
        "id" to "$id", "limited" to if (limited) "1" else "0", "status" to "1", "titleEn" to titleEn, "titleFa" to titleFa,
        "slid" to emptyList<Any>())
}

/** A home section: [type] as the app's SectionType values, [parentIds] the banners or rows it shows. */
class HomeSection(val id: Int, val type: String, val order: Int, val titleEn: String, val titleFa: String,
    val filter: String = "", val parentIds: List<Int> = emptyList())

class HomeSlide(val id: Int, val type: String, val nameEn: String, val nameFa: String, val source: String)

/** A home row: the newest contents of one category. */
class HomeRow(val id: Int, val categoryId: Int, val titleEn: String, val titleFa: String)

class UniversalStore(val date: Long) {
    val categories = listOf(
        HomeCategory(1, "provider", "Savings fund", "صندوق پس‌انداز", "main"),
        HomeCategory(2, "provider", "Family fund", "صندوق خانوادگی", "main"),
        HomeCategory(3, "provider", "Charity fund", "صندوق خیریه", "other"),
        HomeCategory(4, "usage", "Housing", "مسکن", "main"),
        HomeCategory(5, "usage", "Education", "آموزش", "main"),
        HomeCategory(6, "usage", "Marriage", "ازدواج", "main"),
        HomeCategory(7, "usage", "Business", "کسب‌وکار", "main"),
        HomeCategory(8, "usage", "Travel", "سفر", "main"),
        HomeCategory(9, "usage", "Health", "سلامت", "main"),
        HomeCategory(10, "usage", "Car", "خودرو", "main"),
        HomeCategory(11, "usage", "Repairs", "تعمیرات", "main"),
        HomeCategory(12, "provider", "Student fund", "صندوق دانشجویی", "main"),
        HomeCategory(13, "provider", "Neighbours fund", "صندوق همسایگان", "main"),
        HomeCategory(14, "provider", "Workplace fund", "صندوق همکاران", "main"),
    )
    val contents = (1..24).map { i ->
        HomeContent(i, 1 + i % 3, listOf(4 + i % 3), "Guide $i", "راهنما $i", freemium = i % 4 == 0, limited = i % 4 == 1,
            date = date - i * 3_600_000L)
    }
    val slides = listOf(
        HomeSlide(1, "image", "Welcome", "خوش آمدید", "welcome.png"),
        HomeSlide(2, "web", "How funds work", "صندوق‌ها چگونه کار می‌کنند", "https://example.org/funds"),
        HomeSlide(3, "scroll", "Latest guides", "تازه‌ترین راهنماها", "3"),
        HomeSlide(4, "image", "Loans in brief", "وام در یک نگاه", "loans.png"),
    )
    val rows = listOf(HomeRow(1, 1, "Savings fund guides", "راهنماهای صندوق پس‌انداز"), HomeRow(2, 4, "Housing guides", "راهنماهای مسکن"))
    val sections = listOf(
        HomeSection(1, "slider", 1, "", ""),
        HomeSection(2, "providers", 2, "Funds", "صندوق‌ها", filter = "main"),
        HomeSection(3, "banner", 3, "News", "اخبار", parentIds = listOf(4)),
        HomeSection(4, "scrollable", 4, "Guides", "راهنماها", parentIds = listOf(1, 2)),
        HomeSection(5, "usage", 5, "Uses", "کاربردها", filter = "main"),
        HomeSection(6, "spacer", 6, "", ""),
        HomeSection(7, "accessories", 7, "", ""),
    )
    /** Account id to the loan request it filed (first and last name). */
    val loanRequests = mutableMapOf<Int, Pair<String, String>>()

    /** The contents of a category: a provider's own, or those a usage applies to; newest first. */
    fun contentsOf(categoryId: Int) = contents.filter { it.providerId == categoryId || categoryId in it.usageIds }
        .sortedByDescending { it.date }

    fun slideJson(s: HomeSlide) = mapOf("date" to "$date", "descriptionEn" to "", "descriptionFa" to "", "id" to "${s.id}",
        "imageUrl" to "slide_${s.id}.png", "isActive" to "1", "nameEn" to s.nameEn, "nameFa" to s.nameFa, "parentId" to "0",
        "source" to s.source, "status" to "1", "type" to s.type)
}

private val stores = WeakHashMap<StubServer, UniversalStore>()
val StubServer.universal: UniversalStore get() = stores.getOrPut(this) { UniversalStore(clock()) }

fun StubServer.universalRoutes() {
    val v4 = "Example/api/v4/home"

    route("POST", "$v4/get.php") { call ->
        account(call["token"])
        val u = universal
        val (sliderSlides, bannerSlides) = u.slides.partition { s -> u.sections.none { it.type == "banner" && s.id in it.parentIds } }
        ok("home", "accessories" to emptyList<Any>(),
            "banners" to bannerSlides.map(u::slideJson),
            "providers" to u.categories.filter { it.type == "provider" }.map { it.json(u.date) },
            "usages" to u.categories.filter { it.type == "usage" }.map { it.json(u.date) },
            "scrollables" to u.rows.map { r ->
                mapOf("categoryId" to "${r.categoryId}", "contents" to u.contentsOf(r.categoryId).take(ROW_SIZE).map { it.json() },
                    "date" to "${u.date}", "filter" to "", "shape" to "horizontal", "id" to "${r.id}", "status" to "1",
                    "titleEn" to r.titleEn, "titleFa" to r.titleFa)
            },
            "slider" to listOf(mapOf("data" to sliderSlides.map(u::slideJson), "date" to "${u.date}", "id" to "1",
                "isActive" to "1", "nameEn" to "Slider", "nameFa" to "اسلایدر", "status" to "1", "showDescription" to "1")),
            "homeSections" to u.sections.sortedBy { it.order }.map { s ->
                mapOf("date" to "${u.date}", "id" to "${s.id}", "order" to "${s.order}", "filter" to s.filter, "shape" to "",
                    "parentId" to s.parentIds.joinToString(";"), "status" to "1", "titleEn" to s.titleEn, "titleFa" to s.titleFa,
                    "type" to s.type)
            })
    }
    route("POST", "$v4/categories/get.php") { call ->
        account(call["token"])
        val type = call["type"]
        val filter = call.opt("filter").orEmpty()
        ok("categories", "categories" to universal.categories.filter { it.type == type && it.tags.contains(filter) }
            .map { it.json(universal.date) })
    }
    route("POST", "$v4/contents/get.php") { call ->
        account(call["token"])
        val id = call["id"].toInt()
        val page = call["page"].toInt()
        if (page < 1) return@route refused("page starts at 1")
        val category = universal.categories.find { it.id == id } ?: return@route refused("no category $id")
        // type: the content kind (freemium, limited or premium); "" or a home section's tag (the app sends the
        // section's filter) is no filter
        val kinds = mapOf<String, (HomeContent) -> Boolean>("freemium" to { it.freemium }, "limited" to { it.limited },
            "premium" to { !it.freemium && !it.limited })
        val type = call.opt("type").orEmpty()
        val all = universal.contentsOf(id).filter { kinds[type]?.invoke(it) ?: true }
        ok("contents", "category" to category.json(universal.date),
            "contents" to all.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map { it.json() })
    }
    route("POST", "$v4/contents/getDetails.php") { call ->
        val a = account(call["token"])
        val content = universal.contents.find { "${it.id}" == call["id"] } ?: return@route refused("no content ${call["id"]}")
        // a premium content only to a user whose paid subscription holds the premium-content service
        if (!content.freemium && !content.limited && !useService(a, "CONTENT_PREMIUM"))
            return@route refused("a subscription is needed for this content")
        ok("content", "content" to content.json())
    }
    route("POST", "$v4/loanRequest/check.php") { call ->
        val a = account(call["token"])
        ok("loan request check", "canRequest" to (a.id !in universal.loanRequests))
    }
    route("POST", "$v4/loanRequest/add.php") { call ->
        val a = account(call["token"])
        val first = call["firstName"].trim()
        val last = call["lastName"].trim()
        if (first.isEmpty() || last.isEmpty()) return@route refused("first and last name are needed")
        if (a.id in universal.loanRequests) return@route refused("a loan request is already filed")
        universal.loanRequests[a.id] = first to last
        ok("loan request filed")
    }
}

class StubComment(val id: Int, val contentId: Int, val parentId: Int?, val accountId: Int, val text: String, val date: Long)

/** Comments of the contents and the reactions on contents and comments: one per account and target. */
class CommentStore {
    val comments = mutableListOf<StubComment>()
    /** (account, target type, target id) to "Like" or "Dislike". */
    val reactions = mutableMapOf<Triple<Int, String, Int>, String>()
    fun count(type: String, id: Int, value: String) = reactions.count { (k, v) -> k.second == type && k.third == id && v == value }
}

private const val COMMENT_PAGE = 10
private const val MAX_COMMENTS = 100
private const val MAX_COMMENTS_PER_USER = 5
private val commentStores = WeakHashMap<StubServer, CommentStore>()
val StubServer.comments: CommentStore get() = commentStores.getOrPut(this) { CommentStore() }

fun StubServer.commentRoutes() {
    val v3 = "Example/api/v3"
    fun commentJson(c: StubComment, a: Account): Map<String, Any?> {
        val author = accounts.values.first { it.id == c.accountId }
        return mapOf("contentId" to c.contentId, "date" to c.date, "id" to c.id, "is_mine" to (c.accountId == a.id),
            "likes" to comments.count("Comment", c.id, "Like"), "dislikes" to comments.count("Comment", c.id, "Dislike"),
            "my_reaction" to comments.reactions[Triple(a.id, "Comment", c.id)], "parentId" to c.parentId,
            "reply_count" to comments.comments.count { it.parentId == c.id }, "status" to "Approved", "text" to c.text,
            "user" to mapOf("firstName" to author.firstName, "id" to author.id, "lastName" to author.lastName, "phone" to null))
    }
    fun content(id: Int) = universal.contents.find { it.id == id } ?: throw Fail(404, "no content $id")

    route("GET", "$v3/comments/{content_id}") { call ->
        val a = account(call.header("token"))
        val id = call["content_id"].toInt()
        content(id)
        val offset = call.opt("offset")?.toInt() ?: 0
        val top = comments.comments.filter { it.contentId == id && it.parentId == null }.sortedByDescending { it.id }
        val all = comments.comments.count { it.contentId == id }
        val mine = comments.comments.count { it.contentId == id && it.accountId == a.id }
        ok("comments", "canComment" to (mine < MAX_COMMENTS_PER_USER && all < MAX_COMMENTS), "currentComments" to all,
            "hasMore" to (offset + COMMENT_PAGE < top.size), "maxComments" to MAX_COMMENTS,
            "maxCommentsPerUser" to MAX_COMMENTS_PER_USER, "userCommentsCount" to mine,
            "items" to top.drop(offset).take(COMMENT_PAGE).map { commentJson(it, a) })
    }
    route("GET", "$v3/comments/{comment_id}/replies") { call ->
        val a = account(call.header("token"))
        val id = call["comment_id"].toInt()
        val offset = call.opt("offset")?.toInt() ?: 0
        val replies = comments.comments.filter { it.parentId == id }
        ok("replies", "hasMore" to (offset + COMMENT_PAGE < replies.size),
            "items" to replies.drop(offset).take(COMMENT_PAGE).map { commentJson(it, a) })
    }
    route("GET", "$v3/content/comment/{comment_id}") { call ->
        val a = account(call.header("token"))
        val c = comments.comments.find { "${it.id}" == call["comment_id"] } ?: return@route refused("no such comment")
        ok("comment", "content" to content(c.contentId).json(), "comment" to commentJson(c, a),
            "replies" to comments.comments.filter { it.parentId == c.id }.map { commentJson(it, a) },
            "user_comments_count" to comments.comments.count { it.contentId == c.contentId && it.accountId == a.id },
            "max_comments_per_user" to MAX_COMMENTS_PER_USER)
    }
    // a comment or a reply; false status: the content's or the user's limit is reached (the app shows the limit)
    route("POST", "$v3/comments/") { call ->
        val a = account(call.header("token"))
        val contentId = call["contentId"].toInt()
        content(contentId)
        val text = call["text"].trim()
        if (text.isEmpty()) throw Fail(400, "the comment is empty")
        val parentId = call.opt("parentId")?.toInt()
        if (parentId != null && comments.comments.none { it.id == parentId && it.contentId == contentId })
            throw Fail(404, "no comment $parentId on this content")
        val all = comments.comments.filter { it.contentId == contentId }
        if (all.size >= MAX_COMMENTS || all.count { it.accountId == a.id } >= MAX_COMMENTS_PER_USER)
            return@route refused("comment limit reached")
        val c = StubComment((comments.comments.maxOfOrNull { it.id } ?: 0) + 1, contentId, parentId, a.id, text, clock())
        comments.comments += c
        ok("comment added", "comment" to commentJson(c, a))
    }
    // one reaction per account and target: the same type again takes it back, the other type replaces it
    route("POST", "$v3/reactions/") { call ->
        val a = account(call.header("token"))
        val type = call["target_type"]
        val id = call["target_id"].toInt()
        when (type) {
            "Content" -> content(id)
            "Comment" -> comments.comments.find { it.id == id } ?: throw Fail(404, "no comment $id")
            else -> throw Fail(400, "unknown target type $type")
        }
        val value = call["type"].takeIf { it == "Like" || it == "Dislike" } ?: throw Fail(400, "unknown reaction")
        val key = Triple(a.id, type, id)
        if (comments.reactions[key] == value) comments.reactions.remove(key) else comments.reactions[key] = value
        ok("reaction saved")
    }
    route("GET", "$v3/reactions/summary") { call ->
        val a = account(call.header("token"))
        val type = call["target_type"]
        val id = call["target_id"].toInt()
        ok("reactions", "item" to mapOf("likes" to comments.count(type, id, "Like"), "dislikes" to comments.count(type, id, "Dislike"),
            "my_reaction" to comments.reactions[Triple(a.id, type, id)]))
    }
}
