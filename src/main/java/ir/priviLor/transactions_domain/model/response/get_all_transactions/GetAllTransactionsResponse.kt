/*
 * Carries a nullable transaction list plus cursor-based paging fields.
 */
package ir.privilor.transactions_domain.model.response.get_all_transactions

/**
 * Paging fields default to false and null.
 */
data class GetAllTransactionsResponse(
    val message: String,
    val status: Boolean,
    val transactions: List<Transaction>?,
    val hasMore: Boolean = false,
    val nextCursor: String? = null,
    val limit: Int? = null
)
