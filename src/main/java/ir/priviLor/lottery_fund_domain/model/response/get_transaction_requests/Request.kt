/*
 * Holds one transaction request with the requester's name, phone, price and status, plus nullable
 * transaction details.
 */
package ir.privilor.lottery_fund_domain.model.response.get_transaction_requests

data class Request(
    val date: String,
    val firstName: String,
    val id: String,
    val imgUrl: String,
    val lastName: String,
    val lotteryId: String,
    val parentId: String,
    val phone: String,
    val price: String,
    val status: String,
    val transactionDate: String?,
    val transactionNumber: String?,
    val transactionPrice: String?,
    val type: String,
    val userId: String
) {
    /**
     * Rebuilt on every read by appending imgUrl to a fixed uploads base.
     */
    val fullImgUrl: String
        get() = "https:api.uploads-host.example/app/uploads/$imgUrl"
}
