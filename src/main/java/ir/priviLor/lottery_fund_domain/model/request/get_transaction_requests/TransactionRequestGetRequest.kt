package ir.privilor.lottery_fund_domain.model.request.get_transaction_requests

/**
 * Request model for fetching transaction requests in a specific lottery.
 *
 * @property lotteryId The ID of the target lottery.
 * @property token The authentication token.
 * @property limit The maximum number of transactions to fetch.
 * @property offset The number of transactions to skip.
 * @property statusGroup Filters transactions by status group.
 */
data class TransactionRequestGetRequest(
    val lotteryId: String,
    val token: String,
    val limit: Int? = null,
    val offset: Int? = null,
    val statusGroup: String? = null,
    val paginationMode: String? = null,
    val cursorDate: String? = null,
    val cursorId: String? = null
)
