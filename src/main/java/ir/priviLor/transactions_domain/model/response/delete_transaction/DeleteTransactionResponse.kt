/*
 * Immutable deletion result pairing a success flag with optional error data and removed
 * transaction ids.
 */
package ir.privilor.transactions_domain.model.response.delete_transaction

import ir.privilor.transactions_domain.model.response.AddTransactionErrorDetails

/**
 * Every optional field defaults to null, an empty list or zero.
 */
data class DeleteTransactionResponse(
    val message: String?,
    val status: Boolean,
    val lotteryId: String? = null,
    val fundCashBalance: String? = null,
    val errorCode: String? = null,
    val errorDetails: AddTransactionErrorDetails? = null,
    val deletedTransactionIds: List<String> = emptyList(),
    val deletedLinkedTransactionsCount: Int = 0
)
