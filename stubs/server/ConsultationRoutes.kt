// Backend stand-in, consultations (consultation_data FamilyBankApi): the consultants' bookable call
// times, each user's consultation requests (a call books one free call time) and each request's
// chat. A request uses one of its type's service (CONSULTATION_CALL or CONSULTATION_CHAT).
package stubs.server

private class Consultant(val id: Int, val name: String)

private class CallSlot(val id: Int, val consultant: Consultant, val weekDay: String, val fromHour: Int, val toHour: Int) {
    var bookedBy: Int? = null
}

private class ConsultationChatMessage(val id: Int, val date: Long, val text: String, val senderType: String)

private class ConsultationRequest(
    val id: Int, val owner: Account, val category: String, val type: String, val description: String,
    val date: Long, val slot: CallSlot?,
) {
    val status = "Pending"
    val messages = mutableListOf<ConsultationChatMessage>()
}

fun StubServer.consultationRoutes() {
    val v3 = "Vamino/api/v3/consultation"
    val consultant = Consultant(1, "Consultant")
    val slots = listOf("Saturday" to 9, "Saturday" to 11, "Monday" to 14).mapIndexed { i, (day, hour) ->
        CallSlot(i + 1, consultant, day, hour, hour + 1)
    }
    val requests = mutableListOf<ConsultationRequest>()
    var messageIds = 0

    fun consultantJson(c: Consultant) = mapOf("descriptionEn" to "", "descriptionFa" to "", "id" to c.id,
        "nameEn" to c.name, "nameFa" to c.name, "imageUrl" to null, "status" to "Active")
    fun slotJson(s: CallSlot) = mapOf("consultant" to consultantJson(s.consultant), "date" to clock() / 1000,
        "fromHour" to s.fromHour, "id" to s.id, "status" to if (s.bookedBy == null) "Free" else "Booked",
        "targetDate" to clock() / 1000, "toHour" to s.toHour, "weekDay" to s.weekDay)
    fun requestJson(r: ConsultationRequest) = mapOf("callTime" to r.slot?.let(::slotJson), "consultant" to null,
        "category" to r.category, "closedAt" to null, "date" to r.date, "description" to r.description, "id" to r.id,
        "status" to r.status, "type" to r.type)
    fun ownRequest(call: Call): ConsultationRequest {
        val user = account(call.header("token"))
        return requests.firstOrNull { "${it.id}" == call["id"] && it.owner === user } ?: throw Fail(404, "no such request")
    }

    route("GET", "$v3/call-times") { call ->
        account(call.header("token"))
        ok("call times", "items" to slots.filter { it.bookedBy == null }.map(::slotJson))
    }
    route("GET", "$v3/requests") { call ->
        val user = account(call.header("token"))
        ok("requests", "items" to requests.filter { it.owner === user }.reversed().map(::requestJson))
    }
    route("POST", "$v3/requests") { call ->
        val user = account(call.header("token"))
        val type = call["type"]
        val service = when (type) { "Call" -> "CONSULTATION_CALL"; "Text" -> "CONSULTATION_CHAT"; else -> throw Fail(400, "bad type $type") }
        val slot = if (type == "Call") {
            slots.firstOrNull { "${it.id}" == call.opt("callTimeId") && it.bookedBy == null } ?: return@route refused("call time is not free")
        } else null
        slot?.bookedBy = user.id
        user.serviceUse.merge(service, 1, Int::plus)
        val request = ConsultationRequest(requests.size + 1, user, call["category"], type, call.opt("description").orEmpty(), clock() / 1000, slot)
        requests += request
        ok("request added", "request" to requestJson(request) - "callTime" - "consultant" + ("closedAt" to 0))
    }
    route("GET", "$v3/requests/{id}/messages") { call ->
        val request = ownRequest(call)
        ok("messages", "messages" to request.messages.reversed().map {
            mapOf("date" to it.date, "id" to it.id, "message" to it.text, "senderType" to it.senderType)
        })
    }
    route("POST", "$v3/requests/{id}/messages") { call ->
        val request = ownRequest(call)
        val text = call["message"].trim()
        if (text.isEmpty()) return@route refused("message is empty")
        val message = ConsultationChatMessage(++messageIds, clock() / 1000, text, "User")
        request.messages += message
        ok("message sent", "messageData" to mapOf("date" to message.date, "id" to message.id, "message" to text, "senderType" to "User"))
    }
}
