/*
 * Calling this forwards an AddTransactionRequest to addTransaction and hands back the Result, with
 * no check or change on either side.
 */
package ir.privilor.transactions_domain.use_case

import ir.privilor.transactions_domain.model.request.AddTransactionRequest
import ir.privilor.transactions_domain.repository.RemoteTransactionDataSource

class SharePaymentUseCase(private val remoteTransactionDataSource: RemoteTransactionDataSource) {
    suspend operator fun invoke(request: AddTransactionRequest) =
        remoteTransactionDataSource.addTransaction(request)
}
