package ir.privilor.core.event

/**
 * EventBus: transaction requests made outside the transactions screen, and removals it reports.
 */
sealed class TransactionEvent {
    data class DeleteTransactions(val id: String, val token: String) : TransactionEvent()
    data class AddBorrower(
        val destinationOfMoney: String,
        val lotteryId: String,
        val token: String,
        val transactionPrice: String
    ) : TransactionEvent()
    data class DeleteTransactionsInList(val id: String) : TransactionEvent()
}
