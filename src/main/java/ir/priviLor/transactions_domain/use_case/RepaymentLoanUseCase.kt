/*
 * Repayment goes through the shared addTransaction call with the caller's request; no field is set
 * or checked here before sending.
 */
package ir.privilor.transactions_domain.use_case

import ir.privilor.transactions_domain.model.request.AddTransactionRequest
import ir.privilor.transactions_domain.repository.RemoteTransactionDataSource

class RepaymentLoanUseCase(private val remoteTransactionDataSource: RemoteTransactionDataSource) {
    suspend operator fun invoke(request: AddTransactionRequest) =
        remoteTransactionDataSource.addTransaction(request)
}
