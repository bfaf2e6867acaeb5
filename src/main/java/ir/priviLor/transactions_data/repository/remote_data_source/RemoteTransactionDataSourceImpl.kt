/*
 * Forwards each transaction request to FamilyBankApi and turns the outcome into a Kotlin Result,
 * so callers get either the API's response as a success or the thrown exception as a failure,
 * instead of handling exceptions themselves. Every method follows the same pattern and keeps no
 * state between calls.
 */
package ir.privilor.transactions_data.repository.remote_data_source

import ir.privilor.transactions_data.remote.FamilyBankApi
import ir.privilor.transactions_domain.model.request.AddTransactionRequest
import ir.privilor.transactions_domain.model.request.GetAllTransactionsRequest
import ir.privilor.transactions_domain.model.request.delete_transaction.DeleteTransactionRequest
import ir.privilor.transactions_domain.model.request.get_transaction_details.GetTransactionDetailsRequest
import ir.privilor.transactions_domain.model.request.update_transaction.UpdateTransactionRequest
import ir.privilor.transactions_domain.repository.RemoteTransactionDataSource

/**
 * The only dependency is the injected API, and the class adds no caching, retries or mapping of
 * responses.
 */
class RemoteTransactionDataSourceImpl(
    private val familyBankApi: FamilyBankApi
) : RemoteTransactionDataSource {
    /**
     * The Result's value type is inferred from what the API method returns, so changing that
     * signature changes this override's type.
     */
    override suspend fun getAllTransactions(request: GetAllTransactionsRequest) =
        try {
            Result.success(
                familyBankApi.getAllTransactions(request)
            )
        } catch (e: Exception) {
            // Only Exception subclasses are caught here, so Throwables that are not Exceptions
            // still reach the caller.
            Result.failure(e)
        }

    override suspend fun getTransactionDetails(
        request: GetTransactionDetailsRequest
    ) = try {
        Result.success(
            familyBankApi.getTransactionDetails(request)
        )
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun deleteTransaction(
        request: DeleteTransactionRequest
    ) = try {
        Result.success(
            familyBankApi.deleteTransaction(request)
        )
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun addTransaction(
        request: AddTransactionRequest
    ) =
        try {
            Result.success(
                familyBankApi.addTransaction(request)
            )
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun updateTransaction(
        request: UpdateTransactionRequest
    ) =
        try {
            Result.success(
                familyBankApi.updateTransaction(request)
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
}
