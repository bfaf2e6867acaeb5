/*
 * Holds a transaction request deletion result; errorCode defaults to null.
 */
package ir.privilor.lottery_fund_domain.model.response.delete_transaction_request

data class TransactionRequestDeleteResponse(
    val message: String,
    val status: Boolean,
    val errorCode: String? = null

)
