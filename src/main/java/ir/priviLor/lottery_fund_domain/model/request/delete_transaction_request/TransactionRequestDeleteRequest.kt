/*
 * Pairs an id with a token, and unlike the other delete requests neither may be null.
 */
package ir.privilor.lottery_fund_domain.model.request.delete_transaction_request

data class TransactionRequestDeleteRequest(
    val id: String,
    val token: String,
)
