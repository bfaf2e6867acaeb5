/*
 * Holds an id, status and token; createTransaction is false unless a caller sets it.
 */
package ir.privilor.lottery_fund_domain.model.request.update_transaction_request

data class TransactionRequestUpdateRequest(
    val id: String,
    val status: String,
    val token: String,
    val createTransaction: Boolean = false
)
