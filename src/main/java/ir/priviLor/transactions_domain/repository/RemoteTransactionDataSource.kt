package ir.privilor.transactions_domain.repository

import ir.privilor.transactions_domain.model.request.AddTransactionRequest
import ir.privilor.transactions_domain.model.request.GetAllTransactionsRequest
import ir.privilor.transactions_domain.model.request.delete_transaction.DeleteTransactionRequest
import ir.privilor.transactions_domain.model.request.get_transaction_details.GetTransactionDetailsRequest
import ir.privilor.transactions_domain.model.request.update_transaction.UpdateTransactionRequest

/**
 * Every call returns Result<Any>, so the success payload has no fixed type here; callers must
 * check and cast it themselves.
 */
interface RemoteTransactionDataSource {
    suspend fun getAllTransactions(request: GetAllTransactionsRequest): Result<Any>
    suspend fun getTransactionDetails(request: GetTransactionDetailsRequest): Result<Any>
    suspend fun deleteTransaction(request: DeleteTransactionRequest): Result<Any>
    suspend fun addTransaction(request: AddTransactionRequest): Result<Any>
    suspend fun updateTransaction(request: UpdateTransactionRequest): Result<Any>

}
