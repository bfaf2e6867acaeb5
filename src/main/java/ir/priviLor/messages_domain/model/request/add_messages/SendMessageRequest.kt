/*
 * Bundles a message's title, text and destination user with a lottery id and a token.
 */
package ir.privilor.messages_domain.model.request.add_messages

data class SendMessageRequest(
    val description: String,
    val destinationUser: String,
    val lotteryId: String,
    val title: String,
    val token: String
)
