/*
 * Bundles a transaction id, token and new price, all non-null, with the price kept as text.
 */
package ir.privilor.transactions_domain.model.request.update_transaction

data class UpdateTransactionRequest(
    val id: String,
    val token: String,
    val transactionPrice: String
)
