// Backend stand-in, AI section (ai_data FamilyBankApi). The AI models that answer questions are an
// outside service that can't be had here, so the answer itself is a plain stand-in made from the
// question (its length and longest words), not a model's answer; it names the catalog's contents whose
// titles share a word with the question (as the answer's sources). The rest works as the app expects:
// each model has one worker that takes its queue in order, a request waits for those ahead of it,
// is processed for the model's time on the server clock and then holds its answer; the user's
// requests are listed newest first, ten a page, older than a cursor id.
package stubs.server

private val SECONDS = mapOf("FAST_SEARCH" to 2, "THINKING" to 4, "DEEP_SEARCH" to 6) // processing time a model takes
private const val PAGE = 10

private class AiJob(val id: Int, val user: Account, val model: String, val prompt: String, val contentId: Int?, val queuedAt: Long) {
    var startedAt = 0L
    val readyAt get() = startedAt + SECONDS.getValue(model) * 1000L
}

fun StubServer.aiRoutes() {
    val v3 = "Vamino/api/v3"
    val jobs = mutableListOf<AiJob>()

    fun AiJob.answer() = prompt.split(Regex("\\W+")).filter { it.isNotEmpty() }.let { words ->
        "Stand-in answer ($model): your question has ${words.size} words; its longest are " +
            words.distinct().sortedByDescending { it.length }.take(3).joinToString(", ") + "."
    }

    // The catalog's contents whose titles share a word with the question, in the AI section's content shape.
    fun AiJob.sources() = prompt.lowercase().split(Regex("\\W+")).filter { it.isNotEmpty() }.toSet().let { words ->
        universal.contents.filter { c -> c.titleEn.lowercase().split(" ").any { it in words } }.map { c ->
            c.json() + mapOf("id" to c.id, "contentId" to c.id, "providerId" to c.providerId, "accessoryId" to 0,
                "usageId" to c.usageIds, "contentType" to "content")
        }
    }

    // The request at time t: the answer once ready, else its place in the queue or its progress.
    fun AiJob.json(t: Long): Map<String, Any?> {
        val ahead = jobs.count { it.model == model && it.id < id && t < it.readyAt }
        val ready = t >= readyAt
        val started = t >= startedAt
        val left = ((readyAt - t).coerceAtLeast(0) + 999) / 1000
        return mapOf("requestId" to id, "id" to id, "modelName" to model, "prompt" to prompt, "contentId" to contentId,
            "userId" to user.id, "createdAt" to queuedAt, "queuedAt" to queuedAt, "sourceType" to "AI",
            "answer" to if (ready) answer() else null, "sources" to if (ready) sources() else emptyList(),
            "startedAt" to if (started) startedAt else null, "updatedAt" to if (ready) readyAt else null,
            "queueName" to model, "queuePosition" to if (started) 0 else ahead + 1, "queueSizeAhead" to if (started) 0 else ahead,
            "activeQueueSize" to jobs.count { it.model == model && t < it.readyAt },
            "estimatedReadySeconds" to left, "estimatedReadyAt" to readyAt,
            "nextCheckSeconds" to if (ready) null else left.coerceIn(1, 5),
            "pollingMode" to if (left <= 5) "SOON" else "NORMAL",
            "progressPercent" to if (!started) 0 else (100 - left * 100 / SECONDS.getValue(model)).toInt().coerceIn(0, 100))
    }

    route("POST", "$v3/ai/requests") { call ->
        val user = account(call.header("token"))
        val model = call["modelName"]
        val prompt = call["prompt"].trim()
        if (model !in SECONDS) return@route refused("unknown model $model")
        if (prompt.isEmpty() || prompt.length > 2000) return@route refused("the question must be 1 to 2000 characters")
        val t = clock()
        val job = AiJob(jobs.size + 1, user, model, prompt, call.opt("contentId")?.toInt(), t)
        job.startedAt = maxOf(t, jobs.filter { it.model == model }.maxOfOrNull { it.readyAt } ?: t)
        jobs += job
        user.serviceUse.merge("AI_CONTENT", 1, Int::plus)
        ok("queued") + job.json(t)
    }
    route("GET", "$v3/ai/requests/{id}") { call ->
        val user = account(call.header("token"))
        val job = jobs.firstOrNull { "${it.id}" == call["id"] && it.user == user } ?: throw Fail(404, "no such request")
        ok("request") + job.json(clock())
    }
    route("GET", "$v3/ai/requests") { call ->
        val user = account(call.header("token"))
        val cursor = call.opt("cursorId")?.toInt() ?: Int.MAX_VALUE
        val contentId = call.opt("contentId")?.toInt()
        val t = clock()
        val page = jobs.filter { it.user == user && it.id < cursor && (contentId == null || it.contentId == contentId) }
            .sortedByDescending { it.id }.take(PAGE)
        ok("requests", "aiRequests" to page.map { job ->
            job.json(t) + ("status" to when { t >= job.readyAt -> "Completed"; t >= job.startedAt -> "Processing"; else -> "Queued" })
        })
    }
}
