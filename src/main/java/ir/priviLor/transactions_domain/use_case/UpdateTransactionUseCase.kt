package ir.privilor.transactions_domain.use_case

import ir.privilor.transactions_domain.model.request.update_transaction.UpdateTransactionRequest
import ir.privilor.transactions_domain.repository.RemoteTransactionDataSource

class UpdateTransactionUseCase(private val remoteTransactionDataSource: RemoteTransactionDataSource) {
    suspend operator fun invoke(request: UpdateTransactionRequest) =
        remoteTransactionDataSource.updateTransaction(request)
}
