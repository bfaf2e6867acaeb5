/*
 * Immutable value of three required strings: destination lottery id, destination phone and token.
 */
package ir.privilor.messages_domain.model.request.get_messages

data class GetMessagesRequest(
    val destinationLotteryId: String,
    val destinationPhone: String,
    val token: String,
)
