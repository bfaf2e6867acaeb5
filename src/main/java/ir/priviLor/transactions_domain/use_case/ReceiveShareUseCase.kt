/*
 * Sends the request to addTransaction unchanged, the same call the other add use cases make; the
 * returned Result is passed back as is.
 */
package ir.privilor.transactions_domain.use_case

import ir.privilor.transactions_domain.model.request.AddTransactionRequest
import ir.privilor.transactions_domain.repository.RemoteTransactionDataSource

class ReceiveShareUseCase(private val remoteTransactionDataSource: RemoteTransactionDataSource) {
    suspend operator fun invoke(request: AddTransactionRequest) =
        remoteTransactionDataSource.addTransaction(request)
}
