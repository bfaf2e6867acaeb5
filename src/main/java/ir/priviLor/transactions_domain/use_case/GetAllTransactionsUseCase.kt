/*
 * Lets callers run useCase(request) to fetch all transactions; the request goes unchanged to the
 * data source, whose Result is returned as is.
 */
package ir.privilor.transactions_domain.use_case

import ir.privilor.transactions_domain.model.request.GetAllTransactionsRequest
import ir.privilor.transactions_domain.repository.RemoteTransactionDataSource

class GetAllTransactionsUseCase(private val remoteTransactionDataSource: RemoteTransactionDataSource) {
    suspend operator fun invoke(request: GetAllTransactionsRequest) =
        remoteTransactionDataSource.getAllTransactions(request)
}
