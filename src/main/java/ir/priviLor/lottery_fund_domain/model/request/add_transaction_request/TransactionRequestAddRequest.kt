/*
 * Holds the image, lottery and parent ids, price, type and token for adding a transaction request.
 */
package ir.privilor.lottery_fund_domain.model.request.add_transaction_request

data class TransactionRequestAddRequest(
    val image: String,
    val lotteryId: String,
    val parentId: String,
    val price: String,
    val token: String,
    val type: String
)
