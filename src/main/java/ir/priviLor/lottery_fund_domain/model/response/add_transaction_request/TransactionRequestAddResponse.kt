/*
 * Data holder with only a message, a status flag and an errorCode that defaults to null.
 */
package ir.privilor.lottery_fund_domain.model.response.add_transaction_request

data class TransactionRequestAddResponse(
    val message: String,
    val status: Boolean,
    val errorCode: String? = null
)
