// Backend stand-in, messages (messages_data FamilyBankApi): one-to-one conversations by phone,
// the caller's conversations newest first with a date/id cursor, one conversation's messages (own
// ones "sent", the other user's "received"), and deleting a message or a conversation; a message
// sent to a fund (lotteryId) is the fund's group message, listed to its members by its details.
package stubs.server

class ChatMessage(val id: Int, val conversation: Conversation, val from: Account, val title: String,
                  val description: String, val date: Long)

class Conversation(val id: Int, val phones: Set<String>) {
    val messages = mutableListOf<ChatMessage>()
    /** Phones that deleted the conversation; a new message brings it back. */
    val hiddenFor = mutableSetOf<String>()
    /** Messages deleted so far, so that a new message's id is never one given before. */
    var removed = 0
}

class GroupMessage(val id: String, val fund: Fund, val from: Account, val description: String, val date: Long)

private val groupMessagesOf = java.util.WeakHashMap<StubServer, MutableList<GroupMessage>>()
val StubServer.groupMessages get() = groupMessagesOf.getOrPut(this) { mutableListOf() }
private var groupMessageIds = 0

/** A fund's group messages for [me], newest first, as its details list them. */
fun StubServer.groupMessagesJson(fund: Fund, me: Account) = groupMessages.filter { it.fund === fund }.reversed().map { m ->
    mapOf("id" to m.id, "date" to "${m.date / 1000}", "description" to m.description, "firstName" to m.from.firstName,
        "lastName" to m.from.lastName, "phone" to m.from.phone, "status" to if (m.from === me) "sent" else "received", "title" to "")
}

private val conversationsOf = java.util.WeakHashMap<StubServer, MutableList<Conversation>>()
val StubServer.conversations get() = conversationsOf.getOrPut(this) { mutableListOf() }

fun StubServer.messagesRoutes() {
    val v4 = "Vamino/api/v4/message"

    route("POST", "$v4/add.php") { call ->
        val from = account(call["token"])
        call.opt("lotteryId")?.takeIf { it != "-1" && it.isNotEmpty() }?.let { lotteryId ->
            val fund = funds[lotteryId.toIntOrNull()]?.takeIf { it.status != "deleted" } ?: throw Fail(404, "no fund")
            val member = fund.members[from.phone] ?: return@route refused("not a member", "errorCode" to "NO_FUND_MEMBERSHIP")
            if (fund.canMessage != "1" && member.role != "admin") return@route refused("members may not message this fund")
            val text = call["description"].trim()
            if (text.isEmpty()) return@route refused("message is empty")
            val message = GroupMessage("g${++groupMessageIds}", fund, from, text, clock()).also { groupMessages += it }
            return@route ok("message sent", "newMessage" to mapOf("conversationId" to "fund-${fund.id}", "date" to "${message.date / 1000}",
                "description" to text, "id" to message.id, "parentId" to "0", "status" to "sent", "title" to ""))
        }
        val to = accounts[call["destinationUser"]] ?: return@route refused("no user with this phone")
        val text = call["description"].trim()
        if (text.isEmpty()) return@route refused("message is empty")
        if (to.phone == from.phone) return@route refused("a message needs another user")
        val conversation = conversations.firstOrNull { it.phones == setOf(from.phone, to.phone) }
            ?: Conversation(conversations.size + 1, setOf(from.phone, to.phone)).also { conversations += it }
        val message = ChatMessage(conversations.sumOf { it.messages.size + it.removed } + 1, conversation, from,
            call.opt("title").orEmpty(), text, clock())
        conversation.messages += message
        conversation.hiddenFor.clear()
        ok("message sent", "newMessage" to mapOf("conversationId" to "${conversation.id}", "date" to "${message.date / 1000}",
            "description" to text, "id" to "${message.id}", "parentId" to "0", "status" to "sent", "title" to message.title))
    }

    route("POST", "$v4/getAll.php") { call ->
        val me = account(call["token"])
        val limit = call.opt("limit")?.toIntOrNull()?.coerceIn(1, 100) ?: 20
        val cursor = call.opt("cursorDate")?.toLongOrNull()?.let { it to (call.opt("cursorMessageId")?.toIntOrNull() ?: Int.MAX_VALUE) }
        // The latest message of each conversation, newest first; the cursor is the last row sent.
        val rows = conversations.filter { me.phone in it.phones && me.phone !in it.hiddenFor && it.messages.isNotEmpty() }
            .map { it.messages.last() }
            .sortedWith(compareByDescending<ChatMessage> { it.date / 1000 }.thenByDescending { it.id })
            .filter { m -> cursor == null || m.date / 1000 < cursor.first || (m.date / 1000 == cursor.first && m.id < cursor.second) }
        val page = rows.take(limit)
        ok("messages", "messages" to page.map { m ->
            val other = accounts.getValue(m.conversation.phones.first { it != me.phone })
            mapOf("conversationId" to "${m.conversation.id}", "description" to m.description, "destinationLottery" to "-1",
                "destinationUser" to other.phone, "firstName" to other.firstName, "fundName" to "", "lastName" to other.lastName,
                "lotteryFundId" to "", "messageDate" to "${m.date / 1000}", "phone" to other.phone,
                "status" to if (m.from.phone == me.phone) "sent" else "received", "title" to m.title, "userId" to "${other.id}",
                "messageParentId" to "0")
        }, "hasMore" to (rows.size > limit), "nextCursorDate" to page.lastOrNull()?.let { "${it.date / 1000}" },
            "nextCursorMessageId" to page.lastOrNull()?.let { "${it.id}" })
    }

    route("POST", "$v4/deleteConversation.php") { call ->
        val me = account(call["token"])
        val conversation = conversations.firstOrNull { "${it.id}" == call["id"] && me.phone in it.phones }
            ?: throw Fail(404, "no such conversation")
        conversation.hiddenFor += me.phone
        ok("conversation deleted")
    }

    route("POST", "$v4/get.php") { call ->
        val me = account(call["token"])
        val conversation = conversations.firstOrNull { it.phones == setOf(me.phone, call["destinationPhone"]) && me.phone !in it.hiddenFor }
        ok("messages", "messages" to conversation?.messages.orEmpty().reversed().map { m ->
            mapOf("conversationId" to "${conversation!!.id}", "date" to "${m.date / 1000}", "description" to m.description,
                "id" to "${m.id}", "parentId" to "0", "status" to if (m.from.phone == me.phone) "sent" else "received", "title" to m.title)
        }, "conversation" to conversation?.let { mapOf("id" to "${it.id}") })
    }

    route("POST", "$v4/delete.php") { call ->
        val me = account(call["token"])
        groupMessages.firstOrNull { it.id == call["id"] }?.let { m ->
            // The sender or the fund's admin deletes a group message.
            if (m.from !== me && m.fund.members[me.phone]?.role != "admin") return@route refused("not your message")
            groupMessages.remove(m)
            return@route ok("message deleted")
        }
        val conversation = conversations.firstOrNull { c -> me.phone in c.phones && c.messages.any { "${it.id}" == call["id"] } }
            ?: throw Fail(404, "no such message")
        conversation.messages.removeAll { "${it.id}" == call["id"] }
        conversation.removed++
        ok("message deleted")
    }
}
