/*
 * Bundles the non-null id and token used to fetch one transaction's details.
 */
package ir.privilor.transactions_domain.model.request.get_transaction_details

data class GetTransactionDetailsRequest (
    val id: String,
    val token: String
)
