/*
 * Declares the remote calls for transaction work, one suspend function per endpoint, each with its
 * own request type; the use cases shown here call it and hand its Result back unchanged.
 */
package ir.privilor.transactions_domain.repository

import ir.privilor.transactions_domain.model.request.AddTransactionRequest
import ir.privilor.transactions_domain.model.request.GetAllTransactionsRequest
import ir.privilor.transactions_domain.model.request.delete_transaction.DeleteTransactionRequest
import ir.privilor.transactions_domain.model.request.get_transaction_details.GetTransactionDetailsRequest
import ir.privilor.transactions_domain.model.request.update_transaction.UpdateTransactionRequest
import ir.privilor.transactions_domain.model.response.AddTransactionResponse
import ir.privilor.transactions_domain.model.response.delete_transaction.DeleteTransactionResponse
import ir.privilor.transactions_domain.model.response.get_all_transactions.GetAllTransactionsResponse
import ir.privilor.transactions_domain.model.response.get_transaction_details.GetTransactionDetailsResponse

/**
 * Every call returns a Result of the endpoint's response; a failed call comes back as a failure.
 */
interface RemoteTransactionDataSource {
    /**
     * All calls are suspend functions, so they can only be invoked from a coroutine or another
     * suspend function.
     */
    suspend fun getAllTransactions(request: GetAllTransactionsRequest): Result<GetAllTransactionsResponse>
    suspend fun getTransactionDetails(request: GetTransactionDetailsRequest): Result<GetTransactionDetailsResponse>
    /**
     * Delete has its own reply type, DeleteTransactionResponse, unlike update, which does not.
     */
    suspend fun deleteTransaction(request: DeleteTransactionRequest): Result<DeleteTransactionResponse>
    suspend fun addTransaction(request: AddTransactionRequest): Result<AddTransactionResponse>
    /**
     * Update returns the same reply type as add, so callers read an update's outcome through
     * AddTransactionResponse.
     */
    suspend fun updateTransaction(request: UpdateTransactionRequest): Result<AddTransactionResponse>

}
