/*
 * Forwards an AddTransactionRequest untouched to addTransaction, so anything that sets this case
 * apart from other add calls must already be in the request.
 */
package ir.privilor.transactions_domain.use_case

import ir.privilor.transactions_domain.model.request.AddTransactionRequest
import ir.privilor.transactions_domain.repository.RemoteTransactionDataSource

class LoanDonationUseCase(private val remoteTransactionDataSource: RemoteTransactionDataSource) {
    suspend operator fun invoke(request: AddTransactionRequest) =
        remoteTransactionDataSource.addTransaction(request)
}
