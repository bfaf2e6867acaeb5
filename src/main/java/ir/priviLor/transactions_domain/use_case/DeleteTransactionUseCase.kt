/*
 * Wraps the delete call as an invokable object: calling the use case passes the request straight
 * to the data source and returns its Result.
 */
package ir.privilor.transactions_domain.use_case

import ir.privilor.transactions_domain.model.request.delete_transaction.DeleteTransactionRequest
import ir.privilor.transactions_domain.repository.RemoteTransactionDataSource

class DeleteTransactionUseCase(private val repository: RemoteTransactionDataSource) {
    suspend operator fun invoke(request: DeleteTransactionRequest) =
        repository.deleteTransaction(request)
}
