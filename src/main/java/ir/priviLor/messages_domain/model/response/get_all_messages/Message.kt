/*
 * Holds one message record entirely as strings, including conversation, user and parent ids,
 * names, phone, date and status; no field is nullable or has a default.
 */
package ir.privilor.messages_domain.model.response.get_all_messages

data class Message(
    val conversationId: String,
    val description: String,
    val destinationLottery: String,
    val destinationUser: String,
    val firstName: String,
    val fundName: String,
    val lastName: String,
    val lotteryFundId: String,
    val messageDate: String,
    val phone: String,
    val status: String,
    val title: String,
    val userId: String,
    val messageParentId: String
)
