/*
 * Bundles the inputs for a delete request; id and token must be passed but may be null, while the
 * rest default.
 */
package ir.privilor.transactions_domain.model.request.delete_transaction

data class DeleteTransactionRequest(
    val id: String?,
    val token: String?,
    val mutationMode: String? = "safe_v1",
    val deleteLinkedTransactions: Boolean = false
)
