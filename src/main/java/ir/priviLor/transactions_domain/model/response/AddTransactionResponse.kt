/*
 * Holds the result of adding a transaction: the transaction or null, a message, a success flag,
 * and optional fields that default to null, or false for idempotentReplay.
 */
package ir.privilor.transactions_domain.model.response

data class AddTransactionResponse(
    val transaction: Transaction?,
    val message: String,
    val status: Boolean,
    val lotteryId: String? = null,
    val fundCashBalance: String? = null,
    val errorCode: String? = null,
    val errorDetails: AddTransactionErrorDetails? = null,
    val idempotentReplay: Boolean = false,
)
