/*
 * Carries a details reply: a message text, a status flag and the single Transaction it describes.
 */
package ir.privilor.transactions_domain.model.response.get_transaction_details

import ir.privilor.transactions_domain.model.response.Transaction

data class GetTransactionDetailsResponse(
    val message: String,
    val status: Boolean,
    val transaction: Transaction
)
